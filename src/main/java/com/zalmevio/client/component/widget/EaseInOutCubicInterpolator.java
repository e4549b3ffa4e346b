/*
 * Maps linear progress 0..1 onto an ease-in-out cubic curve; for example, 0.25 gives 0.0625 and
 * 0.75 gives 0.9375.
 */
package com.zalmevio.client.component.widget;

import android.animation.TimeInterpolator;

public class EaseInOutCubicInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float t) {
        t *= 2;

        if (t < 1)
            return 0.5f * t * t * t;
        else {
            t -= 2;
            return 0.5f * (t * t * t + 2);
        }
    }
}
