/*
 * Parses the JSON string of a web bridge call into a StateInfo and passes it to the StateListener
 * registered with setListener. onParsed runs only when both new JSONObject(str) and parseJson
 * succeed. A JSONException is printed and no callback happens. onDestroy clears the listener, and
 * after that calls are ignored before any parsing starts.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.StateInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import obfuscation.runtime.strings.decode.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateHandler implements JsHandler {
    private StateListener listener;

    public interface StateListener {
        void onParsed(StateInfo info);
    }

    public final void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 182);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (listener != null) {
            StateInfo stateInfo = new StateInfo();
            try {
                stateInfo.parseJson(new JSONObject(str));
                listener.onParsed(stateInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
