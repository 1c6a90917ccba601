/*
 * Turns every script call under its key into a parameterless onSignal notification, ignoring the
 * payload and the callback. The listener is set through setSignalListener and cleared in
 * onDestroy, after which calls do nothing.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

public final class SignalJsHandler implements JsHandler {
    private SignalListener listener;

    public final void setSignalListener(SignalListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 120);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        // With no listener set, the call is silently dropped.
        if (listener != null) {
            listener.onSignal();
        }
    }

    public interface SignalListener {
        void onSignal();
    }
}
