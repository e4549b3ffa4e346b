/*
 * Response that extends Base; its data field carries a list of TrackPointBean items.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class TrackPointResponse extends Base {
    public List<TrackPointBean> data;

}
