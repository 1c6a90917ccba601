/*
 * Sends warning and error messages to LogHelper under decoded tags, while the one-argument debug
 * and info calls do nothing. The overloads that take a throwable pick a different LogHelper method
 * depending on whether the throwable is null.
 */
package com.qq.e.comm.util;

import app.sdk.core.common.base.logbackend.LogHelper;

import com.text.crypt.StringCrypt;

import app.strings.codec.impl.decode.StringDecoder;

public class GDTLogger {

    public static final boolean DEBUG_ENABLE = false;

    /**
     * Discards the message, so debug and info calls produce no output.
     */
    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    public static void w(String msg) {
        LogHelper.logTrace(StringCrypt.decode(new byte[]{}, 174), msg);
    }

    public static void e(String msg) {
        LogHelper.logTrace(StringDecoder.decode(new byte[]{}, 234), msg);
    }

    public static void w(String msg, Throwable e) {
        // A null throwable is logged through a call that takes none, instead of being passed on.
        if (e == null) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, 77), msg);
        } else {
            LogHelper.logWtf(StringCrypt.decode(new byte[]{}, 198), msg, e);
        }
    }

    public static void e(String msg, Throwable e) {
        if (e == null) {
            LogHelper.logTrace(StringCrypt.decode(new byte[]{}, 0), msg);
        } else {
            LogHelper.logDebug(StringCrypt.decode(new byte[]{}, 50), msg, e);
        }
    }
}
