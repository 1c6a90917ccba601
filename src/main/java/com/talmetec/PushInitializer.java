/*
 * Configures a push provider held by AppInitializer, in the app's main process only, and routes
 * every event it reports into the analytics EventDispatcher. initSuperPush enables push only when
 * the stored version code equals 1, installs an EventSink, and then calls the provider's init.
 * reInit skips those steps and asks the same provider to re-initialise.
 */
package com.talmetec;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.util.StringPool;
import com.velraria.DeviceInfo;

import java.util.HashMap;

import app.analytics.events.EventSink;
import app.analytics.events.AppInitializer;
import app.sdk.analytics.EventDispatcher;
import app.storage.ProcessUtils;
import app.storage.LogUtils;
import app.strings.codec.base.impl.StringDecoder;

public class PushInitializer {
    private final String TAG;

    public PushInitializer() {
        this.TAG = StringDecoder.decode(new byte[]{}, 201);
    }

    public void init(Context context) {
        LogUtils.debugTagged(StringPool.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 111));
        this.initSuperPush(context);
    }

    public void reInit(Context context) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 43), StringPool.decode(new byte[]{}, 233));
        AppInitializer.holder.getProvider().reInit(context);
    }

    private void initSuperPush(final Context context) {
        // Calls from any other process return here, so the provider is configured and started only
        // from the main process.
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }

        int versionCode = DeviceInfo.getStoredVersionCode();
        boolean enabled;
        // Only a stored version code of exactly 1 turns push on; every other value keeps it off.
        if (versionCode == 1) {
            enabled = true;
        } else {
            enabled = false;
        }

        String message = StringPool.decode(new byte[]{}, 233) + enabled;
        LogUtils.debugTagged(StringPool.decode(new byte[]{}, 11), message);
        AppInitializer.InitializerHolder holder = AppInitializer.holder;
        holder.getProvider().setPushEnabled(enabled);
        // The sink turns each name/value pair into a two-entry map and sends it as one of two
        // events.
        holder.getProvider().setEventSink(new EventSink() {
            @Override
            public void send(@NonNull String name, @NonNull String value) {
                String logMessage = StringDecoder.decode(new byte[]{}, 248) + name + StringDecoder.decode(new byte[]{}, 5) + value;
                LogUtils.debugTagged(StringPool.decode(new byte[]{}, 88), logMessage);
                HashMap<String, String> map = new HashMap<>();
                map.put(StringPool.decode(new byte[]{}, 213), name);
                map.put(StringPool.decode(new byte[]{}, 156), value);
                // A fixed prefix on value alone picks the event id: without the prefix the first
                // id is used, with it the second; name plays no part in the choice.
                if (!value.startsWith(StringDecoder.decode(new byte[]{}, 249))) {
                    LogUtils.debugTagged(StringPool.decode(new byte[]{}, 130), StringPool.decode(new byte[]{}, 157));
                    EventDispatcher.getInstance().event(context, StringDecoder.decode(new byte[]{}, 162), map);
                } else {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 23), StringPool.decode(new byte[]{}, 208));
                    EventDispatcher.getInstance().event(context, StringDecoder.decode(new byte[]{}, 73), map);
                }

            }
        });
        // init is called last, so the push flag and the sink are both set before the provider
        // starts.
        holder.getProvider().init(context);
        LogUtils.debugTagged(StringPool.decode(new byte[]{}, 181), StringPool.decode(new byte[]{}, 16));
    }
}
