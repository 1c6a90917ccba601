/*
 * Model for a status result that carries an error code, an error reason string, a result type and
 * a status string. Each is* method compares status against one fixed string. getErrorReasonCode
 * converts errorReason to an int.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.obfuscation.strings.StringCipher;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;

import obfuscation.runtime.strings.decode.support.StringDecoder;

@KsJson
public class TKStatusResult extends JsonModel {
    public int errorCode;
    public String errorReason;
    public int resultType;
    public String status;

    public final boolean isFailed() {
        // TextUtils.equals does not throw when status is null.
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 152), this.status);
    }

    public final boolean isCompleted() {
        return TextUtils.equals(StringCipher.decode(new byte[]{}, 152), this.status);
    }

    public final boolean isCancelled() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 160), this.status);
    }

    public final boolean isProcessing() {
        return TextUtils.equals(StringCipher.decode(new byte[]{}, 35), this.status);
    }

    public final boolean isPaused() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 20), this.status);
    }

    public final boolean isDisabled() {
        return TextUtils.equals(StringCipher.decode(new byte[]{}, 85), this.status);
    }

    public final int getErrorReasonCode() {
        int i;
        try {
            // The text is parsed as a long and then cast, so a value beyond int range keeps only
            // its low 32 bits. For example, "4294967297" gives 1, while "42" gives 42.
            i = (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            LogManager.printStackTrace(e);
            i = 0;
        }
        return i;
    }
}
