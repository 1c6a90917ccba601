/*
 * Shows a call button on the end card and passes its taps on as ad clicks. onCreate looks up two
 * candidate buttons. Unless play end was skipped, onPrepareDisplay picks one button by screen
 * orientation, labels it with the ad's call text and logs a show event. A tap goes through the
 * shared ad click handler, whose callback reports the click and then notifies the ad interaction
 * listener. onUnbind hides both buttons again.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.helper.RewardReportHelper;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;

import stringprotect.runtime.codec.text.impl.StringDecoder;

public final class EndCallPresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {
	private TextView leftCallButton;
	private TextView rightCallButton;

	/**
	 * Logs one ad-show event against the current template and report extras, once for each
	 * bindCallButtons run.
	 */
	private void reportCallShow() {
		AdLogReporter.reportAdShow(callerContext.mAdTemplate, 17, callerContext.mReportExtData);
	}

	/**
	 * Only one button is used at a time. Orientation value 1 selects the left button and any other
	 * value selects the right one. The unused button is hidden so a label left from an earlier
	 * bind cannot stay on screen.
	 */
	private void bindCallButtons() {
		final String callText = com.kwad.sdk.core.response.adinfo.AdCallInfoHelper.getCallButtonText(callerContext.mAdTemplate);
		if (callerContext.mScreenOrientation == 1) {
			rightCallButton.setVisibility(View.GONE);
			leftCallButton.setText(callText);
			leftCallButton.setVisibility(View.VISIBLE);
			leftCallButton.setOnClickListener(this);
		} else {
			leftCallButton.setVisibility(View.GONE);
			rightCallButton.setText(callText);
			rightCallButton.setVisibility(View.VISIBLE);
			rightCallButton.setOnClickListener(this);
		}
		reportCallShow();
	}

	/**
	 * Takes the touch point from the root container, so the reported coordinates are those of the
	 * latest touch. The click log then goes to the shared reward click reporter.
	 */
	private void reportCallClick() {
		final AdLogInfoBuilder builder = new AdLogInfoBuilder()
				.setTouchCoords(callerContext.mRootContainer.getTouchCoords())
				.setClickType(39);
		RewardReportHelper.reportClick(
				callerContext.mAdTemplate, StringDecoder.decode(new byte[]{}, 60),
				StringDecoder.decode(new byte[]{}, 195),
				builder,
				callerContext.mReportExtData);
	}

	private void notifyAdClick() {
		callerContext.mAdInteractionListener.onAdClick();
	}

	@Override
	public final void onBind() {
		super.onBind();
	}

	@Override
	public final void onPrepareDisplay() {
		// When play end was skipped, neither button is labelled, shown or given a listener, and no
		// show event is logged.
		if (callerContext.mPlayEndSkipped) {
			return;
		}
		bindCallButtons();
	}

	@Override
	public final void onClick(View view) {
		// Only these two buttons count as a call tap; any other view passed in is ignored.
		if (view == leftCallButton || view == rightCallButton) {
			com.kwad.components.core.click.handler.AdClickHandler.handleClick(new com.kwad.components.core.click.handler.AdClickHandler.Builder(view.getContext())
					.setAdTemplate(callerContext.mAdTemplate)
					.setApkDownloadHelper(callerContext.mApkDownloadHelper)
					.setInnerEffect(false)
					.setItemType(1)
					.setCallback(new com.kwad.components.core.click.handler.AdClickHandler.AdClickCallback() {// 用户点击广告后的上报操作
						@Override
						public final void onAdClicked() {
							// Reporting comes before notifying, and both run only once the click
							// handler calls back.
							reportCallClick();
							notifyAdClick();
						}
					})
			);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
		rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Hiding both buttons returns the card to its state before binding, ready for the next
		// bind.
		leftCallButton.setVisibility(View.GONE);
		rightCallButton.setVisibility(View.GONE);
	}
}
