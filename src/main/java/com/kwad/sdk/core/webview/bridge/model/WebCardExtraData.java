/*
 * Holds a card URL, an extra string and an ad template read from JSON. parseJson lets the base
 * model fill fields first, then rebuilds adTemplate from a JSON object stored as a string under
 * one key, and absorbs any failure so a bad payload never throws out of parsing.
 */
package com.kwad.sdk.core.webview.bridge.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class WebCardExtraData extends BaseJsonModel {

    public AdTemplate adTemplate;

    public String cardUrl;

    public String extra;

    @Override
    public void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            String adTemplateJson =
                    json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 177));
            // When StringUtils.isNullString accepts the value, nothing is built and adTemplate
            // keeps whatever value it had before.
            if (!StringUtils.isNullString(adTemplateJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(adTemplateJson);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(jsonObject);
                } catch (JSONException e) {
                    // Malformed nested JSON is reported but not rethrown, and adTemplate has not
                    // been replaced yet, because the JSONObject constructor fails before the
                    // assignment.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable tr) {
        }
    }
}
