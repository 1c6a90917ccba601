/*
 * Bridge handler that, when a page invokes it, forwards the call to a listener on the UI thread,
 * ignores the payload and never answers the callback. Once onDestroy has cleared the listener,
 * later calls do nothing.
 */
package com.kwad.components.core.webview.jshandler.misc;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.ThreadUtils;

import protect.runtime.text.codec.strings.StringDecoder;

public final class DismissHandler implements JsHandler {
    private ActionListener listener;

    public DismissHandler(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull JsCallback jsCallback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Checked inside the posted runnable because onDestroy can clear the field between
                // posting and running.
                if (DismissHandler.this.listener != null) {
                    DismissHandler.this.listener.onAction();
                }
            }
        });
    }
}
