/*
 * Runs a looping swap animation between two buttons inside an install container: the start button
 * fades out while the action button grows to the container's size, holds, then fades out as the
 * start button grows back. startAnimation builds this sequence once from the container's measured
 * size and adds an end listener that posts a restart through ThreadUtils.postDelayed after a 1600
 * ms pause. The canceled flag and pendingRunnable are the state shared between that listener and
 * cancelAnimation, which cancels the set, drops its listeners and removes any queued restart.
 */
package com.kwad.components.ad.apkinstall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.k.y.lerq;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ThreadUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class RewardApkInfoAnimator {
    private View installContainer;
    private Button installActionButton;
    private Button installStartButton;
    /**
     * Set by cancelAnimation or setCanceled and checked by the end listener so a stopped loop is
     * not scheduled again; startAnimation clears it after starting.
     */
    private boolean canceled = false;
    /**
     * Built on the first startAnimation call that sees a non-zero container size, then reused by
     * later calls.
     */
    @Nullable
    private Animator animator;
    private View rootView;
    /**
     * Restart task created once and reused, so ThreadUtils.removeCallbacks in cancelAnimation
     * removes the same instance that was posted.
     */
    private Runnable pendingRunnable;

    public RewardApkInfoAnimator(View view) {
        rootView = view;
        initView();
    }

    /**
     * Animates one float property of the view from 1.0 to 0.0 over the given duration, using an
     * ease-out cubic Bezier (0, 0, 0.58, 1).
     */
    private static Animator createFadeOutAnimator(final View view, long duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, oOOOoOOO.oOOOoOOO(new byte[]{}, 43), new float[]{1.0f, 0.0f});
        fadeOut.setDuration(duration);
        fadeOut.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return fadeOut;
    }

    /**
     * Called from the constructor, so the three view fields are set before any animation method
     * runs.
     */
    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void startAnimation() {
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 87), lerq.oOOOoOOO(new byte[]{}, 118));
        // A container not yet laid out reports 0 for height or width; the method then does
        // nothing, which also keeps createSizeAnimator from dividing by a zero height.
        int height = this.installContainer.getHeight();
        int width = this.installContainer.getWidth();
        if (!(height == 0 || width == 0)) {
            if (this.animator == null) {
                this.animator = createInstallAnimator(this.installStartButton, this.installActionButton, width, height, 1600L, 200L);
                this.animator.addListener(new com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(final Animator animator) {
                        // Skips the reschedule once setCanceled or cancelAnimation has raised the
                        // flag.
                        if (RewardApkInfoAnimator.this.canceled) {
                            return;
                        }
                        if (RewardApkInfoAnimator.this.pendingRunnable == null) {
                            RewardApkInfoAnimator.setPendingRunnable(RewardApkInfoAnimator.this, new Runnable() {
                                @Override
                                public final void run() {
                                    animator.start();
                                }
                            });
                        }
                        // Restart the sequence after a pause
                        ThreadUtils.postDelayed(RewardApkInfoAnimator.this.pendingRunnable, null, 1600L);
                    }
                });
            }
            StringBuilder stringBuilder = new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 132));
            stringBuilder.append(this.animator.isStarted());
            LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 183), stringBuilder.toString());
            // Starts the set only when it is idle, so a call during a run does not start it a
            // second time.
            if (!this.animator.isStarted()) {
                LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 233), oOOOoOOO.oOOOoOOO(new byte[]{}, 104));
                this.animator.start();
            }
            // Cleared here so a loop stopped by setCanceled reschedules again after this run ends.
            this.canceled = false;
        }
    }

    public final void release() {
        cancelAnimation();
    }

    /**
     * Either field may be null, for example before the first startAnimation, and each is checked
     * on its own.
     */
    public final void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator.removeAllListeners();
            this.canceled = true;
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            ThreadUtils.removeCallbacks(runnable);
            this.pendingRunnable = null;
        }
    }

    /**
     * Only raises the flag: the current run and any queued restart still go ahead, and the loop
     * ends at the next end event.
     */
    public final void setCanceled() {
        this.canceled = true;
    }

    // Fades the first view out and grows the second, holds it, then fades it out and grows the first again
    private static Animator createInstallAnimator(final View firstView, final View secondView, int width, int height, long holdDuration, long switchDuration) {
        // playSequentially runs the five steps in order, 200 + 200 + 1600 + 200 + 200 ms, about
        // 2.4 s per cycle before the 1600 ms pause.
        Animator firstFadeOut = createFadeOutAnimator(firstView, 200L);
        Animator secondGrow = createSizeAnimator(secondView, (float) width, (float) height, 200L);
        secondGrow.addListener(new com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Once the second view is full size, the first view gets alpha 1 back but zero
                // size, so it stays hidden yet is ready for firstGrow to enlarge it.
                firstView.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    firstView.setLayoutParams(layoutParams);
                }
            }
        });
        // Animates from 1.0 to 1.0, so nothing changes visibly; it only keeps the second view
        // shown for 1600 ms.
        Animator secondHold = ObjectAnimator.ofFloat(secondView, lerq.oOOOoOOO(new byte[]{}, 44), new float[]{1.0f, 1.0f});
        secondHold.setDuration(1600L);
        Animator secondFadeOut = createFadeOutAnimator(secondView, 200L);
        Animator firstGrow = createSizeAnimator(firstView, (float) width, (float) height, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{firstFadeOut, secondGrow, secondHold, secondFadeOut, firstGrow});
        return animatorSet;
    }

    /**
     * Static accessors give the anonymous listener access to the private fields; this one stores
     * the runnable and returns it.
     */
    public static Runnable setPendingRunnable(RewardApkInfoAnimator rewardApkInfoAnimator, Runnable runnable) {
        rewardApkInfoAnimator.pendingRunnable = runnable;
        return runnable;
    }

    private static Animator createSizeAnimator(final View view, final float targetWidth, final float targetHeight, long duration) {
        // Width follows the animated height by the container's aspect ratio: for a 300 x 100
        // container the ratio is 3, so at height 50 the view is 150 x 50 and its text is half the
        // dimension size.
        final float aspectRatio = targetWidth / targetHeight;
        final ValueAnimator sizeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, targetHeight});
        sizeAnimator.setDuration(duration);
        sizeAnimator.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float textSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float width = floatValue * aspectRatio;
                // Text is rescaled only for TextView instances, Button included; with a zero
                // target height the text size is left as it is.
                if (targetHeight != 0.0f) {
                    float scaledTextSize = textSize * (floatValue / targetHeight);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return sizeAnimator;
    }

    public static boolean isCanceled(RewardApkInfoAnimator rewardApkInfoAnimator) {
        return rewardApkInfoAnimator.canceled;
    }

    public static Runnable getPendingRunnable(RewardApkInfoAnimator rewardApkInfoAnimator) {
        return rewardApkInfoAnimator.pendingRunnable;
    }
}
