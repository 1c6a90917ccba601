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
        AppLogger.log$default(AppLogger.INSTANCE, PushManager.INSTANCE.getPushTag(), TextDecoder.decodeString(new byte[]{}, 70) + code, null, 4, null);
        InstanceProvider.getInstance().recordEvent(PushManager.getStatusKey(), TextDecoder.decodeString(new byte[]{}, 197) + code);
    }
}
