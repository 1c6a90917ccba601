/*
 * Parses the JSON string of a web bridge call into a DataInfo and hands it to the one DataListener
 * set through setListener. onDestroy clears that listener, and a call that arrives with no
 * listener returns without parsing anything. The JsCallback argument is not used here, so nothing
 * is sent back to the caller.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.DataInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import obfuscation.runtime.strings.decode.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler2 implements JsHandler {
    private DataListener listener;

    public interface DataListener {
        void onParsed(DataInfo info);
    }

    public final void setListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 128);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (listener != null) {
            // A new DataInfo is made for each call. If new JSONObject(str) throws, parseJson is
            // never reached and the listener receives this object as it was constructed.
            DataInfo dataInfo = new DataInfo();
            try {
                dataInfo.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails.
                listener.onParsed(dataInfo);
            }
        }
    }
}
