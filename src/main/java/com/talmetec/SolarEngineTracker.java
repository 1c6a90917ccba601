/*
 * Connects the app's stats events to the SolarEngine SDK and handles install attribution. init
 * only registers two StatsManager listeners. An error callback, for an empty or one exact value,
 * pre-initialises the SDK and calls initSDKAndAttribution. A pair callback forwards one event
 * type's detail to reportTj. Events that arrive before initialisation succeeds wait in eventQueue
 * and are replayed once onInitializationCompleted sees code 0. Attribution results go through
 * parseJson, which stores numeric ids and then reports the channel either directly or through a
 * ChannelRequestTask lookup.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.common.util.TextUtil;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.StatsManager;
import app.event.AnalyticsBridge;
import sdk.core.base.common.ad.SdkEventHook;
import app.core.sdk.base.plugin.callback.OnSuccessCallback;
import sdk.core.base.common.util.Constants;
import app.storage.MmkvStore;
import app.storage.LogUtils;
import app.storage.DeviceUtils;
import analytics.report.net.config.AdSdkManager;
import app.message.task.TaskExecutor;
import app.feed.sources.PairCallback;
import app.feed.sources.ErrorCallback;
import sdk.text.codec.decode.strings.StringDecoder;

import org.json.JSONObject;

public class SolarEngineTracker extends AnalyticsBridge {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 62);
    /**
     * Set to true only in the initialisation callback on code 0, and this class never resets it.
     * Until then, reportTj queues event names instead of tracking them.
     */
    public boolean isSolarInitSuccess = false;

    /**
     * Event names seen before initialisation succeeded; they are replayed in arrival order and
     * then cleared.
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * Sets the SDK channel from DeviceInfo and turns on debug mode only when the stored version
     * code equals 1. It attaches the attribution listener to config before config is passed to
     * initialize, then initialises with appKey.
     */
    private void initSDKAndAttribution(Context context, String appKey) {
        //应用归因渠道 ，用于标示app的分发渠道
        String appChannel = DeviceInfo.getDeviceId2();
        SolarEngineManager.getInstance().setChannel(appChannel);
        LogUtils.log(StringDecoder.decode(new byte[]{}, 77), TextUtil.decode(new byte[]{}, 76) + appChannel);
        boolean debugModel = DeviceInfo.getStoredVersionCode() == 1;
        LogUtils.log(TextUtil.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 95) + debugModel);
        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .logEnabled()
                .enable2GReporting(true)
                .isDebugModel(debugModel)
                .build();

        // When this stored flag is true, no attribution listener is attached and onFinish is
        // called at once, so a registered listener still gets its finish signal without an
        // attribution round.
        boolean skipAttribution = MmkvStore.getBoolean2(TextUtil.decode(new byte[]{}, 95), false);
        LogUtils.log(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 124) + skipAttribution);
        if(!skipAttribution) {
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionSuccess(JSONObject attributionInfo) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 37) + attributionInfo);
                    parseJson(attributionInfo);
                }

                @Override
                public void onAttributionFail(int errorCode) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 65) + errorCode);
                    // On failure it falls back to the attribution the SDK can return from
                    // getAttribution; only when that is null does it finish the listener without
                    // parsing.
                    JSONObject attributionJson = SolarEngineManager.getInstance().getAttribution();
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 231), TextUtil.decode(new byte[]{}, 46) + attributionJson);
                    if (attributionJson != null) {
                        parseJson(attributionJson);
                    } else {
                        if(mSolarAttributionResultListener != null) {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }
            });
            LogUtils.log(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 167));
        } else {
            if(mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
            }
        }
        SolarEngineManager.getInstance().initialize(context, appKey, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Code 0 is the only success. It sends the one-time report, marks the tracker
                // ready, then replays queued events so none seen before init are lost. Any other
                // code leaves the flag false, so later events keep queuing.
                if (code == 0) {
                    reportkafka(TextUtil.decode(new byte[]{}, 72));
                    isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    LogUtils.log(TextUtil.decode(new byte[]{}, 17), TextUtil.decode(new byte[]{}, 218) + code +StringDecoder.decode(new byte[]{}, 110) + distinctId);
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String event : eventQueue) {
                            trackSoarEngine(event);
                        }
                        eventQueue.clear();
                    }
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 73) + code);
                }
            }
        });
    }

    /**
     * Sends one report per event type through SdkEventHook.eventReporter, with the type and
     * several stored device identifiers. Four types are excluded outright. A stored boolean keyed
     * by a prefix plus the type stops repeats. That flag is written only after a send, so while no
     * reporter is registered the type is tried again on each call.
     */
    private void reportkafka(String type) {
        if (!StringDecoder.decode(new byte[]{}, 250).equals(type) &&
                !StringDecoder.decode(new byte[]{}, 218).equals(type) &&
                !TextUtil.decode(new byte[]{}, 153).equals(type) &&
                !StringDecoder.decode(new byte[]{}, 24).equals(type)) {
            String kafkaKey = StringDecoder.decode(new byte[]{}, 83) + type;
            if (MmkvStore.getBoolean2(kafkaKey, false)) {
                LogUtils.log(TextUtil.decode(new byte[]{}, 56), type + TextUtil.decode(new byte[]{}, 55));
                return;
            }

            if(SdkEventHook.eventReporter != null) {
                HashMap<String, String> eventParam = new HashMap<>();
                eventParam.put(StringDecoder.decode(new byte[]{}, 84), type);
                String androidDeviceId = DeviceInfo.readStringPref();
                eventParam.put(StringDecoder.decode(new byte[]{}, 30), androidDeviceId);
                String serialValue = DeviceInfo.getCachedSerial();
                eventParam.put(TextUtil.decode(new byte[]{}, 247), serialValue);
                String isiStr= DeviceInfo.getStoredImsi();
                eventParam.put(StringDecoder.decode(new byte[]{}, 218), isiStr);
                String orderNo= DeviceInfo.getStoredSessionId();
                eventParam.put(StringDecoder.decode(new byte[]{}, 156), orderNo);
                SdkEventHook.eventReporter.sendEvent(AdSdkManager.getSdkInstance().getContext(), StringDecoder.decode(new byte[]{}, 153), eventParam);
                MmkvStore.putBoolean2(kafkaKey, true);
            }

        } else {
            LogUtils.log(TextUtil.decode(new byte[]{}, 49), TextUtil.decode(new byte[]{}, 226));
        }
    }

    /**
     * Starts the channel lookup off the calling thread; ChannelResponseCallback later calls
     * setBuyChannel with the result. The constructor takes the account id before the channel, the
     * reverse of this method's parameter order.
     */
    private void oppoStoreAccountIdHandle(final String channleName, final String accountId) {
        TaskExecutor.getInstance().execute(new ChannelRequestTask(this, accountId, channleName));
    }

    /**
     * Reads five fields from an attribution result. Ids that isAllNumStr accepts are stored under
     * Constants keys, and a stored int is set to 1. The channel name then picks the path: if its
     * lower-case form contains a given substring and no uuid is stored, ss1 goes to the network
     * lookup. Otherwise the channel and ss are reported directly, the listener finishes and a flag
     * is stored.
     */
    private void parseJson(JSONObject object) {
        try {
            LogUtils.log(TextUtil.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 38) + object.toString());
            if (object == null) return;
            String ss = object.optString(StringDecoder.decode(new byte[]{}, 16));
            String ss1 = object.optString(StringDecoder.decode(new byte[]{}, 94));
            String ss2 = object.optString(TextUtil.decode(new byte[]{}, 59));
            String ss3 = object.optString(StringDecoder.decode(new byte[]{}, 102));
            String channelName = object.optString(TextUtil.decode(new byte[]{}, 108));
            // One exact channel value is swapped for another before anything is stored or
            // compared, so the substring test below sees the replacement.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 155), channelName)) {
                channelName = TextUtil.decode(new byte[]{}, 74);
            }


            // Each id is stored only when accepted; a rejected or empty value leaves any earlier
            // stored value untouched.
            if (isAllNumStr(ss2)) {
                MmkvStore.putString2(Constants.decodedConst143, ss2);
            }
            if (isAllNumStr(ss3)) {
                MmkvStore.putString2(Constants.decodedConst46, ss3);
            }
            if (isAllNumStr(ss1)) {
                MmkvStore.putString2(Constants.decodedConst84, ss1);
            }
            MmkvStore.putInt2(StringDecoder.decode(new byte[]{}, 255), 1);
            // optString gives an empty string for a missing key, so channelName is not null here
            // and toLowerCase cannot throw on it.
            String lowerChannelName = channelName.toLowerCase();
            String uuid = DeviceInfo.getStoredUuid();
            LogUtils.log(TextUtil.decode(new byte[]{}, 206), TextUtil.decode(new byte[]{}, 121) + lowerChannelName + TextUtil.decode(new byte[]{}, 66) + uuid);
            // Once a uuid is stored, every later result takes the direct-report branch even for a
            // matching channel.
            if (lowerChannelName.contains(StringDecoder.decode(new byte[]{}, 246)) && TextUtils.isEmpty(uuid)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 201));
                oppoStoreAccountIdHandle(channelName, ss1);
            } else {
                LogUtils.log(TextUtil.decode(new byte[]{}, 48), TextUtil.decode(new byte[]{}, 98));
                AdSdkManager.getSdkInstance().reportEvent(channelName, ss, 0);

                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 141), TextUtil.decode(new byte[]{}, 33));
                }

                MmkvStore.putBoolean2(StringDecoder.decode(new byte[]{}, 186), true);
            }


        } catch (Throwable cc) {
            cc.printStackTrace();
            LogUtils.debugMessage(TextUtil.decode(new byte[]{}, 60), TextUtil.decode(new byte[]{}, 72) + cc);
        }
    }

    /**
     * Accepts a non-empty string in one of two ways. Either the whole string matches one pattern,
     * or it starts with a given prefix and the rest matches another pattern. Null or empty input
     * returns false. substring(1) drops only the first character, whatever the prefix's length.
     */
    private boolean isAllNumStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(TextUtil.decode(new byte[]{}, 86))) {
                String newStr = str.substring(1, str.length());
                if (newStr.matches(TextUtil.decode(new byte[]{}, 5))) {
                    return true;
                }
            } else {
                if (str.matches(StringDecoder.decode(new byte[]{}, 137))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static, so it is shared by all instances and read directly by ChannelResponseCallback. Every
     * onFinish call site checks it for null first, so leaving it unset only skips the
     * notification.
     */
    static OnSuccessCallback mSolarAttributionResultListener;

    public static void setSolarAttributionResultListener(OnSuccessCallback listener) {
        mSolarAttributionResultListener = listener;
    }

    /**
     * Entry point for event names from the stats listener. For one name, compared ignoring case, a
     * stored int is read. If it is 0, the name is replaced with another and an int is stored as 1.
     * Any other value ends the call without tracking. The event is then queued or tracked
     * depending on isSolarInitSuccess.
     */
    private void reportTj(String keykind) {
        if (keykind.equalsIgnoreCase(TextUtil.decode(new byte[]{}, 168))) {
            int isfirst = MmkvStore.getInt3(StringDecoder.decode(new byte[]{}, 65), 0);
            if (isfirst == 0) {
                keykind = TextUtil.decode(new byte[]{}, 36);
                MmkvStore.putInt2(StringDecoder.decode(new byte[]{}, 68), 1);
            } else {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 215));
                return;
            }

        }
        if (!isSolarInitSuccess) {
            if (eventQueue != null) {
                eventQueue.add(keykind);
            }
        } else {
            trackSoarEngine(keykind);
        }
        // Runs whether the event was queued or tracked, so the one-time report does not wait for
        // SDK initialisation.
        reportkafka(keykind);
    }

    /**
     * Maps an event name to an SDK call, comparing names ignoring case. One name becomes a
     * register event, another a purchase event built from fixed arguments, and anything else a
     * custom event under its own name. Exceptions are printed and swallowed, so one failing event
     * does not stop the replay loop in the init callback.
     */
    private void trackSoarEngine(String eventName) {
        try {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 124) + eventName);
            if (eventName.equalsIgnoreCase(TextUtil.decode(new byte[]{}, 17))) {
                SERegisterEventModel registerEventModel = new SERegisterEventModel(TextUtil.decode(new byte[]{}, 137), TextUtil.decode(new byte[]{}, 128), null);
                SolarEngineManager.getInstance().trackAppRegister(registerEventModel);
            } else if (eventName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 241))) {
                SEPurchaseEventModel seModel = new SEPurchaseEventModel("", 1.0, TextUtil.decode(new byte[]{}, 70), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(seModel);
            } else {
                SECustomEventModel customEventModel = new SECustomEventModel(eventName, null, null);
                SolarEngineManager.getInstance().track(customEventModel);
            }
        } catch ( Throwable th ) {
            th.printStackTrace();
        }
    }

    /**
     * These base-class hooks are left empty; this bridge acts only through the listeners
     * registered in init and the SDK callbacks.
     */
    @Override
    public void event(Context context, String data) {

    }

    @Override
    public void event(Context context, String key, String value) {

    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> eventMap) {

    }

    @Override
    public boolean init(final Context context) {

        LogUtils.log(StringDecoder.decode(new byte[]{}, 43), TextUtil.decode(new byte[]{}, 188));
        DeviceInfo.putJsonValue(TextUtil.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 69));

        StatsManager.shared().addEventListener(new ErrorCallback() {
            @Override
            public void onError(String error) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 12) + error);
                // Only an empty error or one exact value starts initialisation; other error text
                // is just logged. preInit gets the metadata channel id first, and
                // initSDKAndAttribution then uses the same id as the app key.
                if (TextUtils.isEmpty(error) || TextUtils.equals(TextUtil.decode(new byte[]{}, 11), error)) {
                    final String channelId = DeviceUtils.getMetaDataString(AdSdkManager.getSdkInstance().getContext(), StringDecoder.decode(new byte[]{}, 13));
                    SolarEngineManager.getInstance().preInit(context, channelId);
                    LogUtils.log(TextUtil.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 104) + channelId);
                    initSDKAndAttribution(context, channelId);
                }
            }
        });
        //开启事件监听
        StatsManager.shared().attachListener(TextUtil.decode(new byte[]{}, 171), new PairCallback() {
            @Override
            public void accept(String type, String detail) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 213), TextUtil.decode(new byte[]{}, 9) + type + TextUtil.decode(new byte[]{}, 161) + detail);
                // Only one event type is forwarded; for it, detail is the event name handed to
                // reportTj.
                if (type.equals(StringDecoder.decode(new byte[]{}, 15))) {
                    reportTj(detail);
                }
            }
        });
        return true;
    }

    @Override
    public void pay(double cash, String iapId, int count, double iapPrice, int number) {

    }

    @Override
    public void pay(double cash, double paidAmount, int coinBalanceAmount) {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

    }

    @Override
    public void onDestroy(Activity act) {

    }

    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Package-private so ChannelResponseCallback can report its result. The second argument is the
     * looked-up value, or an empty string on any failure, and it is reported with 0 as the third
     * argument, like the direct path in parseJson.
     */
    final void setBuyChannel(String channel, String totalFee) {
        AdSdkManager.getSdkInstance().reportEvent(channel, totalFee, 0);
    }
}
