/*
 * Shows the end card close button after an optional delay and decides what a close tap does.
 * onBind caches whether the ad has deep tasks enabled. onPrepareDisplay runs the reveal task at
 * once when the delay is zero and otherwise posts it to the UI thread. The reveal does nothing in
 * deep conversion mode when deep tasks are enabled. A tap closes the playable when it came from
 * one of four playable sources, and otherwise ends ad play. onUnbind hides the button and cancels
 * any pending reveal.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.protect.text.TextDecoder;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.ThreadUtils;

import stringprotect.runtime.codec.text.impl.StringDecoder;

public final class EndClosePresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {
	private View closeButton;
	/**
	 * Set in onBind so that a delayed reveal reads the value for the ad that is currently bound.
	 */
	private boolean deepTaskEnabled;

	private final Runnable closeButtonTask = new Runnable() {
		@Override
		public final void run() {
			// The task can run well after it was posted, so it stops when the host activity is
			// gone or finishing rather than touching a dead window.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			showCloseButton();
		}
	};

	private void showCloseButton() {
		LogManager.d(StringDecoder.decode(new byte[]{}, 36),
				new StringBuilder(StringDecoder.decode(new byte[]{}, 196)).append(callerContext.mIsDeepConversion).append(TextDecoder.decode(new byte[]{}, 251)).append(deepTaskEnabled).toString());
		if (callerContext.mIsDeepConversion && deepTaskEnabled) {  //激励视频深度转化场景下，不显示叉
			return;
		}

        closeButton.setVisibility(View.VISIBLE);
		// Starting at alpha 0 and animating to 1 over 500 ms fades the button in instead of making
		// it pop into view.
		closeButton.setAlpha(0f);
		closeButton.animate().alpha(1f).setDuration(500L).start();
	}

	@Override
	public final void onBind() {
		super.onBind();
		deepTaskEnabled = AdLocalHelper.isDeepTaskEnabled(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate));
	}

	@Override
	public final void onPrepareDisplay() {
		if (callerContext.mPlayEndSkipped) {
			return;
		}
		final long delayShownTime = callerContext.mEndCloseDelayMillis;
		// A zero delay runs the reveal synchronously inside this call. A delay of 3000, for
		// example, posts it to run three seconds later on the UI thread.
		if (delayShownTime == 0) {
			closeButtonTask.run();
		} else {
			ThreadUtils.runOnUiThreadDelay(closeButtonTask, delayShownTime);
		}
	}

	@Override
	public final void onClick(View view) {
		if (view == closeButton) {
			final PlayableSource curPlayableSource = callerContext.getPlayableSource();
			// The four pendant and action bar sources only close the playable. Any other source,
			// or none at all, falls through to ending ad play.
			if (curPlayableSource != null
					&& (curPlayableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || curPlayableSource.equals(PlayableSource.PENDANT_CLICK_AUTO)
					|| curPlayableSource.equals(PlayableSource.PENDANT_AUTO)	|| curPlayableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
				RewardManager.getInstance().closePlayable();
				return;
			}
			RewardPresenterHelper.onAdPlayEnd(callerContext);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
        closeButton = findViewById(R.id.ksad_end_close_btn);
		closeButton.setOnClickListener(this);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Hiding alone is not enough, because a reveal still pending on the UI thread would show
		// the button again.
		closeButton.setVisibility(View.GONE);
		//清除 closeButton 的任务
		ThreadUtils.removeUiThreadCallbacks(closeButtonTask);
	}
}
