/*
 * Builds and animates the coupon card shown by the coupon dialog. The constructor inflates the
 * layout and wires the action button. bind fills the texts from the first coupon in the ad's
 * product info, then posts an entrance animation that scales and fades the card in. When the
 * entrance ends, it reports an ad log event and fades the background out over the configured
 * duration. After that same delay it plays an exit that fades and shrinks the card, sliding it
 * toward the optional source location. The listener is told of a button click and of the end of
 * the exit, and the static accessors let the anonymous callbacks reach into the instance.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.guard.strings.StringDecoder;
import com.kwad.components.ad.reward.apkinfo.AdPageInfo;
import com.kwad.components.ad.reward.apkinfo.BaseLiveDialog;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.view.util.ViewUtils;

import java.util.List;

import text.protect.runtime.codec.impl.TextDecoder;

public final class CouponDialogView extends BaseLiveDialog implements
	View.OnClickListener {
	private final ViewGroup rootView;
	private TextView titleView;
	private TextView contentView;
	private TextView descView;
	private Button actionButton;
	private ImageView bgView;
	private View cardView;
	@Nullable
	private CouponDialogListener listener;
	/**
	 * Optional point of origin, read as an x, y pair; the exit only slides toward it when the
	 * array has at least two entries.
	 */
	private int[] sourceLocation;

	public CouponDialogView(
		Context context,
		@Nullable ViewGroup parent,
		@Nullable int[] sourceLocation) {
		this.sourceLocation = sourceLocation;
		rootView = (ViewGroup) ContextHelper.inflateView(context,
			R.layout.ksad_reward_coupon_dialog, parent, false);
		// Runs after rootView is assigned, because every lookup searches inside it.
		bindViews(rootView);
	}

	/**
	 * Delegates to buildAlphaAnimator, which fades bgView from its current alpha to zero over
	 * animateDuration.
	 */
	public static Animator createBgFadeAnimator(
		final CouponDialogView couponDialogView,
		final ImageView bgView,
		long animateDuration) {
		return buildAlphaAnimator(bgView, animateDuration);
	}

	public static Animator createFadeScaleAnimator(
		final CouponDialogView couponDialogView, final View cardView) {
		return buildEnterAnimator(cardView);
	}

	public static View getCardView(CouponDialogView couponDialogView) {
		return couponDialogView.cardView;
	}

	public static ImageView getBgView(CouponDialogView couponDialogView) {
		return couponDialogView.bgView;
	}

	public static CouponDialogListener getListener(CouponDialogView couponDialogView) {
		return couponDialogView.listener;
	}

	public static void triggerExit(CouponDialogView couponDialogView) {
		couponDialogView.playExitAnimation();
	}

	private void bindViews(ViewGroup rootView) {
		cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
		bgView = rootView.findViewById(R.id.ksad_coupon_dialog_bg);
		titleView = rootView.findViewById(R.id.ksad_coupon_dialog_title);
		contentView = rootView.findViewById(R.id.ksad_coupon_dialog_content);
		descView = rootView.findViewById(R.id.ksad_coupon_dialog_desc);
		actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
		// The layout must contain the action button, because its click listener is set without a
		// null check. The other views may be missing, and bindCoupon skips any that are.
		actionButton.setOnClickListener(this);
	}

	public final void setListener(@Nullable CouponDialogListener listener) {
		this.listener = listener;
	}

	private void playExitAnimation() {
		Animator animator = buildExitAnimator(cardView);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Removing the adapter once it has fired stops a later restart of the same
				// animator from calling onExitFinished a second time.
				animator.removeListener(this);
				if (listener != null) {
					listener.onExitFinished();
				}
			}
		});
		animator.start();
	}

	/**
	 * All three properties run from 0 to 1 together over 300 ms, so the card grows from a point
	 * while it fades in.
	 */
	private static Animator buildEnterAnimator(View cardView) {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(cardView,
			StringDecoder.decode(new byte[] {}, 210),
			new float[] {   0.0F, 1.0F});
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardView,
			TextDecoder.decode(new byte[] {}, 248),
			new float[] {   0.0F, 1.0F});
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(cardView, View.SCALE_Y,
			new float[] {   0.0F, 1.0F});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(300L);
		animatorSet.playTogether(alpha, scaleX, scaleY);
		return animatorSet;
	}

	/**
	 * Fade and scale share one interpolator, and the outer set plays every part together. The card
	 * therefore fades, shrinks and, when a source location is given, slides all at the same time.
	 */
	private Animator buildExitAnimator(View cardView) {
		Interpolator alphaAlphaInterpolator =
			PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1.0F);
		Interpolator scaleAlphaInterpolator = alphaAlphaInterpolator;
		ObjectAnimator alpha = ObjectAnimator.ofFloat(cardView,
			StringDecoder.decode(new byte[] {}, 50), new float[] {   1.0F, 0.0F});
		ObjectAnimator scale = ObjectAnimator.ofFloat(cardView,
			StringDecoder.decode(new byte[] {}, 209),
			new float[] {   1.0F, 0.0F});
		ObjectAnimator scaleY = scale;
		alpha.setInterpolator(alphaAlphaInterpolator);
		scaleY.setInterpolator(scaleAlphaInterpolator);
		ObjectAnimator translationX = null;
		ObjectAnimator translationY = null;
		// Moves the card back towards the source location when one was given.
		if (sourceLocation != null && sourceLocation.length >= 2) {
			// Each translation target is the source point minus the card's center, so the center
			// ends on the source. For example, a source of (100, 1800) and a center of (540, 960)
			// give targets of -440 and 840 pixels.
			int[] cardToLocation = ViewUtils.getViewCenterInWindow(cardView);
			if (cardToLocation != null) {
				Interpolator translationInterpolator =
					PathInterpolatorCompat.create(0.33F, 0.0F, 0.83F, 1.0F);
				// With a single value, ofFloat animates from the property's current value to that
				// target.
				translationX = ObjectAnimator.ofFloat(cardView,
					TextDecoder.decode(new byte[] {}, 197),
					new float[] {   (sourceLocation[0] - cardToLocation[0])});
				translationY = ObjectAnimator.ofFloat(cardView,
					StringDecoder.decode(new byte[] {}, 167),
					new float[] {   (sourceLocation[1] -
						cardToLocation[1])});
				translationX.setInterpolator(translationInterpolator);
				translationY.setInterpolator(translationInterpolator);
			}
		}

		// Holds the value for 200 ms before the second step starts.
		ObjectAnimator delayAnimator = ObjectAnimator.ofFloat(cardView,
			StringDecoder.decode(new byte[] {}, 228),
			new float[] {   1.0F, 1.0F});
		delayAnimator.setDuration(200L);
		ObjectAnimator shrink = ObjectAnimator.ofFloat(cardView,
			StringDecoder.decode(new byte[] {}, 181), new float[] {   1.0F, 0.0F});
		shrink.setDuration(200L);
		AnimatorSet animatorSet = new AnimatorSet();
		// Sequential playback starts the shrink only after the hold step ends, while the pair as a
		// whole runs alongside the other parts.
		animatorSet.playSequentially(delayAnimator, shrink);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(500L);
		// Translation is added only when both targets were built; otherwise the card fades and
		// shrinks in place.
		if (translationX != null) {
			set.playTogether(alpha, scaleY, animatorSet, translationX,
				translationY);
		} else {
			set.playTogether(alpha, scaleY, animatorSet);
		}

		return set;
	}

	private static Animator
	buildAlphaAnimator(ImageView bgView, long duration) {
		// Starting from the current alpha avoids a visible jump when the background is already
		// partly transparent.
		float currentAlpha = bgView.getAlpha();
		ObjectAnimator animator = ObjectAnimator.ofFloat(bgView,
			StringDecoder.decode(new byte[] {}, 123),
			new float[] {   currentAlpha, 0.0F});
		animator.setDuration(duration);
		return animator;
	}

	@Override
	public final ViewGroup getRootView() {
		return rootView;
	}

	@Override
	public final void bind(final AdPageInfo
		adPageInfo) {
		super.bind(adPageInfo);
		// Null when the ad has no product info or no coupons; bindCoupon then leaves the layout's
		// texts unchanged.
		CouponModel couponModel = CouponModel.fromTemplate(adPageInfo
			.getAdTemplate());
		bindCoupon(couponModel);
		final long animateDuration = com.kwad.components.ad.reward.config
			.RewardConfig2.getCouponDialogDuration();
		// Deferred through the view's message queue, so the entrance, and the window position the
		// exit later reads, run after the view has been attached.
		rootView.post(new Task() {
			@Override
			public final void doTask() {
				final Animator showAnimator = CouponDialogView.createFadeScaleAnimator(
					CouponDialogView.this, cardView);
				showAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public final void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						showAnimator.removeListener(this);
						AdLogReporter.report(adPageInfo.getAdTemplate(), 169,
							null);
						// The background fade and the delayed exit share animateDuration, so the
						// exit begins as the background finishes fading.
						Animator fadeOutAnimator = CouponDialogView.createBgFadeAnimator(
							CouponDialogView.this, bgView,
							animateDuration);
						fadeOutAnimator.start();
						ThreadUtils.runDelayed(new Runnable() {
							@Override
							public final void run() {
								CouponDialogView.triggerExit(CouponDialogView.this);
							}
						}, null, animateDuration);
					}
				});
				showAnimator.start();
			}
		});
	}

	private void bindCoupon(CouponModel couponModel) {
		if (couponModel != null) {
			if (titleView != null) {
				titleView.setText(couponModel.getTitle());
			}

			if (contentView != null) {
				contentView.setText(couponModel.buildValueText(rootView
					.getContext()));
			}

			if (descView != null) {
				descView.setText(couponModel.getBase());
			}

			if (actionButton != null) {
				actionButton.setText(couponModel.getActionWords());
			}

		}
	}

	@Override
	public final void onClick(View v) {
		// Only the action button triggers a callback, and nothing happens when no listener is set.
		if (v.equals(actionButton) && listener != null) {
			listener.onActionClick();
		}

	}

	public interface CouponDialogListener {
		void onActionClick();

		void onExitFinished();
	}

	public static final class CouponModel {
		private CharSequence title;
		private CharSequence value;
		private CharSequence base;
		private CharSequence actionWords;

		private CouponModel(@NonNull CouponInfo couponInfo) {
			title = couponInfo.displayTitle;
			value = couponInfo.displayValue;
			// The format string is applied only when displayBase has text; otherwise the
			// description is left empty.
			if (!TextUtils.isEmpty(couponInfo.displayBase)) {
				base = String.format(StringDecoder.decode(new byte[] {}, 188),
					couponInfo.displayBase);
			} else {
				base = "";
			}

			actionWords = couponInfo.displayActionWords;
		}

		@Nullable
		public static CouponModel fromTemplate(AdTemplate adTemplate) {
			// Only the first coupon in the list is used; any later ones are ignored.
			CouponModel couponModel = null;
			AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo
				(AdTemplateHelper.getAdInfo(adTemplate));
			if (adProductInfo != null) {
				List<CouponInfo> couponList = adProductInfo.couponList;
				if (couponList != null && couponList.size() > 0) {
					couponModel = fromCouponInfo(adProductInfo.couponList
						.get(0));
				}
			}

			return couponModel;
		}

		@Nullable
		private static CouponModel
		fromCouponInfo(CouponInfo couponInfo) {
			return couponInfo == null ? null : new CouponModel
				(couponInfo);
		}

		public final CharSequence getTitle() {
			return title;
		}

		public final CharSequence getBase() {
			return base;
		}

		public final CharSequence getActionWords() {
			return actionWords;
		}

		public final CharSequence buildValueText(Context context) {
			int prefixTextSize = context.getResources().getDimensionPixelSize
				(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(prefixTextSize);
			SpannableString spannableString = new SpannableString
				(new StringBuilder(StringDecoder.decode(new byte[] {}, 193))
				.append(value).toString());
			// The span covers index 0 to 1 only, so just the leading character gets the prefix
			// text size and the rest keeps the TextView's size. This requires the combined text to
			// be at least one character long.
			spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			return spannableString;
		}
	}
}
