/*
 * Dispatches app events against a key whitelist and keeps per-tag state in MmkvStore.
 * setAllowedKeys and setListener must be called first: until a non-empty key list is set,
 * dispatchEvent drops every tag and processEvent never notifies the listener. dispatchEvent stores
 * a flag and the current time for each allowed tag before notifying the listener. processEvent
 * handles only one decoded event name, bumping counters keyed by a tag from its params and then
 * forwarding to the listener if that name is allowed.
 */
package app.event;

import android.text.TextUtils;

import com.k.y.ByteDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.lib.base.common.text.StringDecoder;
import app.storage.MmkvStore;
import app.storage.LogUtils;

/**
 * 事件分发
 */
public class EventDispatcher {

    public static final String logTag = StringDecoder.decode(new byte[]{}, 23);

    /**
     * Created lazily on the first getInstance call.
     */
    private static EventDispatcher instance;
    /**
     * Null until setAllowedKeys gets a non-empty list; the caller's list is kept by reference, so
     * later changes to it show through.
     */
    private ArrayList<String> allowedKeys = null;
    /**
     * Stays null until a non-null listener is set; a null argument never clears it.
     */
    private RemoteConfig.ResultListener listener;

    /**
     * @param params 事件参数
     */
    private void incrementCounter(HashMap<String, String> params) {
        String type = ByteDecoder.decode(new byte[]{}, 129) + params;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 255), type);
        String tag = params.get(StringDecoder.decode(new byte[]{}, 202));
        // Reads the stored count, which is 0 when absent, and writes that count plus one under a
        // key built from the tag, so a first event stores 1.
        int pageCount = MmkvStore.getInt3(StringDecoder.decode(new byte[]{}, 41) + tag, 0);
        MmkvStore.putInt2(ByteDecoder.decode(new byte[]{}, 121) + tag, pageCount + 1);
    }

    /**
     * 参数有效时累加计数
     */
    private void recordValidEvent(HashMap<String, String> params) {
        String type = ByteDecoder.decode(new byte[]{}, 182) + params;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 10), type);
        String tag = params.get(StringDecoder.decode(new byte[]{}, 60));
        String adId = params.get(StringDecoder.decode(new byte[]{}, 6));
        // Counts only when the ad id is non-empty and differs from a decoded sentinel value.
        if (!TextUtils.isEmpty(adId) && !ByteDecoder.decode(new byte[]{}, 80).equals(adId)) {
            int pageCount = MmkvStore.getInt3(StringDecoder.decode(new byte[]{}, 119) + tag, 0);
            MmkvStore.putInt2(StringDecoder.decode(new byte[]{}, 130) + tag, pageCount + 1);
        }
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public void setAllowedKeys(ArrayList<String> keys) {
        String message = StringDecoder.decode(new byte[]{}, 132) + keys.toString();
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 72), message);
        // Null or empty lists are ignored, which keeps any earlier whitelist.
        if (keys != null && keys.size() > 0) {
            allowedKeys = keys;
        }
    }

    public void setListener(RemoteConfig.ResultListener listener) {
        String message = ByteDecoder.decode(new byte[]{}, 180) + listener;
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 97), message);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void dispatchEvent(String tag, HashMap<String, String> params) {
        LogUtils.logDebug(ByteDecoder.decode(new byte[]{}, 103), ByteDecoder.decode(new byte[]{}, 4) + tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Unknown tags and a missing whitelist both stop here without touching storage or the
        // listener.
        if (allowedKeys == null || !allowedKeys.contains(tag)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 84), ByteDecoder.decode(new byte[]{}, 119));
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The flag and the timestamp are written before the listener is called.
        MmkvStore.putBoolean2(StringDecoder.decode(new byte[]{}, 201) + tag, true);
        MmkvStore.putLong2(StringDecoder.decode(new byte[]{}, 136) + tag, currentTimeMillis);
        if (listener != null) {
            listener.onResult(tag, params);
        }
    }

    public void processEvent(String eventName, HashMap<String, String> params) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 247) + eventName + StringDecoder.decode(new byte[]{}, 182) + params);
        // Params must be non-null because both helpers read from them; the whitelist check below
        // uses eventName, not the tag taken from params.
        if (ByteDecoder.decode(new byte[]{}, 238).equals(eventName) && params != null) {
            incrementCounter(params);
            recordValidEvent(params);

            if (allowedKeys != null && allowedKeys.contains(eventName)) {
                if (listener != null) {
                    listener.onResult(eventName, params);
                }
            }
        }
    }
}
