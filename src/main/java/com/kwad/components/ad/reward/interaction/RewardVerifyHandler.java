/*
 * Holds the JS callback from the most recent call on its key. When triggerVerify runs, it answers
 * that callback with a VerifyResult carrying a fixed payload string. Each call replaces the stored
 * callback, and onDestroy clears it, after which triggerVerify has no effect.
 */
package com.kwad.components.ad.reward.interaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.ksad.json.annotation.KsJson;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class RewardVerifyHandler implements JsHandler {
    private JsCallback callback;
    /**
     * Appending hashCode gives each instance its own log tag, so several handlers can be told
     * apart in the log.
     */
    private String TAG = oOOOoOOO.oOOOoOOO(new byte[]{}, 150) + hashCode();

    /**
     * JSON model sent back to the page; its only field is the payload string.
     */
    @KsJson
    public static class VerifyResult extends JsonModel {
        public String payload;
    }

    public RewardVerifyHandler() {
        LogManager.debug(this.TAG, oOOOoOOO.oOOOoOOO(new byte[]{}, 178));
    }

    private void sendResult(String str) {
        // An empty or null payload is not sent, and without a stored callback nothing happens.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.callback != null) {
            VerifyResult verifyResult = new VerifyResult();
            verifyResult.payload = str;
            this.callback.onResult(verifyResult);
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        LogManager.debug(this.TAG, lerq.oOOOoOOO(new byte[]{}, 192) + jsCallback);
        // The call's argument is ignored; only the callback is kept for a later triggerVerify.
        this.callback = jsCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return lerq.oOOOoOOO(new byte[]{}, 250);
    }

    public final void triggerVerify() {
        LogManager.debug(this.TAG, lerq.oOOOoOOO(new byte[]{}, 82));
        sendResult(oOOOoOOO.oOOOoOOO(new byte[]{}, 255));
    }

    @Override
    public final void onDestroy() {
        LogManager.debug(this.TAG, lerq.oOOOoOOO(new byte[]{}, 27));
        this.callback = null;
    }
}
