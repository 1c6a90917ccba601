/*
 * Adapts the app's analytics interface, inherited from AnalyticsBase, onto the Umeng SDK. Game
 * calls such as pay, buy, bonus and level progress go straight to UMGameAgent, while generic
 * events, page tracking, profile and lifecycle calls go to MobclickAgent. applicationOnCreate
 * pre-initialises UMConfigure, and init later starts AnalyticsReporter once. The inited flag is
 * the only shared state: resume, pause and destroy reach MobclickAgent only after init has run.
 * Several hooks are left empty.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.util.StringPool;
import com.velraria.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.midavio.AnalyticsReporter;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.sdk.analytics.AnalyticsBase;
import app.strings.codec.base.impl.StringDecoder;
import app.storage.LogUtils;
import app.storage.DeviceUtils;

public class AnalyticsProxy extends AnalyticsBase {
    public static final String TAG = StringPool.decode(new byte[]{}, 103);
    /**
     * Set by init and checked by onResume, onPause and onDestroy, so lifecycle reports are dropped
     * until init has been called; nothing sets it back to false.
     */
    private boolean inited = false;

    /**
     * Returns a two-slot array with the general device id in slot 0 and the MAC in slot 1, both
     * read through DeviceConfig. With a null context both slots stay null. If the first lookup
     * throws, the empty catch leaves both null; if only the second throws, slot 1 stays null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] info = new String[2];
        if (context != null) {
            try {
                info[0] = DeviceConfig.getDeviceIdForGeneral(context);
                info[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return info;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void applicationOnCreate(Application application) {
        // preInit takes an app key read from the application's manifest meta-data and the channel
        // reported by DeviceInfo; AnalyticsReporter.init is only called later, from init.
        UMConfigure.preInit(application, DeviceUtils.getMetaDataString(application, StringDecoder.decode(new byte[]{}, 29)), DeviceInfo.getChannel());
    }

    @Override
    public void bonus(double coin, int trigger) {
        UMGameAgent.bonus(coin, trigger);
    }

    @Override
    public void bonus(String item, int number, double price, int trigger) {
        UMGameAgent.bonus(item, number, price, trigger);
    }

    @Override
    public void buy(String item, int number, double price) {
        UMGameAgent.buy(item, number, price);
    }

    @Override
    public void event(Context context, String eventId) {
        // Delegates with a null map, so the three-argument overload relies on whatever
        // buildBaseParams returns for null.
        this.event(context, eventId, (HashMap) null);
    }

    @Override
    public void event(Context context, String eventId, String value) {
        HashMap<String, String> map = new HashMap<>();
        // The event id doubles as the key of its single parameter; for example, event(ctx, "open",
        // "home") sends the map {open=home}.
        map.put(eventId, value);
        this.event(context, eventId, map);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> map) {
        // The raw HashMap type is what lets an Integer be stored below alongside the string
        // values.
        HashMap params = AnalyticsReporter.buildBaseParams(map);
        LogUtils.logDebug(StringPool.decode(new byte[]{}, 167), StringPool.decode(new byte[]{}, 226) + eventId + StringDecoder.decode(new byte[]{}, 176) + params);
        // For one specific event id carrying a specific key, the string value is replaced by its
        // parsed int under another key, so the SDK receives a number rather than text.
        if (TextUtils.equals(eventId, StringPool.decode(new byte[]{}, 73)) && params.containsKey(StringDecoder.decode(new byte[]{}, 98))) {
            try {
                String rawValue = (String) params.get(StringDecoder.decode(new byte[]{}, 137));
                // The old key is removed before parseInt runs. If parsing throws on null or
                // non-numeric text, the event still goes out, but without that value.
                params.remove(StringDecoder.decode(new byte[]{}, 79));
                params.put(StringPool.decode(new byte[]{}, 190), Integer.parseInt(rawValue));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Both send paths below use the filtered id, not the raw eventId.
        String filteredId = AnalyticsReporter.filterAllowedChars(eventId);
        LogUtils.logDebug(StringPool.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 66) + filteredId);
        // An empty parameter map is sent with plain onEvent instead of onEventObject.
        if (params.size() == 0) {
            MobclickAgent.onEvent(context, filteredId);
        } else {
            MobclickAgent.onEventObject(context, filteredId, params);
        }

    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> map, int value) {
        // Unlike event, the id and map reach the SDK as given, with no base parameters added and
        // no character filtering.
        MobclickAgent.onEventValue(context, eventId, map, value);
    }

    @Override
    public void failLevel(String level, String extra) {
        // The extra argument is ignored; only the level name is reported.
        UMGameAgent.failLevel(level);
    }

    @Override
    public void finishLevel(String level, String extra) {
        // The extra argument is ignored here as well.
        UMGameAgent.finishLevel(level);
    }

    @Override
    public boolean init(Context context) {
        // AnalyticsReporter.init runs only on the first call. Later calls just mark the proxy as
        // inited, and the result is true every time.
        if (!this.inited) {
            AnalyticsReporter.init(context);
        }

        this.inited = true;
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!this.inited) {
            return;
        }

        // Reached only after init; every destroyed activity that forwards here tells MobclickAgent
        // the process is being killed.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause(Activity activity) {
        if (!this.inited) {
            return;
        }

        MobclickAgent.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (!this.inited) {
            return;
        }

        MobclickAgent.onResume(activity);
    }

    @Override
    public void pay(double money, double coin, int source) {
        // source is translated by convertPayType: for example, 5 becomes 25, 120 becomes 70, and 0
        // or 200 become 1.
        UMGameAgent.pay(money, coin, convertPayType(source));
    }

    @Override
    public void pay(double money, String item, int number, double price, int source) {
        // The same source translation applies as in the two-amount pay; 149, the top of the second
        // range, becomes 99.
        UMGameAgent.pay(money, item, number, price, convertPayType(source));
    }

    @Override
    public void profileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    @Override
    public void profileSignIn(String provider, String id) {
        MobclickAgent.onProfileSignIn(provider, id);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> events) {
        MobclickAgent.setFirstLaunchEvent(context, events);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void use(String item, int number, double price) {
        UMGameAgent.use(item, number, price);
    }

    // Maps 1..29 to 21..49 and 100..149 to 50..99; anything else falls back to 1.
    private static int convertPayType(int type) {
        int converted;
        if (type >= 1 && type <= 29) {
            converted = type + 20;
        } else if (type >= 100 && type < 150) {
            converted = type + 50 - 100;
        } else {
            converted = 1;
        }

        return converted > 0 && converted < 100 ? converted : 1;
    }
}
