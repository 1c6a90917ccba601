/*
 * Records the result of a fraud check sent from script onto the reward page. handle parses the
 * JSON into FraudVerifyData and writes a status and a code onto the weakly held page. The callback
 * is never invoked, and onDestroy does nothing.
 */
package com.kwad.components.ad.reward.jshandler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;

import java.lang.ref.WeakReference;

import guard.string.codec.core.text.StringDecoder;

import org.json.JSONObject;

public final class FraudVerifyJsHandler implements JsHandler {
    /**
     * May be null or already cleared, and the page is read from it once per call.
     */
    private WeakReference<RewardPresenter> pageRef;

    public FraudVerifyJsHandler(WeakReference<RewardPresenter> pageRef) {
        this.pageRef = pageRef;
    }

    @Override
    public final void handle(String name, @NonNull JsCallback callback) {
        RewardPresenter page = null;
        if (pageRef != null) {
            page = pageRef.get();
        }

        try {
            JSONObject jsonObject = new JSONObject(name);
            FraudVerifyData fraudVerifyData = new FraudVerifyData();
            fraudVerifyData.parseJson(jsonObject);
            // Status 3 marks a fraud result and 2 a non-fraud one. Any exception from parsing or
            // from these writes is caught and logged, so the call returns without reporting an
            // error to script.
            page.fraudStatus = fraudVerifyData.fraudInfo.isFraud() ? 3 : 2;
            page.fraudCode = fraudVerifyData.fraudInfo.getCode();

        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 112);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FraudVerifyData extends JsonModel {
        /**
         * Nested model filled from the payload by parseJson.
         */
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
