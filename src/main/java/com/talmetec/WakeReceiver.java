/*
 * Handles JPush wake callbacks: after the base handling runs, it logs the wake code under the push
 * tag and reports the same code as a status event.
 */
package com.talmetec;

import cn.jpush.android.service.WakedResultReceiver;

import com.core.text.TextDecoder;

import app.analytics.events.AppLogger;
import app.analytics.events.InstanceProvider;
import app.analytics.scenarios.PushManager;

public final class WakeReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int code) {
        super.onWake(code);
        AppLogger.INSTANCE.log(PushManager.INSTANCE.tag(), TextDecoder.decodeString(new byte[]{}, 70) + code, null);
        InstanceProvider.getInstance().notifyEvent(PushManager.INSTANCE.statusKey(), TextDecoder.decodeString(new byte[]{}, 197) + code);
    }
}
