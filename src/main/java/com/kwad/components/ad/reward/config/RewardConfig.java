/*
 * Declares the reward component's remote-configurable settings as static config items. Each item
 * is built from a decoded key and a default value that applies when no configured value is
 * supplied. The items are created during class initialization, which the empty init method
 * triggers when SdkConfigHelper.initConfigList calls it. One value, the verify wait, is a plain
 * constant rather than an item.
 */
package com.kwad.components.ad.reward.config;

import com.guard.strings.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import text.protect.runtime.codec.impl.TextDecoder;

public final class RewardConfig {
	public static IntConfigItem interactionType = new IntConfigItem(StringDecoder
		.decode(new byte[] {}, 230), 0);

	/**
	 * Defaults to 15 when the key has no configured value; like every item here, its key string is
	 * decoded when the class loads.
	 */
	public static IntConfigItem maxPlayCount = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 233), 15);

	public static IntConfigItem skipType = new IntConfigItem(StringDecoder
		.decode(new byte[] {}, 61), 0);

	public static BooleanConfigItem showRewardTips = new BooleanConfigItem(StringDecoder
		.decode(new byte[] {}, 121), false);

	public static StringConfigItem rewardTitle = new StringConfigItem(TextDecoder
		.decode(new byte[] {}, 241), "");

	public static StringConfigItem rewardSubtitle = new StringConfigItem(TextDecoder
		.decode(new byte[] {}, 185), "");

	public static IntConfigItem endPageStyle = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 245), 0);

	public static IntConfigItem playableType = new IntConfigItem(StringDecoder
		.decode(new byte[] {}, 33), 0);

	public static IntConfigItem retainMode = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 1), 0);

	public static IntConfigItem reportDelayMs = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 241), 3000);

	public static IntConfigItem minWatchSeconds = new IntConfigItem(StringDecoder
		.decode(new byte[] {}, 114), 1);

	/**
	 * Float item defaulting to 0.0F, the only fractional setting in this class.
	 */
	public static FloatConfigItem rewardRatio = new FloatConfigItem(TextDecoder
		.decode(new byte[] {}, 95), 0.0F);

	public static BooleanConfigItem skipEnabled = new BooleanConfigItem(TextDecoder
		.decode(new byte[] {}, 155), false);

	public static IntConfigItem dialogStyle = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 158), 0);

	public static BooleanConfigItem autoClose = new BooleanConfigItem(StringDecoder
		.decode(new byte[] {}, 189), false);

	public static IntConfigItem closeDelay = new IntConfigItem(TextDecoder
		.decode(new byte[] {}, 137), 0);

	public static BooleanConfigItem showCoupon = new BooleanConfigItem(TextDecoder
		.decode(new byte[] {}, 86), false);

	public static BooleanConfigItem showEndCard = new BooleanConfigItem(StringDecoder
		.decode(new byte[] {}, 76), false);

	// The seconds the ad's installed app must run before the app-info card grants the reward (ApkInfoCardPresenter): no item
	// here is known to carry it, so the presenter's own default.
	public static int getVerifyWaitSeconds() {
		// Fixed at 15 and not read from any item, so changing it needs a code change. maxPlayCount
		// also defaults to 15, but the two values are independent.
		return 15;
	}

	/**
	 * The body is empty, but calling any static method forces the class to initialize. That
	 * constructs every config item above, so all of them exist once initConfigList has run.
	 */
	@InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
	public static void init() {
	}
}
