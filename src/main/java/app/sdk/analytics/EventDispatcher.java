/*
 * Fans out app lifecycle, economy, level, profile and custom analytics calls to a list of
 * AnalyticsBase listeners, whose class names are read from XML assets when
 * applicationAttachBaseContext runs. Calls that carry a parameter map are queued in pendingEvents
 * and delivered by a background thread started in init, which adds session-time fields before
 * forwarding. Many calls also forward a key event to AdSdkManager when that class can be reached.
 * Listeners must be loaded before init or any forwarding call, or those calls reach no one.
 */
package app.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.util.StringUtil;
import com.velraria.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import analytics.report.net.config.AdSdkManager;
import app.core.singleton.Singleton;
import app.storage.AssetLoader;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.TimeTracker;
import app.config.ConfigManager;
import app.common.util.AppContextHolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import static app.common.text.codec.impl.TextDecoder.decodeString;

/**
 * One shared instance through Singleton.getInstance; fields hold queue, listener and probe state
 * for the whole process.
 */
public class EventDispatcher extends Singleton {
    public static final String TAG = StringUtil.decodeString(new byte[]{},230);

    /**
     * Guarded by its own monitor; each entry pairs an event id with a private copy of its argument
     * map, added by event(Context, String, HashMap) and drained by dispatchThread.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    /**
     * Filled only by loadListenerClass, in the order the class names were found; every forwarding
     * method walks it in that order.
     */
    private final List<AnalyticsBase> listeners = new ArrayList<AnalyticsBase>();
    /**
     * Probe result for AdSdkManager: -1 not yet checked, 0 unavailable, 1 available.
     */
    private int behaviorState = -1;
    /**
     * Makes init's body run once, which also keeps dispatchThread.start from being called a second
     * time, which Thread would reject.
     */
    private boolean initialized = false;
    // Drains the queued events in the background; woken up by notify() in event()
    private Thread dispatchThread = new Thread() {
        @Override
        public void run() {
            // No Runnable was given, so Thread.run does nothing; the loop below is the thread's
            // work.
            super.run();
            // Reused across iterations and cleared after each send.
            ArrayList<Map.Entry<String, HashMap<String, String>>> temp = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    // Takes the whole queue under the lock, so producers wait only for the copy
                    // and never for listener delivery.
                    synchronized(pendingEvents) {
                        temp.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    // Sending happens outside the pendingEvents lock, so new events can be queued
                    // meanwhile.
                    if (temp.size() > 0) {
                        sendEvents(AppContextHolder.getInstance().getApplication(), temp);
                        temp.clear();
                    }
                    // Rechecks under the same monitor that event() uses for notify, so an event
                    // queued during sending keeps the thread from waiting.
                    synchronized (dispatchThread) {
                        if (pendingEvents.isEmpty()) {
                            dispatchThread.wait();
                        }
                    }
                    // Waits 200 ms after waking, so events queued close together go out in one
                    // batch.
                    Thread.sleep(200);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    String msg = decodeString(new byte[]{},247) + throwable;
                    LogUtils.debugMessage(decodeString(new byte[]{}, 50), msg);
                }
            }
        }
    };

    public static EventDispatcher getInstance() {
        return Singleton.getInstance(EventDispatcher.class);
    }

    /**
     * Forwards to each listener in load order; an exception from one listener skips the rest and
     * reaches the caller.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsBase listener : listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsBase listener : listeners) {
            listener.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsBase listener : listeners) {
            listener.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsBase listener : listeners) {
            listener.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsBase listener : listeners) {
            listener.onResume(activity);
        }
    }

    /**
     * Loads listeners first, so they exist before they receive this and later calls.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        loadListeners(application);
        for (AnalyticsBase listener : listeners) {
            listener.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsBase listener : listeners) {
            listener.applicationOnCreate(application);
        }
    }

    public void bonus(double coins, int type) {
        for (AnalyticsBase listener : listeners) {
            listener.bonus(coins, type);
        }
    }

    public void bonus(String items, int number, double money, int type) {
        for (AnalyticsBase listener : listeners) {
            listener.bonus(items, number, money, type);
        }
    }

    public void buy(String items, int number, double price) {
        for (AnalyticsBase listener : listeners) {
            listener.buy(items, number, price);
        }
    }

    /**
     * A throwing listener stops delivery to later listeners, but the error is only printed.
     */
    public void crashUpload(String s, HashMap<String, Object> map) {
        try {
            for (AnalyticsBase listener : listeners) {
                listener.crashUpload(s, map);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Ids beginning with a decoded prefix are rerouted with an empty map through the background
     * queue and sendEvents; all others go straight to listeners and to reportKeyEvent with no map,
     * on the calling thread.
     */
    public void event(Context context, String eventId) {
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(decodeString(new byte[]{},251))) {
            event(context, eventId, new HashMap<String, String>());
        } else {
            for (AnalyticsBase listener : listeners) {
                listener.event(context, eventId);
            }
            reportKeyEvent(eventId, null);
        }
    }

    /**
     * A null label falls back to the two-argument form; otherwise the key event carries a
     * one-entry map, so event(ctx, "open", "home") reports {"open"="home"}.
     */
    public void event(Context context, String eventId, String label) {
        if (label == null) {
            event(context, eventId);
            return;
        }
        for (AnalyticsBase listener : listeners) {
            listener.event(context, eventId, label);
        }
        HashMap<String, String> tempMap = new HashMap<String, String>(1);
        tempMap.put(eventId, label);
        reportKeyEvent(eventId, tempMap);
    }

    /**
     * Queues a copy of args, so later additions of session fields never touch the caller's map; a
     * null args makes the copy throw, which is caught and logged, and the event is dropped.
     */
    public void event(Context context, String eventId, HashMap<String, String> args) {
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventId, new HashMap<String, String>(args)));
            }
            synchronized (dispatchThread) {
                // notify must be called while holding dispatchThread's monitor, or Java throws
                // IllegalMonitorStateException.
                dispatchThread.notify();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = StringUtil.decodeString(new byte[]{},231) + throwable;
            LogUtils.debugMessage(StringUtil.decodeString(new byte[]{}, 10), msg);
        }

    }

    /**
     * Runs on dispatchThread; an exception on any event ends the whole batch, and the remaining
     * entries are then cleared by the loop.
     */
    private void sendEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> temp) {
        try {
            if (!temp.isEmpty()) {
                Iterator<Map.Entry<String, HashMap<String, String>>> it = temp.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, HashMap<String, String>> event = it.next();
                    String eventId = event.getKey();
                    HashMap<String, String> args = event.getValue();
                    // Adds the time fields to the queued map before it is copied, so tempArgs
                    // carries them to listeners and the ad SDK.
                    sdkExtendParameters(eventId, args);
                    HashMap<String, String> tempArgs = new HashMap<String, String>(args);
                    String TAG = StringUtil.decodeString(new byte[]{},128);
                    LogUtils.debugTagged(TAG, decodeString(new byte[]{},192) + eventId);
                    for (AnalyticsBase listener : listeners) {
                        listener.event(application.getApplicationContext(), eventId, tempArgs);
                    }
                    reportKeyEvent(eventId, tempArgs);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = StringUtil.decodeString(new byte[]{},95) + throwable;
            LogUtils.debugMessage(decodeString(new byte[]{}, 112), msg);
        }
    }

    /**
     * Goes to listeners only; nothing is reported to the ad SDK.
     */
    public void eventValue(Context context, String s, HashMap<String, String> hashMap, int i) {
        for (AnalyticsBase listener : listeners) {
            listener.eventValue(context, s, hashMap, i);
        }
    }

    /**
     * The key is a decoded prefix plus s, built by the same decodeString call as in startLevel; s1
     * goes to listeners only.
     */
    public void failLevel(String s, String s1) {
        for (AnalyticsBase listener : listeners) {
            listener.failLevel(s, s1);
        }
        reportKeyEvent(StringUtil.decodeString(new byte[]{},254) + s, null);
    }

    public void finishLevel(String s, String s1) {
        for (AnalyticsBase listener : listeners) {
            listener.finishLevel(s, s1);
        }
        reportKeyEvent(decodeString(new byte[]{},51) + s, null);
    }

    /**
     * Starts the dispatch thread, then initializes listeners, then sends the start events through
     * event(Context, String), so the prefix check there decides whether they are queued.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            if (dispatchThread != null) {
                dispatchThread.start();
            }
            for (AnalyticsBase listener : listeners) {
                listener.init(context);
            }

            // When the stored int is 0, its default, it writes 1 under a decoded key and sends one
            // extra event.
            int storedFlag = MmkvStore.getInt3(decodeString(new byte[]{},243), 0);
            if (storedFlag == 0) {
                MmkvStore.putInt2(StringUtil.decodeString(new byte[]{},26), 1);
                event(context, decodeString(new byte[]{},82));
            }

            // Sent on every first init call.
            event(context, StringUtil.decodeString(new byte[]{},72));
        }
    }

    /**
     * Adds four device readings as strings, turning numbers into text with + ""; a non-null params
     * map is changed in place and is seen by the caller. Delivery is direct, not queued, and not
     * reported to the ad SDK.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        String wifiStatus = DeviceInfo.getWifiSsid();
        params.put(StringUtil.decodeString(new byte[]{},215), wifiStatus);

        String volumeLevel = DeviceInfo.getVolume() + "";
        params.put(decodeString(new byte[]{},172), volumeLevel);

        String chargingStatus = DeviceInfo.getChargingStatus() + "";
        params.put(StringUtil.decodeString(new byte[]{},137), chargingStatus);

        String batteryLevel = DeviceInfo.getBatteryLevel() + "";
        params.put(StringUtil.decodeString(new byte[]{},159), batteryLevel);

        // Call each listener's event method with the modified parameters
        for (AnalyticsBase listener : listeners) {
            listener.event(context, event, params);
        }
    }

    public void onPageEnd(String s) {
        for (AnalyticsBase listener : listeners) {
            listener.onPageEnd(s);
        }
    }

    public void onPageStart(String s) {
        for (AnalyticsBase listener : listeners) {
            listener.onPageStart(s);
        }
    }

    /**
     * Forwarded to listeners only, like the other purchase and profile calls below.
     */
    public void pay(double cash, double coins, int type) {
        for (AnalyticsBase listener : listeners) {
            listener.pay(cash, coins, type);
        }
    }

    public void pay(double cash, String items, int number, double price, int type) {
        for (AnalyticsBase listener : listeners) {
            listener.pay(cash, items, number, price, type);
        }
    }

    public void profileSignIn(String uid) {
        for (AnalyticsBase listener : listeners) {
            listener.profileSignIn(uid);
        }
    }

    public void profileSignIn(String provider, String uid) {
        for (AnalyticsBase listener : listeners) {
            listener.profileSignIn(provider, uid);
        }
    }

    public void profileSignOff() {
        for (AnalyticsBase listener : listeners) {
            listener.profileSignOff();
        }
    }

    public void realTimeUpload(String s, HashMap<String, Object> map) {
        try {
            for (AnalyticsBase listener : listeners) {
                listener.realTimeUpload(s, map);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Acts only on ids that begin with a decoded prefix. At 55 s it stores "40", a flag and
     * "55000"; at 12 s it stores "12" under another key and "12000". The millisecond field is
     * never capped. A null args throws, and the throw is caught.
     */
    public void sdkExtendParameters(String eventId, HashMap<String, String> args) {
        try {
            if (TextUtils.isEmpty(eventId) || !eventId.startsWith(StringUtil.decodeString(new byte[]{},232))) {
                return;
            }
            int seconds = TimeTracker.obtain().getSecondsSinceSessionStart();
            // Values above 40 are capped and flagged
            if (seconds > 40) {
                args.put(decodeString(new byte[]{},75), 40 + "");
                args.put(decodeString(new byte[]{},32), StringUtil.decodeString(new byte[]{},190));
            } else {
                args.put(decodeString(new byte[]{},242), seconds + "");
            }
            args.put(StringUtil.decodeString(new byte[]{},16), seconds * 1000 + "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsBase listener : listeners) {
            listener.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> x) {
        for (AnalyticsBase listener : listeners) {
            listener.setFirstLaunchEvent(context, x);
        }
    }

    public void setOpenGLContext(GL10 context) {
        for (AnalyticsBase listener : listeners) {
            listener.setOpenGLContext(context);
        }
    }

    /**
     * The key is a decoded prefix followed by the level number, so level 7 appends "7".
     */
    public void setPlayerLevel(int level) {
        for (AnalyticsBase listener : listeners) {
            listener.setPlayerLevel(level);
        }
        reportKeyEvent(StringUtil.decodeString(new byte[]{},178) + level, null);
    }

    public void startLevel(String s) {
        for (AnalyticsBase listener : listeners) {
            listener.startLevel(s);
        }
        reportKeyEvent(decodeString(new byte[]{},254)+ s, null);
    }

    public void trackCommonParameter(Map<String, Object> params) {
        for (AnalyticsBase listener : listeners) {
            listener.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String parameter) {
        for (AnalyticsBase listener : listeners) {
            listener.trackCustomParameter(parameter);
        }
    }

    public void use(String items, int number, double price) {
        for (AnalyticsBase listener : listeners) {
            listener.use(items, number, price);
        }
    }

    /**
     * The first call probes AdSdkManager.getInstance; if that throws (for example when the class
     * is absent), the state stays 0 and later calls never report or probe again. events may be
     * null.
     */
    public void reportKeyEvent(String key, HashMap<String, String> events) {
        // Checks once whether the ad SDK is available
        if (behaviorState == -1) {
            behaviorState = 0;
            try {
                AdSdkManager.getInstance();
                behaviorState = 1;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (behaviorState == 1) {
            AdSdkManager.getInstance().keyBehaviorEvent(key, events);
        }
    }

    /**
     * Reads a list of XML strings from assets named by a config value; an empty or null list
     * leaves no listeners. From each root, the text of the first element with a decoded tag
     * becomes a class name, and duplicates are dropped. A parse error stops reading the remaining
     * assets, but names already collected are still loaded.
     */
    private void loadListeners(Context context) {
        List<String> nameList = new ArrayList<String>();
        try {
            List<String> assetList = AssetLoader.loadAssetList(context, ConfigManager.getInstance6().getValue(decodeString(new byte[]{},255)));
            if (assetList == null || assetList.size() == 0) {
                return;
            }

            for (String xml : assetList) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Turns off entity expansion and external entities; parsers lacking these features
                // keep their defaults.
                factory.setExpandEntityReferences(false);
                try {
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // Parser does not support these features
                }
                // getBytes uses the platform default charset.
                Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
                Element root = doc.getDocumentElement();
                if (root != null) {
                    NodeList nodeList = root.getElementsByTagName(decodeString(new byte[]{},9));
                    // item(0) is null when no element matches, which the check below skips.
                    Element node = (Element) nodeList.item(0);
                    if (node != null && !nameList.contains(node.getTextContent())) {
                        nameList.add(node.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for (String name : nameList) {
            loadListenerClass(name, context);
        }
    }

    /**
     * Loads through this class's own class loader. Only AnalyticsBase subtypes are created, via
     * their no-argument constructor. Any failure, such as a missing class or constructor, is
     * ignored and no listener is added.
     */
    private void loadListenerClass(String name, Context context) {
        if (name == null) {
            return;
        }
        ClassLoader loader = getClass().getClassLoader();
        try {
            Class<?> clazz = AnalyticsBase.class;
            Class<?> c = loader.loadClass(name);
            if (clazz.isAssignableFrom(c)) {
                AnalyticsBase base = (AnalyticsBase) c.newInstance();
                listeners.add(base);
            }
        } catch (Exception e) {
        }
    }
}
