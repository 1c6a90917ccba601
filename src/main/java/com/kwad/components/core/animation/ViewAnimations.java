/*
 * Builds Android animators for a single view: a sequenced bounce, a height change driven through
 * layout params, an integer translation tween, a fade that also toggles visibility, and a fixed
 * 300 ms float tween. Each method only creates and configures its animator and returns it, and
 * none of them calls start, so the caller starts the animator and owns it. animateHeight is the
 * only method that changes the view before returning: it writes the start height at once, and
 * every frame and the final value then go through setHeight into applyHeight.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.text.codec.StringCodec;

import protect.runtime.text.codec.strings.StringDecoder;

public final class ViewAnimations {

    // Plays six animators in sequence: a short hold, then a swing out to f10, back and forth, and back to 0.
    public static Animator playBounce(final View view, @Nullable Interpolator interpolator, long j10, final float f10) {
        Interpolator interpolator2;
        AnimatorSet animatorSet = new AnimatorSet();
        if (interpolator == null) {
            // Default ease-out curve, used when the caller passes no interpolator; only the third
            // and fifth steps get it, and the rest keep the animator default.
            interpolator2 = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        } else {
            interpolator2 = interpolator;
        }
        // The first step runs from 1 to 1 for a fixed 300 ms whatever j10 is, so it only delays
        // the steps after it.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, StringCodec.decode(new byte[]{}, 140), new float[]{1.0f, 1.0f}).setDuration(300L);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, StringCodec.decode(new byte[]{}, 57), new float[]{0.0f, f10}).setDuration(j10);
        String decode = StringCodec.decode(new byte[]{}, 204);
        float f11 = -f10;
        // The middle swings cross the full span from f10 to -f10 and back, twice the distance of
        // the first and last legs, so they get twice the time; with j10 = 100 and f10 = 10 the
        // steps last 300, 100, 200, 200, 200 and 100 ms, 1100 ms in all.
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, decode, new float[]{f10, f11}).setDuration(j10 * 2);
        duration3.setInterpolator(interpolator2);
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 79), new float[]{f11, f10}).setDuration(j10 * 2);
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, StringCodec.decode(new byte[]{}, 140), new float[]{f10, f11}).setDuration(j10 * 2);
        duration5.setInterpolator(interpolator2);
        animatorSet.playSequentially(duration, duration2, duration3, duration4, duration5, ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 36), new float[]{f11, 0.0f}).setDuration(j10));
        return animatorSet;
    }

    /**
     * Sets the view to i10 before returning, so the view already shows the start height before the
     * animator is started.
     */
    public static ValueAnimator animateHeight(final View view, final int i10, final int i11) {
        applyHeight(view, i10);
        ValueAnimator ofInt = ValueAnimator.ofInt(i10, i11);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewAnimations.setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // Both cancel and end write i11, so the view is left at the target height even when the
        // animation is stopped early; a cancel is followed by an end callback, so the same height
        // is written twice.
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                ViewAnimations.setHeight(view, i11);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                ViewAnimations.setHeight(view, i11);
            }
        });
        return ofInt;
    }

    public static ValueAnimator animateTranslationY(final View view, final int i10, final int i11) {
        // This ofInt is the inherited ValueAnimator factory and has no target object, so the
        // update listener below is what moves the view; because the values are ints, the
        // translation moves in whole pixels.
        ValueAnimator ofInt = ObjectAnimator.ofInt(new int[]{i10, i11});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return ofInt;
    }

    /**
     * True fades from 0 to 1 and false fades from 1 to 0, both over 300 ms with the same curve.
     */
    public static ValueAnimator animateAlpha(final View view, final boolean z10) {
        ValueAnimator valueAnimator;
        if (z10) {
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        }
        valueAnimator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator2) {
                view.setAlpha(((Float) valueAnimator2.getAnimatedValue()).floatValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // A finished fade-out ends at alpha 0 and is marked GONE, so the view stops taking
                // layout space.
                if (!z10) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // A fade-in first forces alpha 0 and VISIBLE, so a view that was GONE appears from
                // transparent rather than popping in.
                if (z10) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        return valueAnimator;
    }

    /**
     * Needs the view to already have layout params; reassigning them after setting the height is
     * what makes the view request a new layout.
     */
    private static void applyHeight(View view, int i10) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i10;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int i10) {
        applyHeight(view, i10);
    }

    /**
     * Returns null for a null view; otherwise the tween runs from f10 to f11 over 300 ms with its
     * own ease-out curve.
     */
    public static Animator createFloatAnimator(View view, @Nullable Interpolator interpolator, float f10, float f11) {
        if (view == null) {
            return null;
        }
        Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 251), new float[]{f10, f11}).setDuration(300L);
        duration.setInterpolator(create);
        return duration;
    }
}
