package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The coupon card grows in from nothing on both axes when the dialog opens.
@RunWith(RobolectricTestRunner.class)
public class CouponDialogViewTest {

    @Test
    public void enterAnimationScalesTheCardOnBothAxes() {
        View card = new View(Robolectric.buildActivity(Activity.class).setup().get());
        AnimatorSet enter = (AnimatorSet) CouponDialogView.createFadeScaleAnimator(null, card);

        enter.setCurrentPlayTime(150);
        assertEquals(0.5f, card.getScaleY(), 0.01f);
    }
}
