/*
 * Shows a small tip, an icon with text, above the reward action bar; tapping it hides the tip and
 * asks RewardManager to start the playable page. onBind finds or inflates the tip view, then
 * positions it at once if the action bar is already displayed, or otherwise waits for
 * onActionBarShown. It also registers a listener that hides the tip when the play-end page
 * appears. show makes the tip visible, logs a single exposure per instance and can start a delayed
 * slide, color and fade animation. applyLayoutParams turns the action bar's layout into the tip's
 * bottom margin, and onUnbind removes both listeners.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.guard.strings.TextDecoder;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.log.LogManager;

import java.lang.ref.WeakReference;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class RewardPreTipsPresenter extends BasePresenter implements View.OnClickListener,
        ActionBarShowListener {

    /**
     * Duration of the show animation in milliseconds; it is static, so all instances share it.
     */
    private static long showDuration = 300;

    private ImageView icon;
    private TextView tipsText;
    private ViewGroup preTipsView;

    private RewardPresenter callerContext;
    private PlayEndPageListener mPlayEndPageListener = new com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            hide();
        }
    };

    private float rewardHeight;
    private boolean showFromAdvance;

    /**
     * A weak reference avoids keeping the action bar view alive. It lets show and
     * applyLayoutParams read the bar's current layout and measured height.
     */
    private WeakReference<View> actionBarView;

    /**
     * Guards reportPreTipsShow so the exposure log is sent at most once per instance.
     */
    private boolean hasReportedShow = false;

    public RewardPreTipsPresenter(RewardPresenter callerContext) {
        this.callerContext = callerContext;
    }

    /**
     * The method is synchronized so concurrent callers cannot both pass the flag check. The log
     * uses element type 192 and the current video play duration, matching the click log in
     * onClick.
     */
    private synchronized void reportPreTipsShow() {
        if (hasReportedShow) {
            return;
        }
        AdLogReporter.report(rewardPresenter.mAdTemplate, null,
                new AdLogInfoBuilder()
                        .setElementType(192)
                        .setTimestamp(rewardPresenter.videoPlayer.getPlayDuration()));
        hasReportedShow = true;
    }

    /**
     * Three parts play together for showDuration: a slide by a dimension resource, a background
     * color change from the tip color to the main color, and a text fade from 0 to 1.
     */
    private Animator createShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        float transX = getContext().getResources().getDimension(
                R.dimen.ksad_reward_playable_pre_tips_transx);
        ObjectAnimator transXAnimation = ObjectAnimator.ofFloat(preTipsView, TextDecoder.decode(
                new byte[]{}, 75)
                , transX);

        ValueAnimator bgAnimation = null;
        Drawable background = icon.getBackground();

        // initView sets the icon background with setBackgroundColor, so the icon normally holds a
        // ColorDrawable; any other drawable gets no color animation.
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            bgAnimation = com.kwad.sdk.widget.ValueAnimatorCompat.ofArgb(
                    getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg),
                    getContext().getResources().getColor(R.color.ksad_reward_main_color));
            bgAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    int color = (int) animation.getAnimatedValue();
                    colorDrawable.setColor(color);
                }
            });
        }

        ObjectAnimator textAlphaAnimation = ObjectAnimator.ofFloat(tipsText,
                StringDecoder.decode(new byte[]{}, 141),
                0, 1);

        animatorSet.playTogether(transXAnimation, bgAnimation, textAlphaAnimation);
        animatorSet.setDuration(showDuration);
        return animatorSet;
    }

    private void initView() {
        if (preTipsView == null) {
            return;
        }
        // The icon starts in the tip background color, which is the start value of the color
        // animation.
        icon = (ImageView) preTipsView.findViewById(
                R.id.ksad_playabel_pre_tips_icon);
        icon.setBackgroundColor(
                getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg));
        tipsText = (TextView) preTipsView.findViewById(
                R.id.ksad_playabel_pre_tips_text);

        preTipsView.setOnClickListener(this);
    }

    public final void show(boolean withAnimation) {
        if (preTipsView == null) {
            return;
        }

        // Returns early when already visible, so repeated calls neither log again nor restart the
        // animation.
        if (preTipsView.getVisibility() == View.VISIBLE) {
            return;
        }

        reportPreTipsShow();

        // The tip is re-aligned with the action bar's current layout params, which may have
        // changed since the bar was first shown.
        if (actionBarView != null
                && actionBarView.get() != null) {
            applyLayoutParams(actionBarView.get().getLayoutParams());
        }

        preTipsView.setVisibility(View.VISIBLE);

        if (withAnimation) {
            // The animation starts 2000 ms after the tip becomes visible, and only when requested.
            preTipsView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    createShowAnimator().start();
                }
            }, 2000);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The view is resolved only on the first bind. If the stub is not found, for example
        // because it was already inflated, the inflated root is looked up by its own id.
        if (preTipsView == null) {
            ViewStub stub = (ViewStub) findViewById(
                    R.id.ksad_playable_pre_tips_stub);
            if (stub != null) {
                preTipsView = (ViewGroup) stub.inflate();
            } else {
                preTipsView = (ViewGroup) findViewById(
                        R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }

        // When the bar is already displayed, params with the bar's fixed height are used; their
        // height is not MATCH_PARENT, so the margin becomes that height plus the bottom margin
        // dimension.
        if (rewardPresenter.isActionBarDisplayed()) {
            int height = preTipsView.getResources().getDimensionPixelSize(
                    R.dimen.ksad_reward_js_actionbar_height);
            applyLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            // Otherwise positioning waits for onActionBarShown, which supplies the real bar view.
            rewardPresenter.actionBarControl.addOnShowListener(this);
        }

        rewardPresenter.addPlayEndPageListener(mPlayEndPageListener);
    }

    public final void hide() {
        if (preTipsView == null) {
            return;
        }
        preTipsView.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        if (preTipsView != null) {
            preTipsView.setVisibility(View.GONE);
        }

        // The tip is hidden before the playable page starts, so it cannot be tapped twice while
        // the page opens.
        RewardManager.getInstance().startPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        AdLogReporter.reportClick(rewardPresenter.mAdTemplate, null,
                new AdLogInfoBuilder()
                        .setElementType(192)
                        .setTimestamp(rewardPresenter.videoPlayer.getPlayDuration()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        rewardHeight = RewardConfig2.getRewardHeight();
        showFromAdvance = !RewardConfig2.isShowFromAdvanceDisabled() && RewardConfig2.isShowFromAdvance();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardPresenter.removePlayEndPageListener(mPlayEndPageListener);
        // Both listeners registered in onBind are removed, whichever branch added the show
        // listener.
        rewardPresenter.actionBarControl.removeOnShowListener(this);
    }

    @Override
    public final void onActionBarShown(
            RewardActionBarControl.ShowActionBarResult result, View actionBar) {
        // The bar is stored before its params are applied, so applyLayoutParams can fall back to
        // its measured height.
        actionBarView = new WeakReference<View>(actionBar);
        ViewGroup.LayoutParams lp = actionBar.getLayoutParams();
        LogManager.debug(StringDecoder.decode(new byte[]{},
                120),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 93))
                        .append(result).append(StringDecoder.decode(new byte[]{}, 60))
                        .append(lp.height).append(StringDecoder.decode(new byte[]{}, 223))
                        .append(lp.width).toString());

        applyLayoutParams(lp);
    }

    // Sets the tips' bottom margin from the action bar's size and margin.
    private void applyLayoutParams(ViewGroup.LayoutParams lp) {
        // Without action bar params, the margin is left unchanged.
        if (lp == null) {
            return;
        }
        ViewGroup.LayoutParams preTipsLp = preTipsView.getLayoutParams();
        // Only margin params can carry a bottom margin; other params leave the tip where it is.
        if (!(preTipsLp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams
                = (ViewGroup.MarginLayoutParams) preTipsLp;
        // MATCH_PARENT height means the bar is not present, so the margin used is the dimension
        // intended for no action bar.
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            marginLayoutParams.bottomMargin = preTipsView.getResources().getDimensionPixelSize(
                    R.dimen.ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
        } else {
            int marginWithoutActionBar = preTipsView.getResources().getDimensionPixelSize(
                    R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams actionBarMargin
                        = (ViewGroup.MarginLayoutParams) lp;
                View actionBar = actionBarView == null ? null : actionBarView.get();
                // Example: with lp.height of 0, a measured bar height of 120, a bar bottom margin
                // of 16 and a dimension of 24, the margin is 120+16+24 = 160. A positive lp.height
                // is used directly instead of the measured height.
                marginLayoutParams.bottomMargin = ((lp.height <= 0 && actionBar != null)
                        ? actionBar.getHeight() : lp.height)
                        + actionBarMargin.bottomMargin
                        + marginWithoutActionBar;
            } else {
                marginLayoutParams.bottomMargin = lp.height + marginWithoutActionBar;
            }
        }
        // The params are set again so the new margin triggers a relayout.
        preTipsView.setLayoutParams(marginLayoutParams);
    }
}
