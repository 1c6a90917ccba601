// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.widget.KsShakeView (SDK not served): the splash page's shake
// icon; only the members the tree's Kuaishou code uses. It plays no animation.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KsShakeView extends FrameLayout {
    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconStyle(int iconStyle) {
    }

    public void playIdleAnimation() {
    }

    public void playShakeAnimation(Animator.AnimatorListener listener) {
    }

    public void stopAnimation() {
    }
}
