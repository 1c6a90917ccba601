/*
 * Records the id delivered by a binder callback: a reply with result 0 and a non-null Bundle sets
 * oaid from a string in that Bundle, and every reply is logged.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringUtil;
import com.bytedance.dr.aidl.e;
import com.obfuscation.strings.ResourceDecoder;

import strings.runtime.codec.decoding.text.StringDecoder;

public class OaidCallbackStub extends e.a {
    /**
     * Starts as an empty string; volatile so a thread polling it sees the value the callback
     * thread wrote.
     */
    public volatile String oaid = "";

    @Override
    public void a(int i, long l, boolean z, float f, double d, String s) {
    }

    @Override
    public void a(int result, Bundle data) {
        LoggerImpl.global().debug(ResourceDecoder.decode(new byte[]{}, 35) + result + StringDecoder.decode(new byte[]{}, 206) + data);
        // A nonzero result or a null Bundle keeps the previous value; a Bundle without the key
        // sets oaid to null.
        if (result == 0 && data != null) {
            oaid = data.getString(ResourceDecoder.decode(new byte[]{}, 128));
            LoggerImpl.global().debug(StringUtil.builder(StringDecoder.decode(new byte[]{}, 71)).append(oaid).toString());
        }
    }
}
