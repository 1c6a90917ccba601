/*
 * Bridges a web page's JS call into native code. The call's string argument is parsed as JSON into
 * a RewardInfo, and the result is handed to the registered RewardEventListener on the UI thread.
 * onDestroy detaches the listener, after which parsed calls are dropped silently.
 */
package com.kwad.components.ad.reward.interaction;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONException;
import org.json.JSONObject;

import com.kwad.sdk.core.log.LogManager;

public final class RewardEventHandler implements JsHandler {
    private RewardEventListener listener;

    public RewardEventHandler(RewardEventListener rewardEventListener) {
        this.listener = rewardEventListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 99);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        try {
            // Parsing happens on the calling thread; only the listener notification moves to the
            // UI thread.
            final RewardInfo rewardInfo = new RewardInfo();
            rewardInfo.parseJson(new JSONObject(str));
            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    // Checked inside the task because onDestroy may clear the listener between
                    // parsing and the task running.
                    if (RewardEventHandler.this.listener != null) {
                        RewardEventHandler.this.listener.onRewardInfoReceived(rewardInfo);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is only logged, and jsCallback is not invoked on either path.
            LogManager.printStackTraceOnly(e);
        }
    }
}
