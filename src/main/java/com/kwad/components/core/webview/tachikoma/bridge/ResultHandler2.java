/*
 * Parses the JSON string of a web bridge call into the nested TKResult model and passes it to the
 * ResultListener registered with setListener. TKResult carries an error code, an error message and
 * a status. The listener is cleared in onDestroy, and when none is set a call returns at once
 * without building a TKResult. The JsCallback is not used.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import obfuscation.runtime.strings.decode.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler2 implements JsHandler {
    private ResultListener listener;

    /**
     * If the payload fails to parse, the listener sees the field defaults: errorCode and status
     * are 0, and errorMsg is null.
     */
    @KsJson
    public static class TKResult extends JsonModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }

    public interface ResultListener {
        void onResult(TKResult result);
    }

    public final void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 184);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (listener != null) {
            // Each call builds its own TKResult, so a listener that keeps one is not affected by
            // later calls.
            TKResult result = new TKResult();
            try {
                result.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails.
                listener.onResult(result);
            }
        }
    }
}
