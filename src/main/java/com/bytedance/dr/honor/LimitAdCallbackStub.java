/*
 * Records the limit flag delivered by a binder callback: a reply with result 0 and a non-null
 * Bundle sets limitAdTracking from a boolean in that Bundle, and every reply is logged.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringUtil;
import com.bytedance.dr.aidl.e;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public class LimitAdCallbackStub extends e.a {
    /**
     * Stays false until a successful reply arrives; volatile so a thread polling it sees the value
     * the callback thread wrote.
     */
    public volatile boolean limitAdTracking = false;

    @Override
    public void a(int i, long l, boolean z, float f, double d, String s) {
    }

    @Override
    public void a(int result, Bundle data) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 82) + result + StringDecoder.decode(new byte[]{}, 255) + data);
        // A nonzero result or a null Bundle leaves the earlier value in place.
        if (result == 0 && data != null) {
            limitAdTracking = data.getBoolean(ResourceDecoder.decode(new byte[]{}, 9));
            LoggerImpl.global().debug(StringUtil.builder(ResourceDecoder.decode(new byte[]{}, 119)).append(limitAdTracking).toString());
        }
    }
}
