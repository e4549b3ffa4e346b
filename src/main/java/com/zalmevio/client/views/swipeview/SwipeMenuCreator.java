/*
 * Single-method callback handed a SwipeMenu instance to work on.
 */
package com.zalmevio.client.views.swipeview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
