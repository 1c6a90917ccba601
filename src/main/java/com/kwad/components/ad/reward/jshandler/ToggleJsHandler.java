/*
 * Maps every script call under its key to the overridable onCallReceived hook, discarding the
 * payload and the callback; subclasses supply the behaviour. The Listener field is only ever
 * cleared, in onDestroy.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

public class ToggleJsHandler implements JsHandler {
    private Listener listener;

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        onCallReceived();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 231);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onCallReceived() {

    }

    public interface Listener {

    }
}
