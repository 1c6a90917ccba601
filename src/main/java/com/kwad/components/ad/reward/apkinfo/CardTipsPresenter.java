/*
 * Shows a tips card in a reward ad page and animates it in and out. initViews inflates the card
 * from a stub, caches its title view and routes clicks on the card to the RewardPresenter given at
 * construction. onBind copies the ad title from the bound template into that cached view, so it
 * fills nothing until initViews has run. showTips builds the animation from the card root and
 * reports completion through AnimationEndCallback.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.decoder.util.StringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;

import obfuscation.runtime.strings.codec.impl.StringCipher;

public final class CardTipsPresenter extends BaseCardPresenter implements View.OnClickListener {
   private RewardPresenter rewardHost;
   private TextView titleView;

   public CardTipsPresenter(RewardPresenter rewardHost) {
      this.rewardHost = rewardHost;
   }

   // Slides the card in, holds it, then fades it out.
   private static Animator createAnimator(final View ksad_card_root) {
      if (ksad_card_root == null) {
         return null;
      } else {
         // The slide target is the negative of this pixel size, so a 40 px resource moves the card
         // to -40.
         int dimensionPixelSize = ksad_card_root.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
         // Control points (0,0) and (0.58,1) give an ease-out curve, used by both the slide and
         // the hide stage.
         Interpolator interpolator = PathInterpolatorCompat.create(0.0F, 0.0F, 0.58F, 1.0F);
         AnimatorSet animatorSet = new AnimatorSet();
         ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(ksad_card_root, StringDecoder.decode(new byte[0], 226), -(float)dimensionPixelSize).setDuration(500L);
         slideAnimator.setInterpolator(interpolator);
         // Runs from 1 to 1, so nothing visibly changes; it only holds the card for 2500 ms
         // between slide and hide, making the whole sequence 3500 ms.
         ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(ksad_card_root, StringDecoder.decode(new byte[0], 212), 1.0F, 1.0F).setDuration(2500L);
         ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(ksad_card_root, StringCipher.decrypt(new byte[0], 31), 0.0F).setDuration(500L);
         hideAnimator.setInterpolator(interpolator);
         // Sequential play makes the hold start only after the slide ends, and the hide only after
         // the hold ends.
         animatorSet.playSequentially(new Animator[]{slideAnimator, holdAnimator, hideAnimator});
         return animatorSet;
      }
   }

   public final void showTips(CardTipsPresenter.AnimationEndCallback animationEndCallback, long delayMs) {
      Animator tipsAnimator = createAnimator(this.rootView);
      if (tipsAnimator == null) {
         // Without a root view nothing is animated, so completion is reported at once.
         animationEndCallback.onFinished();
      } else {
         // Both cancel and normal end report completion, so a cancelled animation still releases
         // the caller.
         tipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
               super.onAnimationCancel(animator);
               if (animationEndCallback != null) {
                  animationEndCallback.onFinished();
               }

            }

            @Override
            public final void onAnimationEnd(Animator animator) {
               super.onAnimationEnd(animator);
               if (animationEndCallback != null) {
                  animationEndCallback.onFinished();
               }

            }
         });
         // Start is posted on the root view with a fixed 500 ms delay.
         this.rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
               tipsAnimator.start();
            }
         }, 500L);
      }
   }

   public final void initViews(ViewGroup liveTypeView) {
      super.inflateStub(liveTypeView, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
      // The lookup happens only once, so later initViews calls keep the first title view found.
      if (this.titleView == null) {
         this.titleView = (TextView)this.rootView.findViewById(R.id.ksad_card_tips_title);
      }

      this.rootView.setOnClickListener(this);
   }

   @Override
   public final ViewGroup getRootView() {
      return this.rootView;
   }

   @Override
   public final void onClick(View v) {
      // Only clicks on the card root are forwarded; any other view passed in is ignored.
      if (v.equals(this.rootView)) {
         this.rewardHost.handleAdClick(1, this.rewardHost.mContext, 1, 1);
      }

   }

   @Override
   public final void onBind(AdPageInfo model) {
      super.onBind(model);
      AdTemplate adTemplate = model.getAdTemplate();
      if (adTemplate != null) {
         String title = AdLocalHelper.getAdInfo(adTemplate).title;
         // A missing title or an uninitialised view leaves the current text unchanged.
         if (title != null && this.titleView != null) {
            this.titleView.setText(title);
         }
      }

   }

   /**
    * Called once the tips animation finishes, is cancelled, or cannot be created.
    */
   public interface AnimationEndCallback {
      void onFinished();
   }
}
