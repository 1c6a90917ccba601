/*
 * Maps a RewardCallbackHelper.DialogInfo, which holds one int style plus nine text fields, between
 * the model and a JSONObject for the JsonParser interface. parseFields reads style with optInt and
 * each text with optString, and normalises null results. toJson writes back style only when it is
 * nonzero, and each text only when it is neither null nor empty. A model of another type makes
 * either public method throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class TemplateInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((com.kwad.components.ad.reward.RewardCallbackHelper.DialogInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.ad.reward.RewardCallbackHelper.DialogInfo) model, json);
    }

    private static void parseFields(com.kwad.components.ad.reward.RewardCallbackHelper.DialogInfo dialogInfo, JSONObject json) {
        // A null object leaves every field of the dialog unchanged, including texts that may still
        // be null.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric style.
        dialogInfo.style = json.optInt(StringDecoder.decode(new byte[]{}, 19));
        dialogInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 72));
        // optString returns the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(dialogInfo.title)) {
            // This also clears a title that was literally the word null, since both compare equal
            // here.
            dialogInfo.title = "";
        }
        // Each remaining text follows the same two steps as the title: optString yields "" for a
        // missing key, and the null text is mapped to "", so every text field ends up non-null.
        dialogInfo.subTitle = json.optString(TextDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(dialogInfo.subTitle)) {
            dialogInfo.subTitle = "";
        }
        dialogInfo.description = json.optString(TextDecoder.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(dialogInfo.description)) {
            dialogInfo.description = "";
        }
        dialogInfo.tipText = json.optString(TextDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(dialogInfo.tipText)) {
            dialogInfo.tipText = "";
        }
        dialogInfo.hintText = json.optString(TextDecoder.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(dialogInfo.hintText)) {
            dialogInfo.hintText = "";
        }
        dialogInfo.confirmText = json.optString(TextDecoder.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(dialogInfo.confirmText)) {
            dialogInfo.confirmText = "";
        }
        dialogInfo.cancelText = json.optString(TextDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(dialogInfo.cancelText)) {
            dialogInfo.cancelText = "";
        }
        // closeText uses the other decoder, but the read and normalise steps are the same.
        dialogInfo.closeText = json.optString(StringDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(dialogInfo.closeText)) {
            dialogInfo.closeText = "";
        }
        dialogInfo.footerText = json.optString(TextDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(dialogInfo.footerText)) {
            dialogInfo.footerText = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.RewardCallbackHelper.DialogInfo dialogInfo, JSONObject json) {
        if (json == null) {
            // A caller-supplied object is added to and returned; null makes a new one.
            json = new JSONObject();
        }
        // Only non-default values are written
        if (dialogInfo.style != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 63), dialogInfo.style);
        }
        // A text is written only when it is neither null nor empty; for example, a title of "" and
        // a subTitle of "Go" yield a single entry, for the subtitle.
        String title = dialogInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), dialogInfo.title);
        }
        String subTitle = dialogInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), dialogInfo.subTitle);
        }
        String description = dialogInfo.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 207), dialogInfo.description);
        }
        String tipText = dialogInfo.tipText;
        if (tipText != null && !tipText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), dialogInfo.tipText);
        }
        String hintText = dialogInfo.hintText;
        if (hintText != null && !hintText.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 64), dialogInfo.hintText);
        }
        // The button texts follow the same rule, so a dialog whose confirm, cancel and close texts
        // are all empty writes none of those keys.
        String confirmText = dialogInfo.confirmText;
        if (confirmText != null && !confirmText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), dialogInfo.confirmText);
        }
        String cancelText = dialogInfo.cancelText;
        if (cancelText != null && !cancelText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), dialogInfo.cancelText);
        }
        String closeText = dialogInfo.closeText;
        if (closeText != null && !closeText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), dialogInfo.closeText);
        }
        // After a parse, footerText and the other texts are never null, so only the empty check
        // decides whether they are written.
        String footerText = dialogInfo.footerText;
        if (footerText != null && !footerText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), dialogInfo.footerText);
        }
        // With style 0 and all texts empty, the returned object gains no entries.
        return json;
    }
}
