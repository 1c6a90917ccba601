// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ValueAnimatorCompat (SDK not served): a colour animator.
package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

public class ValueAnimatorCompat {
    public static ValueAnimator ofArgb(int... values) {
        return ValueAnimator.ofArgb(values);
    }
}
