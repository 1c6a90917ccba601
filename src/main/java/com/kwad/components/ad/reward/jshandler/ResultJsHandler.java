/*
 * Parses each script call's JSON into a TachikomaState and reports it to the ResultListener set
 * through setResultListener. Parsing runs on every call, with or without a listener, and the
 * result is dropped when none is set; onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultJsHandler implements JsHandler {
    private ResultListener listener;

    public final void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        TachikomaState state = new TachikomaState();
        try {
            // Malformed JSON skips onResult, and the exception is only printed.
            state.parseJson(new JSONObject(name));
            if (listener != null) {
                listener.onResult(state);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface ResultListener {
        void onResult(TachikomaState state);
    }
}
