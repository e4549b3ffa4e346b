/*
 * A touch listener that can also report whether a swipe is underway.
 */
package com.zalmevio.client.views.googlecard;

import android.view.View;

public interface SwipeOnTouchListener extends View.OnTouchListener {
	public boolean isSwiping();
}
