// Stand-in for MPAndroidChart's easing options, which no registry here serves: only the option
// the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad(new AccelerateDecelerateInterpolator());

        public final TimeInterpolator interpolator;

        EasingOption(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }
    }
}
