/*
 * Describes the web card template sent to a page: type, version, display mode, width, style, flags
 * and an ad template. The constructor sets the defaults: enabled, creativeId and adStyle -1, not
 * playable, not preloading. parseJson lets the base model fill fields first. Only when
 * templateType and templateVersion are both still 0 does it read them and hasPlayable from a
 * nested object and rebuild adTemplate from a string-encoded JSON value. The outer catch absorbs
 * every error, so parsing never throws.
 */
package com.kwad.sdk.core.webview.bridge.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class WebCardTemplateData extends BaseJsonModel {

    public int templateType;

    /**
     * 模板版本号
     */
    public int templateVersion;

    /**
     * 是否是单图 （1）
     */
    public int displayMode;

    public TemplateConfig2 templateConfig;

    public long creativeId;

    public String h5Url;

    /**
     * 已弃用
     */
    @Deprecated
    public boolean isLegacyMode;

    /**
     * 广告模板
     */
    public AdTemplate adTemplate;

    public int cardWidth;

    public int adStyle;

    public boolean hasPlayable;

    public boolean isPreload;

    /**
     * 已弃用
     */
    @Deprecated
    public boolean isLegacyCache;
    public boolean isEnabled;

    public WebCardTemplateData() {
        isEnabled = true;
        creativeId = -1;
        adStyle = -1;
        hasPlayable = false;
        isPreload = false;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // 未解析到模板信息时，从嵌套对象和序列化的广告模板中补充
            if (templateType == 0 && templateVersion == 0) {
                if (json != null && json.has(
                        oOOOoOOO.oOOOoOOO(new byte[]{}, 249))) {
                    JSONObject versionInfo = json.optJSONObject(oOOOoOOO.oOOOoOOO(new byte[]{}, 7));
                    // getInt throws if the key is missing or not numeric. The outer catch then
                    // ends parsing, so adTemplate is not rebuilt.
                    templateType = versionInfo.getInt(
                            lerq.oOOOoOOO(new byte[]{}, 109));
                    templateVersion = versionInfo.getInt(
                            lerq.oOOOoOOO(new byte[]{}, 146));
                    // optBoolean yields false when the key is absent, so hasPlayable is
                    // overwritten rather than kept.
                    hasPlayable = versionInfo.optBoolean(
                            lerq.oOOOoOOO(new byte[]{}, 26));
                }
                String modelJson =
                        json.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 164));
                if (!StringUtils.isNullString(modelJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(modelJson);
                        adTemplate = new AdTemplate();
                        adTemplate.parseJson(jsonObject);
                    } catch (JSONException e) {
                        // Malformed template JSON is reported, and the version fields set above
                        // stay as read.
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * True only for displayMode 1. The constructor leaves displayMode at 0, so a fresh object
     * reports false.
     */
    public final boolean isSingleDisplay() {
        return 1 == displayMode;
    }
}
