/*
 * Integer constants naming the four corners of a rectangle, clockwise from top-left.
 */
package com.zalmevio.client.views;

public interface Corner {
    static final int TOP_LEFT = 0;
    static final int TOP_RIGHT = 1;
    static final int BOTTOM_RIGHT = 2;
    static final int BOTTOM_LEFT = 3;
}
