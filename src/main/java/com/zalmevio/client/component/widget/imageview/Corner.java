/*
 * Four corner constants, numbered 0 to 3 clockwise from the top left.
 */
package com.zalmevio.client.component.widget.imageview;

public interface Corner {

    int TOP_LEFT = 0x00;
    int TOP_RIGHT = 0x01;
    int BOTTOM_RIGHT = 0x02;
    int BOTTOM_LEFT = 0x03;
}
