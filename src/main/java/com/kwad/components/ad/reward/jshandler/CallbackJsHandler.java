/*
 * Turns any script call under its key into a parameterless onCallReceived hook, ignoring both the
 * payload and the callback; subclasses override the hook to react. The Listener field is only ever
 * cleared, on destroy.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

public class CallbackJsHandler implements JsHandler {
    private Listener listener;

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        onCallReceived();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 193);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    /**
     * Empty by default, so a plain instance does nothing on a call.
     */
    public void onCallReceived() {

    }

    public interface Listener {

    }
}
