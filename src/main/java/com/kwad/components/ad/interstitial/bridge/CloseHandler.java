/*
 * JS bridge handler that keeps the most recently registered callback and, on fireCallback, invokes
 * it with a null payload; nothing happens before register or after onDestroy clears it.
 */
package com.kwad.components.ad.interstitial.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import obfuscation.runtime.support.codec.strings.StringDecoder;

public final class CloseHandler implements JsHandler {
    private JsCallback callback;

    public final void fireCallback() {
        if (this.callback != null) {
            this.callback.onSuccess(null);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 81);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void register(String s, @NonNull JsCallback jsCallback) {
        // A new registration replaces any earlier callback, so only the latest one is fired.
        this.callback = jsCallback;
    }
}
