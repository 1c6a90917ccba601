/*
 * Exposes the SDK's configuration as static getters. Most of them read a typed item from
 * SdkConfigs and unwrap it, and int switches become booleans by comparing with 1 or testing for a
 * positive value; a few return fixed values. initialize runs once, on a worker thread. It sets up
 * the items, runs each ad format's config init through initConfigList, restores stored values
 * through ConfigManager, then builds the cached SdkConfigData, and the loaded flag marks the end
 * of those steps. Callers holding a ConfigItem go through getConfigValue, which before
 * initialization loads only that item and queues initialize. configData is parsed lazily from the
 * session's stored JSON and can be replaced with setConfigData.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.k.y.lerq;
import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.ad.common.CommonAdConfig;
import com.kwad.components.ad.feed.config.FeedConfig;
import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.splashscreen.config.SplashConfig;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.ToggleConfigItem;
import com.kwad.sdk.core.config2.RemoteConfigManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.idc.model.IdcConfig;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

/**
 * SDK配置信息帮助类
 */
public final class SdkConfigHelper {

    /**
     * Cached parsed config, null until getConfigData or setConfigData fills it. It is volatile so
     * a value written on one thread is seen by readers on others without taking mLock.
     */
    private static volatile SdkConfigData configData;
    /**
     * Set to true only as the last step of initialize, so isLoaded stays false while setup and
     * restore are still running.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Guards the background-thread load in getConfigData and the replacement done by
     * setConfigData.
     */
    private static final Object mLock = new Object();

    // The reward page's delayed skip on action 140 (AdPlayJsHandler): no item in SdkConfigs carries it.
    public static boolean isActionSkipEnabled() {
        return false;
    }

    // The seconds the reward page's app-info card names on its button outside task mode: no item in SdkConfigs is known to
    // carry it, so the card's own default.
    public static int getRewardDuration() {
        return 15;
    }

    // The number the reward page's open-ns task (RewardTaskManager.OpenNsTask) names in its texts: no item in SdkConfigs carries it.
    public static int getOpenNsTaskParam() {
        return 0;
    }

    // The banner's carousel interval in ms (BannerRotateView): no item in SdkConfigs carries it, so no wait.
    public static long getBannerCarouselInterval() {
        return 0L;
    }

    // The banner's visible-area check (BannerRotateView): no item in SdkConfigs carries it; not disabled, ratio 0.
    public static boolean isVisibleCheckDisabled() {
        return false;
    }

    public static float getVisibleCheckRatio() {
        return 0f;
    }

    // Whether the DFP id is handed out while a valid egid is held (DfpComponent): no item in SdkConfigs carries it.
    public static boolean isForceDfpIdEnabled() {
        return false;
    }

    // Whether the ad position and trace of each scene are reported (AdEventReporter): no item in SdkConfigs carries it.
    public static boolean isSceneReportEnabled() {
        return false;
    }

    /**
     * Int switches like this read as on only for exactly 1, so a stored 2 or -1 reads as off.
     * Direct item reads such as this one do not go through getConfigValue, so they never queue
     * initialize.
     */
    public static boolean isIntItem56Enabled() {
        return ((Integer) SdkConfigs.intItem56.getIntValue()).intValue() == 1;
    }

    public static boolean isIntItem57Enabled() {
        return ((Integer) SdkConfigs.intItem57.getIntValue()).intValue() == 1;
    }

    public static boolean isIntItem55Enabled() {
        return ((Integer) SdkConfigs.intItem55.getIntValue()).intValue() == 1;
    }

    /**
     * Both identifiers come from the same item, defaultItem69, which holds the pair.
     */
    public static String getImei() {
        return SdkConfigs.defaultItem69.getImei();
    }

    public static String getOaid() {
        return SdkConfigs.defaultItem69.getOaid();
    }

    public static List<String> getAdvertiserList() {
        return SdkConfigs.listItem37.getStringList();
    }

    public static boolean isIntItem81Enabled() {
        return ((Integer) SdkConfigs.intItem81.getIntValue()).intValue() == 1;
    }

    /**
     * Boolean items are unboxed as stored, with no comparison applied.
     */
    public static boolean isBoolItem82Enabled() {
        return ((Boolean) SdkConfigs.boolItem82.getBooleanValue()).booleanValue();
    }

    public static boolean isIntItem84Enabled() {
        return ((Integer) SdkConfigs.intItem84.getIntValue()).intValue() == 1;
    }

    public static boolean isBoolItem107Enabled() {
        return ((Boolean) SdkConfigs.boolItem107.getBooleanValue()).booleanValue();
    }

    public static boolean isBoolItem108Enabled() {
        return ((Boolean) SdkConfigs.boolItem108.getBooleanValue()).booleanValue();
    }

    /**
     * Unlike most getters this reads the cached SdkConfigData, not an item, and it does not
     * trigger a load. Before configData is set it returns 200.
     */
    public static int getGoodIdcThresholdMs() {
        if (configData != null) {
            return configData.goodIdcThresholdMs;
        }
        return 200;
    }

    public static int getIntItem110() {
        return ((Integer) SdkConfigs.intItem110.getIntValue()).intValue();
    }

    /**
     * The item holds a float, and widening it to double keeps that float's exact value. A stored
     * 0.1f therefore comes back as about 0.10000000149, not 0.1.
     */
    public static double getFloatItem92() {
        return ((Float) SdkConfigs.floatItem92.getFloatValue()).floatValue();
    }

    public static boolean isBoolItem130Enabled() {
        return ((Boolean) SdkConfigs.boolItem130.getBooleanValue()).booleanValue();
    }

    public static int getIntItem3() {
        return ((Integer) SdkConfigs.intItem3.getIntValue()).intValue();
    }

    /**
     * The component lookup's result is discarded. The answer depends only on intItem8 being 1.
     */
    public static boolean isDevelopModeEnabled() {
        ComponentsManager.getComponent(DevelopMangerComponents.class);
        return ((Integer) SdkConfigs.intItem8.getIntValue()).intValue() == 1;
    }

    public static boolean isBoolItem145Enabled() {
        return ((Boolean) SdkConfigs.boolItem145.getBooleanValue()).booleanValue();
    }

    /**
     * Deprecated, but it still reads intItem26 like the other int getters.
     */
    @Deprecated
    public static int getIntItem26() {
        return ((Integer) SdkConfigs.intItem26.getIntValue()).intValue();
    }

    /**
     * Here the item's own isEnabled decides, instead of a comparison of the raw int in this class.
     */
    public static boolean isIntItem149Enabled() {
        return SdkConfigs.intItem149.isEnabled().booleanValue();
    }

    public static boolean isBoolItem168Enabled() {
        return ((Boolean) SdkConfigs.boolItem168.getBooleanValue()).booleanValue();
    }

    public static int getIntItem169() {
        return ((Integer) SdkConfigs.intItem169.getIntValue()).intValue();
    }

    /**
     * intItem170 acts as two bits. 2 or 3 sets this flag and 1 or 3 sets the one in
     * hasIntItem170Flag1, so 3 turns on both and 0 turns on neither.
     */
    public static boolean hasIntItem170Flag2() {
        int playAbility = ((Integer) SdkConfigs.intItem170.getIntValue()).intValue();
        return playAbility == 2 || playAbility == 3;
    }

    /**
     * Fixed false; no item is read.
     */
    public static boolean isDisabled() {
        return false;
    }

    public static boolean isIntItem160Enabled() {
        return SdkConfigs.intItem160.isEnabled().booleanValue();
    }

    public static boolean isIntItem13Enabled() {
        return ((Integer) SdkConfigs.intItem13.getIntValue()).intValue() == 1;
    }

    public static int getIntItem14() {
        return ((Integer) SdkConfigs.intItem14.getIntValue()).intValue();
    }

    public static int getIntItem15() {
        return ((Integer) SdkConfigs.intItem15.getIntValue()).intValue();
    }

    /**
     * Any positive value counts as on here, unlike the exact-1 checks: 5 is on, while 0 and
     * negatives are off.
     */
    public static boolean isIntItem17Enabled() {
        return ((Integer) SdkConfigs.intItem17.getIntValue()).intValue() > 0;
    }

    /**
     * Reads the same item as getIntItem15, but as a mode, and is true only for the value 2.
     */
    public static boolean isIntItem15Mode2() {
        return ((Integer) SdkConfigs.intItem15.getIntValue()).intValue() == 2;
    }

    public static int getIntItem16() {
        return ((Integer) SdkConfigs.intItem16.getIntValue()).intValue();
    }

    public static boolean isIntItem77Enabled() {
        return ((Integer) SdkConfigs.intItem77.getIntValue()).intValue() == 1;
    }

    public static int getIntItem78() {
        return ((Integer) SdkConfigs.intItem78.getIntValue()).intValue();
    }

    /**
     * Never returns null. When nothing is cached it builds the config: directly on the main
     * thread, and elsewhere under mLock with a second null check. That way one background thread
     * parses while others wait, then return the stored result.
     */
    @NonNull
    public static SdkConfigData getConfigData() {
        if (configData != null) {
            return configData;
        }
        // The main-thread path logs and loads without taking mLock, then stores the result.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 1),
                    oOOOoOOO.oOOOoOOO(new byte[]{}, 170));
            configData = loadConfigData();
        } else {
            synchronized (mLock) {
                if (configData == null) {
                    // loadConfigData has already stored its result in configData, so returning it
                    // directly also leaves the cache filled.
                    return loadConfigData();
                }
            }
        }
        return configData;
    }

    /**
     * Assigns the empty SdkConfigData to configData before parsing. When the stored JSON is
     * missing or fails to parse, the cache still holds an object with default fields, and
     * getConfigData does not load again.
     */
    private static SdkConfigData loadConfigData() {
        configData = new SdkConfigData();
        String configJson = SessionUtils.getSdkConfigJson(ServiceProvider.getContext());
        // TextUtils.isEmpty covers both null and an empty string; either one skips parsing and
        // only logs.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                configData.parseJson(new JSONObject(configJson));
            } catch (Exception exception) {
                LogManager.printStackTrace(exception);
            }
        } else {
            LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 142),
                    oOOOoOOO.oOOOoOOO(new byte[]{}, 30));
        }
        return configData;
    }

    public static boolean isIntItem23Enabled() {
        return ((Integer) SdkConfigs.intItem23.getIntValue()).intValue() == 1;
    }

    public static boolean isIntItem24Enabled() {
        return ((Integer) SdkConfigs.intItem24.getIntValue()).intValue() == 1;
    }

    public static boolean isBoolItem27Enabled() {
        return ((Boolean) SdkConfigs.boolItem27.getBooleanValue()).booleanValue();
    }

    public static boolean isIntItem106Enabled() {
        return ((Integer) SdkConfigs.intItem106.getIntValue()).intValue() == 1;
    }

    public static int getIntItem25() {
        return ((Integer) SdkConfigs.intItem25.getIntValue()).intValue();
    }

    public static int getIntItem86() {
        return ((Integer) SdkConfigs.intItem86.getIntValue()).intValue();
    }

    public static int getIntItem85() {
        return ((Integer) SdkConfigs.intItem85.getIntValue()).intValue();
    }

    public static boolean isIntItem87Enabled() {
        return ((Integer) SdkConfigs.intItem87.getIntValue()).intValue() == 1;
    }

    public static boolean isBoolItem88Enabled() {
        return ((Boolean) SdkConfigs.boolItem88.getBooleanValue()).booleanValue();
    }

    /**
     * For example, a stored 0.75 is returned as is, while 0, -0.2 or 1.5 give 0.3. 1.0 itself is
     * kept because the upper bound is inclusive.
     */
    public static float getFloatItem89() {
        float floatValue = ((Float) SdkConfigs.floatItem89.getFloatValue()).floatValue();
        // values outside (0, 1], including NaN, fall back to 0.3
        return (!(floatValue > 0.0f) || !(floatValue <= 1.0f)) ? 0.3f : floatValue;
    }

    public static float getFloatItem91() {
        return ((Float) SdkConfigs.floatItem91.getFloatValue()).floatValue();
    }

    public static float getFloatItem90() {
        return ((Float) SdkConfigs.floatItem90.getFloatValue()).floatValue();
    }

    // The share of a native ad that must be on screen for it to follow tilting (NativeAdRotationManager): no item in
    // SdkConfigs carries it, so no share beyond being on screen.
    public static float getMinVisibleRatio() {
        return 0f;
    }

    public static boolean isBoolItem93Enabled() {
        return ((Boolean) SdkConfigs.boolItem93.getBooleanValue()).booleanValue();
    }

    public static boolean isBoolItem97Enabled() {
        return ((Boolean) SdkConfigs.boolItem97.getBooleanValue()).booleanValue();
    }

    /**
     * Positive test, not exact 1: any value above 0 enables it.
     */
    public static boolean isIntItem98Enabled() {
        return ((Integer) SdkConfigs.intItem98.getIntValue()).intValue() > 0;
    }

    public static boolean isIntItem105Enabled() {
        return ((Integer) SdkConfigs.intItem105.getIntValue()).intValue() == 1;
    }

    public static long getLongItem103() {
        return SdkConfigs.longItem103.getLongValue().longValue();
    }

    public static boolean isIntItem109Enabled() {
        return SdkConfigs.intItem109.isEnabled().booleanValue();
    }

    /**
     * Reads the item's value directly, not through getConfigValue, so no load is started and no
     * default is substituted here.
     */
    public static IdcConfig getNetworkIdcConfig() {
        return SdkConfigs.extraItem111.getValue();
    }

    public static int getIntItem112() {
        return SdkConfigs.intItem112.getIntValue().intValue();
    }

    public static long getLongItem113() {
        return SdkConfigs.longItem113.getLongValue().longValue();
    }

    public static int getIntItem114() {
        return SdkConfigs.intItem114.getIntValue().intValue();
    }

    public static boolean isIntItem21Enabled() {
        return ((Integer) SdkConfigs.intItem21.getIntValue()).intValue() > 0;
    }

    public static boolean isIntItem22Enabled() {
        return ((Integer) SdkConfigs.intItem22.getIntValue()).intValue() == 1;
    }

    public static int getIntItem21() {
        return ((Integer) SdkConfigs.intItem21.getIntValue()).intValue();
    }

    /**
     * Tests a bit mask against longItem28 and is true when any bit of j is also set there. With a
     * stored 6, j = 4 gives 4 & 6 = 4, so true, while j = 1 gives 0, so false.
     */
    public static boolean isFlagSet(long j) {
        return (j & SdkConfigs.longItem28.getLongValue().longValue()) != 0L;
    }

    /**
     * Returns the stored JSON object for the toggle, or the toggle's default when none is stored.
     */
    public static JSONObject getJsonConfig(ToggleConfigItem toggleConfigItem) {
        JSONObject configValue = getConfigValue(toggleConfigItem);
        return configValue != null ? configValue : toggleConfigItem.getDefaultValue();
    }

    /**
     * Called from initialize after SdkConfigs.init and before ConfigManager.restore. The format
     * configs' init calls therefore run after the base items are set up and before stored values
     * are restored.
     */
    @ForInvoker(methodId = "initConfigList")
    private static void initConfigList() {
        CommonAdConfig.init();
        FeedConfig.init();
        FullscreenConfig.init();
        InterstitialConfig.init();
        RewardConfig.init();
        SplashConfig.init();
    }

    /**
     * Synchronized on the class, so the calls queued by getConfigValue run one at a time. The
     * first to finish sets loaded, and each later one returns at the check.
     */
    @WorkerThread
    public static synchronized void initialize(Context context) {
        AtomicBoolean atomicBoolean = loaded;
        if (atomicBoolean.get()) {
            return;
        }
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 178),
                oOOOoOOO.oOOOoOOO(new byte[]{}, 214));
        // The steps run in this order: set up the base items, run the format inits, restore stored
        // values, then build the cached SdkConfigData. loaded is set only after all four.
        SdkConfigs.init();
        initConfigList();
        ConfigManager.restore(context);
        getConfigData();
        atomicBoolean.set(true);
    }

    /**
     * Before initialization, it loads just this one item synchronously so the caller gets a stored
     * value at once, and it queues a full initialize on TaskExecutor. Each call made before
     * loading queues another task, and initialize's loaded check turns the extra tasks into
     * no-ops.
     */
    public static <T> T getConfigValue(@NonNull final ConfigItem<T> configItem) {
        if (!isLoaded()) {
            final Context context = ServiceProvider.getContext();
            ConfigManager.loadItem(context, configItem);
            TaskExecutor.execute(new Task() {
                @Override
                public final void doTask() {
                    SdkConfigHelper.initialize(context);
                }
            });
        }
        // A null value falls back to the item's default.
        T value = configItem.getValue();
        if (value != null) {
            return value;
        }
        return configItem.getDefaultValue();
    }

    /**
     * Unboxes the value resolved by getConfigValue, asking the item for its default again when
     * that value is null.
     */
    public static int getInt(IntConfigItem intConfigItem) {
        Integer num = (Integer) getConfigValue(intConfigItem);
        return num == null ? ((Integer) intConfigItem.getDefaultValue()).intValue() : num.intValue();
    }

    /**
     * Looks the key up in namedItem163 and returns whatever count the item gives for it.
     */
    public static int getCountByKey(String str) {
        return SdkConfigs.namedItem163.getValueByKey(str);
    }

    /**
     * A key with no entry, meaning a null value, gives 0.
     */
    public static int getIntByKey(String str) {
        Integer value = SdkConfigs.genericItem44.getValue(str);
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    /**
     * Goes through getInt, so unlike the direct item reads it can start the deferred initialize.
     */
    public static int getInstallTipsSwitch() {
        return getInt(SdkConfigs.installTipsSwitch);
    }

    // The interstitial material preload size in KB (TemplateDownloader; <0 whole file, 0 none): no item in SdkConfigs carries it.
    public static int getMaterialPreloadSize() {
        return 0;
    }

    // The video cache proxy kind for that preload (1 or 2, else the default proxy): no item in SdkConfigs carries it.
    public static int getVideoCacheMode() {
        return 0;
    }

    /**
     * Uses isIntEnabled, so any positive switch value turns preloading on.
     */
    public static boolean isPreloadEnabled() {
        return isIntEnabled(SdkConfigs.h5PreloadSwitch);
    }

    // The show cap FrequencyStorage checks (hours between shows, shows a day): no item in SdkConfigs carries it; no cap.
    public static int getShowIntervalHours() {
        return 0;
    }

    public static int getMaxShowCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Any positive value counts as enabled: 2 is on, 0 and -1 are off. A null from getConfigValue
     * falls back to the default, which is tested the same way.
     */
    public static boolean isIntEnabled(IntConfigItem intConfigItem) {
        Integer num = (Integer) getConfigValue(intConfigItem);
        if (num != null) {
            return num.intValue() > 0;
        }
        return ((Integer) intConfigItem.getDefaultValue()).intValue() > 0;
    }

    /**
     * Follows the same pattern as getInt: unbox the resolved value, or the item's default when it
     * is null.
     */
    public static long getLong(LongConfigItem longConfigItem) {
        Long l = (Long) getConfigValue(longConfigItem);
        return l == null ? ((Long) longConfigItem.getDefaultValue()).longValue() : l.longValue();
    }

    public static double getDouble(DoubleConfigItem doubleConfigItem) {
        Double d = (Double) getConfigValue(doubleConfigItem);
        return d == null ? ((Double) doubleConfigItem.getDefaultValue()).doubleValue() : d.doubleValue();
    }

    public static boolean getBoolean(BooleanConfigItem booleanConfigItem) {
        Boolean bool = (Boolean) getConfigValue(booleanConfigItem);
        return bool == null ? ((Boolean) booleanConfigItem.getDefaultValue()).booleanValue() : bool.booleanValue();
    }

    /**
     * Strings need no unboxing, so a null value with a null default comes back as null.
     */
    public static String getString(StringConfigItem stringConfigItem) {
        String str = (String) getConfigValue(stringConfigItem);
        return str != null ? str : (String) stringConfigItem.getDefaultValue();
    }

    public static List<String> getListItem39() {
        return SdkConfigs.listItem39.getStringList();
    }

    @NonNull
    public static List<String> getListItem38() {
        return SdkConfigs.listItem38.getStringList();
    }

    public static int getIntItem117() {
        return ((Integer) SdkConfigs.intItem117.getIntValue()).intValue();
    }

    public static int getIntItem118() {
        return ((Integer) SdkConfigs.intItem118.getIntValue()).intValue();
    }

    public static String getStringItem33() {
        return SdkConfigs.stringItem33.getValue();
    }

    public static String getStringItem34() {
        return SdkConfigs.stringItem34.getValue();
    }

    public static boolean isIntItem9Enabled() {
        return ((Integer) SdkConfigs.intItem9.getIntValue()).intValue() == 1;
    }

    public static int getIntItem10() {
        return ((Integer) SdkConfigs.intItem10.getIntValue()).intValue();
    }

    public static boolean isIntItem11Enabled() {
        return ((Integer) SdkConfigs.intItem11.getIntValue()).intValue() == 1;
    }

    public static int getIntItem12() {
        return ((Integer) SdkConfigs.intItem12.getIntValue()).intValue();
    }

    public static int getIntItem47() {
        return ((Integer) SdkConfigs.intItem47.getIntValue()).intValue();
    }

    public static int getIntItem48() {
        return ((Integer) SdkConfigs.intItem48.getIntValue()).intValue();
    }

    public static int getIntItem49() {
        return ((Integer) SdkConfigs.intItem49.getIntValue()).intValue();
    }

    // configured in minutes, returned in milliseconds
    public static long getIntItem50Millis() {
        // The long literal 60000L makes the product a long. A stored 30 gives 1,800,000, and large
        // minute counts do not overflow int.
        return ((Integer) SdkConfigs.intItem50.getIntValue()).intValue() * 60000L;
    }

    public static boolean isIntItem59Enabled() {
        return ((Integer) SdkConfigs.intItem59.getIntValue()).intValue() == 1;
    }

    public static boolean isIntItem60Enabled() {
        return ((Integer) SdkConfigs.intItem60.getIntValue()).intValue() == 1;
    }

    public static int getIntItem67() {
        return ((Integer) SdkConfigs.intItem67.getIntValue()).intValue();
    }

    public static boolean isBoolItem68Enabled() {
        return ((Boolean) SdkConfigs.boolItem68.getBooleanValue()).booleanValue();
    }

    /**
     * Delegates to RemoteConfigManager rather than reading any SdkConfigs item.
     */
    public static boolean isRemoteSwitchEnabled() {
        return RemoteConfigManager.isSwitchEnabled();
    }

    /**
     * Reads through getBoolean, so it may start initialization. isBoolItem75Disabled below instead
     * reads its item directly and inverts it.
     */
    public static boolean isBoolItem74Enabled() {
        return getBoolean(SdkConfigs.boolItem74);
    }

    public static boolean isBoolItem75Disabled() {
        return !((Boolean) SdkConfigs.boolItem75.getBooleanValue()).booleanValue();
    }

    public static boolean isBoolItem73Enabled() {
        return getBoolean(SdkConfigs.boolItem73);
    }

    /**
     * Exact float comparison: only a stored 1.0 counts, so 0.99 or 2.0 read as off.
     */
    public static boolean isFloatItem115Enabled() {
        return ((Float) SdkConfigs.floatItem115.getFloatValue()).floatValue() == 1.0f;
    }

    public static boolean isIntItem116Enabled() {
        return SdkConfigs.intItem116.isEnabled().booleanValue();
    }

    public static boolean isIntItem119Enabled() {
        return SdkConfigs.intItem119.isEnabled().booleanValue();
    }

    public static String getStringItem120() {
        return SdkConfigs.stringItem120.getValue();
    }

    public static String getStringItem121() {
        return SdkConfigs.stringItem121.getValue();
    }

    public static String getStringItem122() {
        return SdkConfigs.stringItem122.getValue();
    }

    public static boolean isBoolItem124Enabled() {
        return ((Boolean) SdkConfigs.boolItem124.getBooleanValue()).booleanValue();
    }

    public static int getIntItem125() {
        return ((Integer) SdkConfigs.intItem125.getIntValue()).intValue();
    }

    public static int getIntItem127() {
        return ((Integer) SdkConfigs.intItem127.getIntValue()).intValue();
    }

    public static boolean isBoolItem132Enabled() {
        return SdkConfigs.boolItem132.getBooleanValue().booleanValue();
    }

    public static int getIntItem133() {
        return ((Integer) SdkConfigs.intItem133.getIntValue()).intValue();
    }

    /**
     * Same pattern as isIntItem116Enabled: the item's isEnabled decides.
     */
    public static boolean isIntItem157Enabled() {
        return ((Boolean) SdkConfigs.intItem157.isEnabled()).booleanValue();
    }

    public static boolean isIntItem159Enabled() {
        return ((Boolean) SdkConfigs.intItem159.isEnabled()).booleanValue();
    }

    public static boolean isBoolItem164Enabled() {
        return ((Boolean) SdkConfigs.boolItem164.getBooleanValue()).booleanValue();
    }

    public static int getIntItem166() {
        return ((Integer) SdkConfigs.intItem166.getIntValue()).intValue();
    }

    public static int getIntItem165() {
        return ((Integer) SdkConfigs.intItem165.getIntValue()).intValue();
    }

    public static long getLongItem19() {
        return SdkConfigs.longItem19.getLongValue().longValue();
    }

    public static long getLongItem20() {
        return SdkConfigs.longItem20.getLongValue().longValue();
    }

    public static boolean isBoolItem1Enabled() {
        return ((Boolean) SdkConfigs.boolItem1.getBooleanValue()).booleanValue();
    }

    /**
     * Returns the boxed Long unchanged; unlike getLongItem19 and getLongItem20, no unboxing
     * happens here.
     */
    public static Long getLongItem2() {
        return SdkConfigs.longItem2.getLongValue();
    }

    public static boolean isBoolItem123Enabled() {
        return SdkConfigs.boolItem123.getBooleanValue().booleanValue();
    }

    /**
     * Pairs with hasIntItem170Flag2, and here 1 or 3 sets the flag.
     */
    public static boolean hasIntItem170Flag1() {
        int playAbility = ((Integer) SdkConfigs.intItem170.getIntValue()).intValue();
        return playAbility == 1 || playAbility == 3;
    }

    public static long getLongItem171() {
        return SdkConfigs.longItem171.getLongValue().longValue();
    }

    public static String getObjectItem174() {
        return SdkConfigs.objectItem174.getValue();
    }

    /**
     * True only after initialize has completed every step.
     */
    public static boolean isLoaded() {
        return loaded.get();
    }

    /**
     * Replaces the cached config under mLock, so it waits for any background load in getConfigData
     * to finish. Later getConfigData calls then return this object.
     */
    public static void setConfigData(@NonNull SdkConfigData sdkConfigData) {
        synchronized (mLock) {
            configData = sdkConfigData;
        }
    }

    public static boolean isBoolItem96Enabled() {
        return SdkConfigs.boolItem96.getBooleanValue().booleanValue();
    }

    public static String getLogObiwanData() {
        return SdkConfigs.objectItem102.getValue();
    }

    // The Tachikoma render switch of the full-screen page (FullscreenPresenter): no item in SdkConfigs carries it.
    public static boolean isTkSwitchEnabled() {
        return false;
    }

    /**
     * Read straight from intItem158, with no fallback applied here.
     */
    public static int getTKErrorDetailCount() {
        return SdkConfigs.intItem158.getIntValue().intValue();
    }

    @NonNull
    public static List<String> getTKPreloadMemCacheTemplates() {
        // The template list is read directly from listItem154 on each call.
        return SdkConfigs.listItem154.getStringList();
    }

    public static String getUserAgent() {
        return SdkConfigs.stringItem83.getValue();
    }
}
