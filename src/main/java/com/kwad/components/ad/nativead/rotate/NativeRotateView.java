/*
 * Builds a custom layout view that inflates three images and loops a timed animation over two of
 * them. restartAnimation asks buildAnimator for a fresh set of animators and starts it. The set's
 * end listener posts a delayed task that resets the pivot and starts the same set again, so the
 * loop is driven by the shared currentAnimator field and the stopped flag. Listeners inside
 * buildAnimator start further animator chains mid-cycle, moving the alpha image's pivot as they
 * go. onLayout places the inner children itself, scaled from the first child's measured width.
 */
package com.kwad.components.ad.nativead.rotate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.KSFrameLayout;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class NativeRotateView extends KSFrameLayout {
    /**
     * Animator being looped; the replay task reads this field when it runs, so it restarts
     * whatever is stored at that moment, not necessarily the set that just ended.
     */
    private Animator currentAnimator;
    private ImageView interactionView;
    private ImageView topView;
    /**
     * The replay loop continues only while this stays false.
     */
    private boolean stopped = false;
    private ImageView alphaView;

    public NativeRotateView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * The attrs and defStyleAttr arguments are ignored; the superclass always receives null and 0.
     */
    private NativeRotateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, null, 0);
        initViews(context);
    }

    /**
     * Static accessors used by the anonymous listener and Task classes in restartAnimation to
     * reach this view's private state.
     */
    public static boolean isStopped(NativeRotateView view) {
        return view.stopped;
    }

    public static Animator getCurrentAnimator(NativeRotateView view) {
        return view.currentAnimator;
    }

    public static View getAlphaViewOf(NativeRotateView view) {
        return view.getAlphaView();
    }

    public static View getInteractionViewOf(NativeRotateView view) {
        return view.getInteractionView();
    }

    /**
     * Returns null when either child image is missing, so callers must null-check. Otherwise
     * returns a set that plays three sequences together: the interaction image's nine 300 ms steps
     * (2700 ms), the alpha image's two-step chain (600 ms) and a single 300 ms step. The returned
     * set's duration is set by its longest sequence, 2700 ms.
     */
    private Animator buildAnimator() {
        View interactionView = getInteractionView();
        View alphaView = getAlphaView();

        if (interactionView != null && alphaView != null) {

            final AnimatorSet mInteractionAnimator = new AnimatorSet();
            final AnimatorSet mScaleAnimator = new AnimatorSet();
            final AnimatorSet mAlphaAnimator = new AnimatorSet();
            final AnimatorSet mGoneAlphaAnimator = new AnimatorSet();

            // The first animations on the alpha image use its top-left corner as pivot; the replay
            // task restores this before each new cycle.
            alphaView.setPivotX(0);
            alphaView.setPivotY(0);

            ObjectAnimator animator1 = ObjectAnimator.ofFloat(interactionView, oOOOoOOO.oOOOoOOO(new byte[]{}, 45), 0f, 30f).setDuration(300);
            ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 15), 1f, 0f).setDuration(10).setStartDelay(600);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 245), 0f, 0.9f).setDuration(300);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 47), 1f, 1f).setDuration(300);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(interactionView, lerq.oOOOoOOO(new byte[]{}, 41), 30f, 0f).setDuration(300);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 223), 0.9f, 0f).setDuration(300);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(interactionView, oOOOoOOO.oOOOoOOO(new byte[]{}, 23), 0f, 0f).setDuration(300);
            ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 1), 0f, 1f).setDuration(10).setStartDelay(280);

            ObjectAnimator animator7 = ObjectAnimator.ofFloat(interactionView, lerq.oOOOoOOO(new byte[]{}, 185), 0f, -30f).setDuration(300);
            ObjectAnimator animator8 = ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 164), 0.03f, 0.9f).setDuration(300);
            animator8.setStartDelay(300);
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(interactionView, oOOOoOOO.oOOOoOOO(new byte[]{}, 0), -30f, 0f).setDuration(300);
            ObjectAnimator animator10 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 2), 0.9f, 0.0f).setDuration(300);
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(interactionView, oOOOoOOO.oOOOoOOO(new byte[]{}, 169), 0f, 0f).setDuration(300);


            ObjectAnimator animatorLA3 = ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 35), 1f, 0f).setDuration(10);
            animatorLA3.setStartDelay(600);
            ObjectAnimator animator12 = ObjectAnimator.ofFloat(interactionView, lerq.oOOOoOOO(new byte[]{}, 72), 0f, 30f).setDuration(300);
            ObjectAnimator animator13 = ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 82), -1f, -0.95f).setDuration(300);
            animator13.setStartDelay(300);
            ObjectAnimator animator14 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 203), 0.02f, 0.87f).setDuration(300);
            animator14.setStartDelay(300);
            ObjectAnimator animatorLA2 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 181), 0f, 1f).setDuration(10);
            animatorLA3.setStartDelay(280);

            ObjectAnimator animator16 = ObjectAnimator.ofFloat(interactionView, oOOOoOOO.oOOOoOOO(new byte[]{}, 106), 30f, 0f).setDuration(300);
            ObjectAnimator animator17 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 115), -0.95f, -1f).setDuration(300);
            ObjectAnimator animator18 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 14), 0.87f, 0.02f).setDuration(300);
            ObjectAnimator animator19 = ObjectAnimator.ofFloat(interactionView, lerq.oOOOoOOO(new byte[]{}, 200), 0f, 0f).setDuration(300);
            ObjectAnimator.ofFloat(alphaView, oOOOoOOO.oOOOoOOO(new byte[]{}, 103), 1f, 0f).setDuration(10).setStartDelay(600);
            ObjectAnimator animatorLA1 = ObjectAnimator.ofFloat(alphaView, lerq.oOOOoOOO(new byte[]{}, 203), 1f, 1f).setDuration(10);

            // Nine 300 ms steps run back to back, so this chain alone lasts 2700 ms and decides
            // when the whole set ends.
            mInteractionAnimator.playSequentially(animator1, animator4, animator6, animator7, animator9, animator11, animator12, animator16, animator19);
            mScaleAnimator.playSequentially(animator2, animator5);
            mAlphaAnimator.playSequentially( animator3);

            mGoneAlphaAnimator.playSequentially( animator8,animator10);

            // These chained sets are started from listeners rather than added to the returned set.
            // With the delays above, mGoneAlphaAnimator runs roughly 600 to 1500 ms and
            // realGoneAlphaAnimator runs roughly 1500 to 2400 ms into the cycle. Both finish
            // before the 2700 ms interaction chain does.
            animator5.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pivot moves to the bottom-right corner before the next chain, whose first
                    // step has a 300 ms start delay.
                    alphaView.setPivotX(alphaView.getWidth());
                    alphaView.setPivotY(alphaView.getHeight());
                    mGoneAlphaAnimator.start();
                }

            });

            // Each pair runs in order, and the two pairs run side by side; their first steps each
            // wait 300 ms.
            AnimatorSet animator14And18 = new AnimatorSet();
            animator14And18.playSequentially(animator14, animator18);
            AnimatorSet animator13And17 = new AnimatorSet();
            animator13And17.playSequentially(animator13, animator17);

            AnimatorSet realGoneAlphaAnimator = new AnimatorSet();
            realGoneAlphaAnimator.playTogether(animator14And18, animator13And17);
            animator10.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pivot moves to the bottom centre for the final pair of chains, which start
                    // when animator10 ends.
                    alphaView.setPivotX(alphaView.getWidth() / 2f);
                    alphaView.setPivotY(alphaView.getHeight());
                    realGoneAlphaAnimator.start();

                }

            });

            final AnimatorSet animatorAll = new AnimatorSet();
            animatorAll.playTogether(mInteractionAnimator, mScaleAnimator, mAlphaAnimator);
            return animatorAll;

        }
        return null;

    }

    private View getAlphaView() {
        return alphaView;
    }

    private View getInteractionView() {
        return interactionView;
    }

    /**
     * Inflates the layout with this view as parent and attaches it. The three lookups rely on
     * those ids existing in that layout; a missing id leaves a field null, and buildAnimator then
     * returns null.
     */
    private void initViews(@NonNull Context context) {
        View root = ContextHelper.inflateView(context, R.layout.ksad_native_rotate_layout, this, true);
        topView =  root.findViewById(R.id.rotate_top_image);
        interactionView =  root.findViewById(R.id.rotate_interaction_image);
        alphaView =  root.findViewById(R.id.rotate_alpha_image);
    }

    @MainThread
    public final void restartAnimation() {
        // Cancels the previous set before replacing it.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        // Rebuilds the animators on every call, so a restart always starts from the initial values
        // and the top-left pivot.
        currentAnimator = buildAnimator();
        if (currentAnimator != null) {
            currentAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Replay the animation after a delay unless stopped
                    if (!isStopped(NativeRotateView.this)) {
                        // The task is posted on the interaction image, 500 ms after the set ends.
                        // One full cycle is therefore about 3200 ms: 2700 ms of animation plus the
                        // pause.
                        getInteractionViewOf(NativeRotateView.this).postDelayed(new Task() {
                            @Override
                            public void doTask() {
                                // The field may be null if buildAnimator returned null on a later
                                // restart. The pivot reset undoes the bottom-centre pivot left by
                                // the last chained listener.
                                if (getCurrentAnimator(NativeRotateView.this) != null) {
                                    getAlphaViewOf(NativeRotateView.this).setPivotX(0);
                                    getAlphaViewOf(NativeRotateView.this).setPivotY(0);
                                    getCurrentAnimator(NativeRotateView.this).start();
                                }
                            }
                        }, getAnimationDelayTime());
                    }
                }
            });
            currentAnimator.start();
        }
    }

    /**
     * Pause in milliseconds between the end of one cycle and the replay.
     */
    public final int getAnimationDelayTime() {
        return 500;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first child must be a FrameLayout for any repositioning to happen; otherwise the
        // superclass layout stands. Any exception is reported rather than thrown out of layout.
        try {
            int childCount = getChildCount();
            // The centre is computed from this view's own bounds and then used as coordinates
            // inside the inner FrameLayout.
            final int centerX = (right - left) / 2;
            final int centerY = (bottom - top) / 2;
            View targetView = getChildAt(0);
            if (targetView instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) targetView;
                int frameLayoutChildCount = frameLayout.getChildCount();
                View topView = frameLayout.getChildAt(0);

                int topWidth = 0;
                int topHeight = 0;
                if (topView != null) {
                    topWidth = topView.getMeasuredWidth();
                    topHeight = topView.getMeasuredHeight();
                }
                // Children are positioned in units of one hundredth of the first child's width
                int rate = topWidth / 100;
                // rate uses integer division, so a first child narrower than 100 px gives rate 0,
                // and every child below collapses to a zero-size box at the centre. For example, a
                // width of 250 gives rate 2.
                View interactionView = frameLayout.getChildAt(1);
                int interactionViewWidth = 0;
                int interactionViewHeight = 0;
                if (interactionView != null) {
                    interactionViewWidth = interactionView.getMeasuredWidth();
                    interactionViewHeight = interactionView.getMeasuredHeight();
                    // With rate 3 and centre (200, 150), this child gets the box from (80, 60) to
                    // (320, 120): 80 units wide and 20 tall, placed above the centre.
                    interactionView.layout(centerX - 40 * rate, centerY - 30 * rate, centerX + 40 * rate, centerY - 10 * rate);
                }
                View alphaView = frameLayout.getChildAt(2);
                int alphaViewWidth = 0;
                int alphaViewHeight = 0;
                if (alphaView != null) {
                    alphaViewWidth = alphaView.getMeasuredWidth();
                    alphaViewHeight = alphaView.getMeasuredHeight();
                    // 28 units wide and 44 tall, extending further below the centre than above.
                    // With rate 3 and centre (200, 150), the box runs from (158, 108) to (242,
                    // 240).
                    alphaView.layout(centerX - 14 * rate, centerY - 14 * rate, centerX + 14 * rate, centerY + 30 * rate);
                }
                View alphaView2 = frameLayout.getChildAt(3);
                int alphaViewWidth2 = 0;
                int alphaViewHeight2 = 0;
                if (alphaView2 != null) {
                    alphaViewWidth2 = alphaView2.getMeasuredWidth();
                    alphaViewHeight2 = alphaView2.getMeasuredHeight();
                    // The fourth child, if present, gets exactly the same box as the third, so the
                    // two overlap.
                    alphaView2.layout(centerX - 14 * rate, centerY - 14 * rate, centerX + 14 * rate, centerY + 30 * rate);
                }


            }

        } catch (Throwable th) {
            // Errors are routed to the SDK's exception reporter instead of crashing layout.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public final void onViewEvent() {
        super.onViewEvent();
    }
}
