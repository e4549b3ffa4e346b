package com.zalmevio.client.my.user.anim;

import android.view.animation.ScaleAnimation;

/**
 * Grows a view from nothing to full size out of the point (pivotX, pivotY), in pixels.
 */
public class ScaleInAnimation extends ScaleAnimation {

    public ScaleInAnimation(int pivotX, int pivotY) {
        super(0f, 1f, 0f, 1f, ABSOLUTE, pivotX, ABSOLUTE, pivotY);
    }
}
