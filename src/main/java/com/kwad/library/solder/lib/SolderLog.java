/*
 * Static logging helpers that join a tag and a message into one formatted string and pass it to
 * LogHelper; the message-only overload logs at trace level, while the overloads that take a
 * throwable log at debug level with it attached.
 */
package com.kwad.library.solder.lib;

import com.codec.text.ByteDecoder;

import obfuscation.runtime.strings.codec.impl.StringDecoder;
import app.sdk.core.common.base.logbackend.LogHelper;

public final class SolderLog {
    private static String buildMessage(final String str, final String str2) {
        return new StringBuilder(ByteDecoder.decode(new byte[] {}, 160)).append(str).append(StringDecoder.decode(new byte[] {}, 130)).append(str2).append(ByteDecoder.decode(new byte[] {}, 98)).append(getMessageSuffix()).toString();
    }
    
    public static void e(final String str, final String str2) {
        LogHelper.logTrace(ByteDecoder.decode(new byte[] {}, 181), buildMessage(str, str2));
    }
    
    public static void e(final String str, final Throwable t) {
        // Passes an empty detail, so the throwable carries the information.
        LogHelper.logDebug(StringDecoder.decode(new byte[] {}, 138), buildMessage(str, ""), t);
    }
    
    public static void e(final String str, final String str2, final Throwable t) {
        LogHelper.logDebug(StringDecoder.decode(new byte[] {}, 221), buildMessage(str, str2), t);
    }
    
    private static String getMessageSuffix() {
        return "";
    }
}
