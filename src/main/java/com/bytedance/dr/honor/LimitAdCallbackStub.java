package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.Strings;
import com.bytedance.dr.aidl.IEventService;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public class LimitAdCallbackStub extends IEventService.Stub {
    public volatile boolean limitAdTracking = false;

    @Override
    public void reportMetrics(int i, long l, boolean z, float f, double d, String s) {
    }

    @Override
    public void reportBundle(int result, Bundle data) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 82) + result + StringDecoder.decode(new byte[]{}, 255) + data);
        if (result == 0 && data != null) {
            limitAdTracking = data.getBoolean(ResourceDecoder.decode(new byte[]{}, 9));
            LoggerImpl.global().debug(Strings.builder(ResourceDecoder.decode(new byte[]{}, 119)).append(limitAdTracking).toString());
        }
    }
}
