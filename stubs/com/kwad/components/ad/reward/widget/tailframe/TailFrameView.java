// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.widget.tailframe.TailFrameView (SDK not served): the
// reward video's tail frame; an empty frame here.
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenter;

public class TailFrameView extends FrameLayout {
    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, boolean portrait, boolean verticalMaterial) {
    }

    public void destroy() {
    }

    public void setTailFrameListener(TailFrameListener listener) {
    }

    public void onRewardVerified() {
    }

    public void setCallerContext(RewardPresenter callerContext) {
    }
}
