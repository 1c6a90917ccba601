/*
 * Drives the reward icon and the deep task count-down text on the end card. onBind registers a
 * reward verification listener with the shared verify manager, shows the icon layout and shows the
 * deep task view when the template has one. onUnbind removes that listener and hides all three
 * views, so binds and unbinds must pair up. onPrepareDisplay chooses between count-down text and a
 * clickable reward icon, based on the task type and whether the reward was granted. When play end
 * was skipped, it instead hides the deep task view for ads with a showable landing page. Icon taps
 * go through the shared click handler, whose callback reports the click and notifies the
 * interaction listener.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.helper.RewardReportHelper;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

public final class EndRewardPresenter extends BasePresenter implements View.OnClickListener, EndPresenterCallback {

	/**
	 * Texts looked up by position. Index 0 or 1 is used for the pending count-down and index 2
	 * once the reward is verified.
	 */
	private static final String[] countDownTexts = {};

	private ViewGroup rewardIconLayout;
	private ImageView rewardIcon;
	private ViewGroup deepTaskView;
	private TextView deepTaskCountDown;

	/**
	 * Called by the shared verify manager on a verified reward. Only templates with a deep task
	 * view switch to the final text.
	 */
	private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
		@Override
		public final void onRewardVerify() {
			if (RewardPresenter.hasDeepTaskView(callerContext.mAdTemplate)) {
				showDeepTaskText();
			}
		}
	};


	/**
	 * Paired with removeListener in onUnbind, which undoes this registration and these visibility
	 * changes.
	 */
	private void registerRewardListener() {
		com.kwad.components.ad.reward.RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
		rewardIconLayout.setVisibility(View.VISIBLE);
		deepTaskView.setVisibility(RewardPresenter.hasDeepTaskView(callerContext.mAdTemplate) ? View.VISIBLE : View.GONE);
	}

	private void showRewardIcon() {
		// The null checks let this run even when the inflated layout lacks one of the icon views.
		if (rewardIcon != null) {
			rewardIcon.setVisibility(View.VISIBLE);
			rewardIcon.setOnClickListener(this);
		}
		if (rewardIconLayout != null) {
			rewardIconLayout.setOnClickListener(this);
			rewardIconLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showDeepTaskText() {
		deepTaskCountDown.setText(countDownTexts[2]);
	}

	private void notifyAdClick() {
		final AdLogInfoBuilder builder = new AdLogInfoBuilder()
				.setTouchCoords(callerContext.mRootContainer.getTouchCoords())
				.setClickType(41);
		// No extra strings go with this report, only the click log carrying the latest touch
		// point.
		RewardReportHelper.reportClick(
				callerContext.mAdTemplate, null, null,
				builder,
				callerContext.mReportExtData);
		callerContext.mAdInteractionListener.onAdClick();
	}

	@Override
	public final void onBind() {
		super.onBind();
		registerRewardListener();
	}

	@Override
	public final void onPrepareDisplay() {
		// Count-down ads show pending text only while the reward is not yet granted. Other ads
		// show the icon only once it is granted. For a deep task ad whose reward is already
		// granted, nothing changes here, and the listener sets the final text instead.
		if (!callerContext.mPlayEndSkipped) {
			if (RewardPresenter.hasDeepTaskCountDown(callerContext.mAdTemplate) || RewardPresenter.hasExtraTaskCountDown(callerContext.mAdTemplate)) {
				if (!callerContext.isRewardGranted()) {
					// The secondary-text flag selects index 1 instead of index 0.
					deepTaskCountDown.setText(callerContext.mUseSecondaryTaskText ? countDownTexts[1] : countDownTexts[0]);
				}
			} else if (callerContext.isRewardGranted()) {
				showRewardIcon();
			}
			return;
		}
		// Reached only when play end was skipped.
		if (AdInfoHelper.isLandingPageShowable(AdTemplateHelper.getAdInfo(callerContext.mAdTemplate))) {
			deepTaskView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onClick(View view) {
		if (view == rewardIcon || view == rewardIconLayout) {
			com.kwad.components.core.click.handler.AdClickHandler.handleClick(new com.kwad.components.core.click.handler.AdClickHandler.Builder(view.getContext())
					.setAdTemplate(callerContext.mAdTemplate)
					.setApkDownloadHelper(callerContext.mApkDownloadHelper)
					.setInnerEffect(false)
					.setItemType(2)
					.setCallback(new com.kwad.components.core.click.handler.AdClickHandler.AdClickCallback() {// 用户点击广告后的上报操作
						@Override
						public final void onAdClicked() {
							notifyAdClick();
						}
					})
			);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
		rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
		deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Removing the listener stops later verification callbacks from writing into this card
		// after unbind.
		com.kwad.components.ad.reward.RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
		rewardIconLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
		deepTaskView.setVisibility(View.GONE);
	}
}
