/*
 * Extracts an integer from each script call and hands it to the IndexListener given at
 * construction. Once onDestroy clears the listener, calls are ignored.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import guard.string.codec.core.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexJsHandler implements JsHandler {
    private IndexListener listener;

    public IndexJsHandler(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        if (listener != null) {
            // Starts at 0, so both malformed JSON and a missing field end in onIndex(0), because
            // optInt returns 0 for an absent key.
            int index = 0;
            try {
                JSONObject jsonObject = new JSONObject(name);
                index = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 120));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure, because the catch only prints the error.
            listener.onIndex(index);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 169);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface IndexListener {
        void onIndex(int index);
    }
}
