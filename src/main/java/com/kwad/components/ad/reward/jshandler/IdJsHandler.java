/*
 * Answers every script call with the fixed index given at construction, wrapped in an IdInfo and
 * returned through the call's callback; the payload is ignored.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.IdInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

public final class IdJsHandler implements JsHandler {
    private int index;

    public IdJsHandler(int index) {
        this.index = index;
    }

    /**
     * Replies on the calling thread, and since there is no state to reset, onDestroy is empty.
     */
    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        IdInfo idInfo = new IdInfo();
        idInfo.id = index;
        callback.invoke(idInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 21);
    }

    @Override
    public final void onDestroy() {
    }
}
