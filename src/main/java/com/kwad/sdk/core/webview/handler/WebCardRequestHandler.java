/*
 * Lets a page send a network request through the SDK. handle parses the page's JSON into
 * RequestParams and hands them to a new WebCardRequester, whose result goes back to the page's
 * callback. The callback lives in one field shared by handle, the request listener and onDestroy.
 * onDestroy clears it, so answers arriving later are dropped. A second handle call replaces it, so
 * an earlier request still in flight answers through the newer callback.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.k.y.lerq;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.model.JsCallback;
import com.kwad.sdk.core.webview.model.JsHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js发起请求
 */
public final class WebCardRequestHandler implements JsHandler {
    private JsCallback callback;

    @NonNull
    @Override
    public String getKey() {
        return lerq.oOOOoOOO(new byte[]{}, 116);
    }

    @Override
    public void handle(String data, @NonNull JsCallback jsCallback) {
        // Stored before parsing so the error branch below can reach it.
        this.callback = jsCallback;
        RequestParams params = new RequestParams();
        try {
            params.parseJson(new JSONObject(data));
            sendRequest(params);
        } catch (JSONException e) {
            // Unparseable data is answered with code -1 and a fixed message, then logged.
            if (callback != null) {
                callback.onError(-1, lerq.oOOOoOOO(new byte[]{}, 50));
            }
            LogManager.printStackTraceOnly(e);
        }
    }

    private void sendRequest(RequestParams params) {
        // A new requester is made per call, so requests share no requester state.
        WebCardRequester requester = new WebCardRequester();
        requester.request(params, new WebCardRequester.RequestCallback() {
            @Override
            public void onSuccess(@NonNull WebCardGetDataResponse response) {
                // The field is read when the answer arrives, not when the request starts, so a
                // cleared or replaced callback decides where the result goes.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    @KsJson
    public static final class RequestParams extends BaseJsonModel implements JsonModel {
        public String method;
        public String url;
        public String params;
    }
}
