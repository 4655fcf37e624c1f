// Stand-in for MPAndroidChart (not served by any registry here): the easing the chart animates
// with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        EaseInOutQuart;

        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 8 * t * t * t * t : 1 - 8 * (float) Math.pow(t - 1, 4);
        }
    }
}
