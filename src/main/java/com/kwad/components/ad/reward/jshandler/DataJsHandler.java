/*
 * Parses each incoming JSON payload into a TachikomaState2 and passes it to the registered
 * DataListener. Nothing is parsed while no listener is set, and onDestroy drops the listener so
 * later calls are ignored.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState2;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataJsHandler implements JsHandler {
    private DataListener listener;

    public final void setDataListener(DataListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 217);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        if (listener != null) {
            TachikomaState2 state = new TachikomaState2();
            try {
                // Malformed JSON throws before onData, so the listener is not called for it and
                // the error is only printed.
                state.parseJson(new JSONObject(name));
                listener.onData(state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set through setDataListener; a new listener replaces the old one rather than adding a second
     * receiver.
     */
    public interface DataListener {
        void onData(TachikomaState2 state);
    }
}
