/*
 * Response with a speed string and a point given as a list of strings.
 */
package com.zalmevio.client.bean;

import java.util.List;

/**
 * car position
 */
public class CarPositionModel extends Base {
    public PointModel data;

    public class PointModel {
        public String speed;
        public List<String> point;
    }
}
