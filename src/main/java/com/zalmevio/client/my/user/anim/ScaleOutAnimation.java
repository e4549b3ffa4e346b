package com.zalmevio.client.my.user.anim;

import android.view.animation.ScaleAnimation;

/**
 * Shrinks a view from full size to nothing into the point (pivotX, pivotY), in pixels.
 */
public class ScaleOutAnimation extends ScaleAnimation {

    public ScaleOutAnimation(int pivotX, int pivotY) {
        super(1f, 0f, 1f, 0f, ABSOLUTE, pivotX, ABSOLUTE, pivotY);
    }
}
