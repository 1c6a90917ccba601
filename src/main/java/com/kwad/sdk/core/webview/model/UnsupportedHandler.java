/*
 * A fallback handler that fails every call with code -1 and a fixed message, ignoring the data. It
 * reports an empty key and has nothing to release.
 */
package com.kwad.sdk.core.webview.model;

import androidx.annotation.NonNull;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

/**
 * 不支持的jshandler
 */
public final class UnsupportedHandler implements JsHandler {
    @Override
    public final void handle(String data, @NonNull JsCallback jsCallback) {
        jsCallback.onError(-1, oOOOoOOO.oOOOoOOO(new byte[]{}, 154));
    }

    @Override
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override
    public final void onDestroy() {

    }
}
