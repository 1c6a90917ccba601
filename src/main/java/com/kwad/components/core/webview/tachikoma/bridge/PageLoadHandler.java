/*
 * Parses the JSON string of a web bridge call into a PageLoadInfo and passes it to the
 * PageLoadListener set through setListener. The DataHandler2 and ResultHandler2 handlers notify in
 * a finally block. Here onLoaded is called only after both new JSONObject(str) and parseJson
 * succeed, and a JSONException is printed with no callback.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PageLoadInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import obfuscation.runtime.strings.decode.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageLoadHandler implements JsHandler {
    private PageLoadListener listener;

    public interface PageLoadListener {
        void onLoaded(PageLoadInfo info);
    }

    public final void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 248);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        // When no listener is set the payload is not even parsed. Because onDestroy nulls the
        // listener, calls that arrive after it do nothing.
        if (listener != null) {
            PageLoadInfo pageLoadInfo = new PageLoadInfo();
            try {
                pageLoadInfo.parseJson(new JSONObject(str));
                listener.onLoaded(pageLoadInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
