/*
 * Reads a boolean flag from a script call's JSON and delivers it to the overridable onFlagReceived
 * hook on the UI thread. FlagData is the JSON model that carries that single field.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.guard.text.StrDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONObject;

public class FlagJsHandler implements JsHandler {
    @Override
    public final void handle(final String name, @NonNull JsCallback callback) {
        // Parsing and the hook both run inside the task posted to the UI thread, not on the
        // calling thread.
        ThreadUtils.postOnUiThread(new Task() {
            @Override
            public void doTask() {
                // Starts as false, so any exception during parsing still calls the hook, with
                // false.
                boolean flag = false;
                try {
                    FlagData flagData = new FlagData();
                    flagData.parseJson(new JSONObject(name));
                    flag = flagData.flag;
                } catch (Exception e) {
                }
                onFlagReceived(flag);
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StrDecoder.decode(new byte[]{}, 140);
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * Empty by default; subclasses override it to act on the flag.
     */
    public void onFlagReceived(boolean show) {

    }

    @KsJson
    public static class FlagData extends JsonModel {
        public boolean flag;
    }
}
