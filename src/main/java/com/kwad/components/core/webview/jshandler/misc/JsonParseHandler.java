/*
 * Bridge handler that parses the incoming string as JSON into ResultModel and hands back its
 * result field. Any parse failure gives null instead of an error.
 */
package com.kwad.components.core.webview.jshandler.misc;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.JsStringHandler;
import com.kwad.sdk.core.response.model.JsonModel;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class JsonParseHandler extends JsStringHandler {

    @KsJson
    public static class ResultModel extends JsonModel {
        public String result;
    }

    @Override
    public final String handle(String str) {
        try {
            ResultModel resultModel = new ResultModel();
            resultModel.parseJson(new JSONObject(str));
            return resultModel.result;
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 200);
    }
}
