/*
 * Turns the JSON string of a web bridge call into a TKAdLiveShopItemInfo and delivers it to a
 * listener on the UI thread. The listener comes only from the constructor, and onDestroy leaves it
 * in place. Each call logs the raw payload, parses it on the calling thread and then posts
 * delivery with ThreadUtils.postOnUiThread. Any exception thrown while logging or parsing is
 * logged, and the call ends without notifying.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.utils.ThreadUtils;

import com.obfuscation.strings.StringCipher;

import org.json.JSONObject;

public final class LiveShopItemHandler implements JsHandler {
    private LiveShopItemListener listener;

    public interface LiveShopItemListener {
        void onItemInfo(TKAdLiveShopItemInfo itemInfo);
    }

    public LiveShopItemHandler(LiveShopItemListener liveShopItemListener) {
        listener = liveShopItemListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 42);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        try {
            LogManager.debug(StringCipher.decode(new byte[]{}, 104), StringCipher.decode(new byte[]{}, 128) + str);
            final TKAdLiveShopItemInfo itemInfo = new TKAdLiveShopItemInfo();
            itemInfo.parseJson(new JSONObject(str));
            // itemInfo is fully parsed before the post, and it is final so the anonymous Runnable
            // can capture it.
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The listener is read again when the Runnable runs, not when it is posted, so
                    // a null listener at that point skips delivery.
                    if (LiveShopItemHandler.this.listener != null) {
                        LiveShopItemHandler.this.listener.onItemInfo(itemInfo);
                    }
                }
            });
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }
}
