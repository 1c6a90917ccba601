/*
 * Loads and shows full-screen interstitial ads through the com.qq.e SDK and reports each step to
 * the AdItem that asked for it. load builds a UnifiedInterstitialAD on the current activity,
 * stores it under the item's slot id, sets video options and starts loading. The SDK callbacks
 * then report the load result, exposure, clicks, reward and close back to the item. show looks up
 * the same slot's ad and displays it on the AdContext's activity. The ads and rewardFlags maps,
 * both keyed by slot id, are shared by all callbacks, so load must run for a slot before show can
 * succeed.
 */
package ad.banner;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.k.y.util;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.storage.LogUtils;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.strings.common.util.cipher.StringCipher;

public class FullScreenInterstitialAdManager extends BidNotifier {
	
	/**
	 * Holds one ad per slot id, and a later load for the same slot replaces the stored entry.
	 * Entries are removed on a no-ad result, on close and on a failed show.
	 */
	private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
	// true once the ad of a slot has been opened
	private final SparseBooleanArray rewardFlags = new SparseBooleanArray();

	/**
	 * Sets muted autoplay, no detail page, a cover image and a progress bar, plus duration bounds
	 * of 5 and 60 that are passed straight to the SDK.
	 */
	private void configureVideo(UnifiedInterstitialAD adObj) {
		adObj.setVideoOption(new VideoOption.Builder()
				.setAutoPlayMuted(true)
				.setEnableDetailPage(false)
				.setAutoPlayPolicy(1)
				.setNeedCoverImage(true)
				.setNeedProgressBar(true)
				.build());
		adObj.setMinVideoDuration(5);
		adObj.setMaxVideoDuration(60);
	}

	/**
	 * Left empty because show reports the win itself through the inherited two-argument notifyWin,
	 * just before the ad is displayed.
	 */
	public void notifyWin(final AdItem item) {
	}

	/**
	 * Passes the shared ads map so the inherited overload can find this slot's ad.
	 */
	public void notifyLoss(final AdItem item) {
		notifyLoss(ads, item);
	}

	/**
	 * Returns silently when there is no usable activity, because the SDK ad is constructed against
	 * that activity.
	 */
	public void load(final AdItem item) {
		final String tag = util.stringDecrypt(new byte[]{}, 99);
		LogUtils.logDebug(tag, util.stringDecrypt(new byte[]{}, 215)
				+ item.getAdsId()
				+ (AdManager.getManager().getCurrentActivity() == null));
		Activity activity = AdManager.getManager().getCurrentActivity();
		if (activity == null) {
			return;
		}
		if (activity.isFinishing()) {
			return;
		}
		// isDestroyed exists only from API 17, so older devices skip this check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (activity.isDestroyed()) {
				return;
			}
		}
		UnifiedInterstitialAD interstitialAD = new UnifiedInterstitialAD(activity, item.getAdsId(), new UnifiedInterstitialADListener() {
			// Reports the load result; in bidding mode the eCPM is submitted first.
			public void handleLoaded() {
				// Resets the flag so that a close with no prior onADOpened does not count as a
				// finished show.
				rewardFlags.put(item.getSlotId(), false);
				LiteAbstractAD ad = ads.get(item.getSlotId());
				if (item.isBidding()) {
					if (ad == null) {
						// Without a stored ad there is no eCPM to bid with, so the load is
						// reported as failed instead.
						item.onLoadFail("", StringCipher.decrypt(new byte[]{}, 42));
					} else {
						final int ecpm = ad.getECPM();
						// Registered before the price is submitted, so the auction result has a
						// handler: a win completes the load, and a loss reports back through
						// notifyLoss.
						item.setBidCallback(new AdItem.AdBidCallback() {
							@Override
							public void onWin() {
								final String method = StringCipher.decrypt(new byte[]{}, 205);
								final String callback = StringCipher.decrypt(new byte[]{}, 248);
								LogUtils.logDebug(method, callback);
								item.onLoadSuccess();
							}

							@Override
							public void onFail() {
								final String method = StringCipher.decrypt(new byte[]{}, 154);
								final String callback = StringCipher.decrypt(new byte[]{}, 181);
								LogUtils.logDebug(method, callback);
								notifyLoss(ads, item);
							}
						});
						// -1 is treated as "no eCPM". For example, 350 is submitted as the bid,
						// while -1 fails the load.
						if (ecpm != -1) {
							item.submitBidPrice(ecpm);
						} else {
							item.onLoadFail("", StringCipher.decrypt(new byte[]{}, 13));
						}
					}
				} else {
					item.onLoadSuccess();
				}
			}

			@Override
			public void onADReceive() {
				item.onReceive();
				UnifiedInterstitialAD ad = ads.get(item.getSlotId());
				// Copies the extra info only when the looked-up value is a non-empty string, so
				// the item never gets a blank extra.
				if (ad != null && ad.getExtraInfo() != null
						&& !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringCipher.decrypt(new byte[]{}, 236)))) {
					item.putExtra(util.stringDecrypt(new byte[]{}, 72),
							(String) ad.getExtraInfo().get(StringCipher.decrypt(new byte[]{}, 150)));
				}
				if (ad != null) {
					String apkInfoUrl = ad.getApkInfoUrl();
					LogUtils.logDebug(util.stringDecrypt(new byte[]{}, 149), StringCipher.decrypt(new byte[]{}, 104) + apkInfoUrl);
					// In bidding mode the record carries the SDK's live eCPM, otherwise the item's
					// configured eCPM, converted to a string.
					ReportManager.addRecord(item, apkInfoUrl, (item.isBidding() ? ad.getECPM() : item.getEcpm()) + "");
				}
				// For pattern type 2 the result waits for onVideoCached. For every other pattern,
				// the load is reported as soon as the ad is received.
				if (ad != null && ad.getAdPatternType() != 2) {
					handleLoaded();
				}
			}

			@Override
			public void onVideoCached() {
				handleLoaded();
			}

			@Override
			public void onNoAD(AdError error) {
				final String method = StringCipher.decrypt(new byte[]{}, 247);
				String method0 = util.stringDecrypt(new byte[]{}, 18);
				String method1 = StringCipher.decrypt(new byte[]{}, 235);
				LogUtils.logDebug(method, method0 + error.getErrorCode() + method1 + error.getErrorMsg());
				item.onLoadFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
				// Dropping the entry makes a later show call fail at once with onShowFail rather
				// than use a failed ad.
				ads.remove(item.getSlotId());
			}

			@Override
			public void onADExposure() {
				final String method = StringCipher.decrypt(new byte[]{}, 68);
				LogUtils.logDebug(method, util.stringDecrypt(new byte[]{}, 207) + item.getSlotId());
				item.onExposure();
				// Sends the records queued in onADReceive once the ad has actually been shown.
				ReportManager.flushRecords(item);
			}

			@Override
			public void onADClicked() {
				final String method = util.stringDecrypt(new byte[]{}, 42);
				String method1 = StringCipher.decrypt(new byte[]{}, 242);
				LogUtils.logDebug(method, method1 + item.getSlotId());
				item.onClick();
			}

			@Override
			public void onADOpened() {
				final String method = StringCipher.decrypt(new byte[]{}, 101);
				String method1 = StringCipher.decrypt(new byte[]{}, 138);
				LogUtils.logDebug(method, method1 + item.getSlotId());
				rewardFlags.put(item.getSlotId(), true);
			}

			@Override
			public void onADLeftApplication() {
			}

			@Override
			public void onADClosed() {
				final String method = util.stringDecrypt(new byte[]{}, 102);
				LogUtils.logDebug(method, util.stringDecrypt(new byte[]{}, 240));
				// SparseBooleanArray.get returns false for a missing slot, so onShowFinished fires
				// only after onADOpened set the flag.
				if (rewardFlags.get(item.getSlotId())) {
					item.onShowFinished();
				}
				rewardFlags.delete(item.getSlotId());
				item.onClose();
				// The ad is read before it is removed so it can still be closed and destroyed.
				// Removing it first stops show from reusing a destroyed ad.
				UnifiedInterstitialAD ad0 = ads.get(item.getSlotId());
				ads.remove(item.getSlotId());
				if (ad0 != null) {
					final String videoTag = StringCipher.decrypt(new byte[]{}, 69);
					final String videoDestroy = StringCipher.decrypt(new byte[]{}, 231);
					LogUtils.logDebug(videoTag, videoDestroy);
					ad0.close();
					ad0.destroy();
				}
			}

			@Override
			public void onRenderSuccess() {
				final String method = util.stringDecrypt(new byte[]{}, 129);
				String method0 = util.stringDecrypt(new byte[]{}, 244);
				LogUtils.logDebug(method, method0 + item.getSlotId());
			}

			@Override
			public void onRenderFail() {
				final String method = util.stringDecrypt(new byte[]{}, 147);
				String method0 = util.stringDecrypt(new byte[]{}, 237);
				LogUtils.logDebug(method, method0 + item.getSlotId());
			}

		});
		// Stored before loadFullScreenAD is called, so callbacks that look up the ad by slot id
		// can find it.
		ads.put(item.getSlotId(), interstitialAD);
		configureVideo(interstitialAD);
		interstitialAD.loadFullScreenAD();
		// The media listener only logs video progress and errors. It does not affect the item's
		// state.
		interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
			@Override
			public void onVideoLoading() {
				String videoTag = StringCipher.decrypt(new byte[]{}, 46);
				LogUtils.debugTagged(videoTag, util.stringDecrypt(new byte[]{}, 197));
			}

			@Override
			public void onVideoReady(long duration) {
				String videoTag0 = util.stringDecrypt(new byte[]{}, 75);
				String loadDuration = util.stringDecrypt(new byte[]{}, 128);
				LogUtils.debugTagged(videoTag0, loadDuration + duration);
			}

			@Override
			public void onVideoStart() {
				String videoTag = util.stringDecrypt(new byte[]{}, 229);
				LogUtils.debugTagged(videoTag, util.stringDecrypt(new byte[]{}, 71));
			}

			@Override
			public void onVideoPause() {
				String videoTag = util.stringDecrypt(new byte[]{}, 249);
				LogUtils.debugTagged(videoTag, StringCipher.decrypt(new byte[]{}, 11));
			}

			@Override
			public void onVideoComplete() {
				String videoTag = StringCipher.decrypt(new byte[]{}, 6);
				LogUtils.debugTagged(videoTag, util.stringDecrypt(new byte[]{}, 248));
			}

			@Override
			public void onVideoError(AdError error) {
				String videoTag0 = util.stringDecrypt(new byte[]{}, 57);
				String leSplitCode = util.stringDecrypt(new byte[]{}, 16);
				String er = util.stringDecrypt(new byte[]{}, 70);
				LogUtils.debugTagged(videoTag0, leSplitCode + error.getErrorCode() + er + error.getErrorMsg());
			}

			@Override
			public void onVideoPageOpen() {
				String videoTag = util.stringDecrypt(new byte[]{}, 7);
				LogUtils.debugTagged(videoTag, StringCipher.decrypt(new byte[]{}, 155));
			}

			@Override
			public void onVideoPageClose() {
				String videoTag = util.stringDecrypt(new byte[]{}, 238);
				LogUtils.debugTagged(videoTag, StringCipher.decrypt(new byte[]{}, 168));
			}

			@Override
			public void onVideoInit() {
				String videoTag = util.stringDecrypt(new byte[]{}, 214);
				LogUtils.debugTagged(videoTag, StringCipher.decrypt(new byte[]{}, 85));
			}
		});
		interstitialAD.setRewardListener(new ADRewardListener() {
			@Override
			public void onReward(Map<String, Object> map) {
				final String tm = StringCipher.decrypt(new byte[]{}, 53);
				LogUtils.debugTagged(tm, StringCipher.decrypt(new byte[]{}, 241) + map.get(util.stringDecrypt(new byte[]{}, 231)));
				// The reward is always reported as 1. The SDK's map is only logged.
				item.onReward(1);
			}
		});
	}

	public void show(AdItem item, AdContext adContext) {
		final String method = util.stringDecrypt(new byte[]{}, 206);
		String method0 = util.stringDecrypt(new byte[]{}, 208);
		LogUtils.debugTagged(method, method0);
		UnifiedInterstitialAD interstitialAD = ads.get(item.getSlotId());
		// A missing ad or a missing activity both end in onShowFail, and the slot entry is dropped
		// so a stale ad is not kept around.
		if (interstitialAD == null
				|| adContext == null
				|| adContext.getActivity() == null) {
			item.onShowFail(StringCipher.decrypt(new byte[]{}, 198), StringCipher.decrypt(new byte[]{}, 47));
			ads.remove(item.getSlotId());
		} else {
			// The win is reported before display, using the same ads map that notifyLoss uses.
			notifyWin(ads, item);
			interstitialAD.showFullScreenAD(adContext.getActivity());
		}
	}

}
