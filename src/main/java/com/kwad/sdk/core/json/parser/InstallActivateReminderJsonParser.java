/*
 * Converts an InstallActivateReminderConfig, which holds four int settings, to and from a
 * JSONObject. Reading supplies a decoded default for each key. Writing puts all four values out
 * without checks, so a 0 survives a write and read instead of turning into the default.
 */
package com.kwad.sdk.core.json.parser;

import com.k.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    /**
     * Returns without touching the config when the object is null, so earlier values stay in
     * place.
     */
    private static void parseJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each optInt fallback comes from new Integer on a decoded string and is parsed on every
        // call, even when the key is present. A decoded string that isn't a whole number throws
        // NumberFormatException and stops the parse partway, leaving later fields unchanged.
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 191), new Integer(TextDecoder.decode(new byte[]{}, 48)).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 106), new Integer(StringDecoder.decode(new byte[]{}, 179)).intValue());
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 112), new Integer(TextDecoder.decode(new byte[]{}, 132)).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 25), new Integer(TextDecoder.decode(new byte[]{}, 1)).intValue());
    }

    /**
     * A null target gets a new JSONObject. Otherwise the four keys are added to, or overwrite, the
     * caller's object, which is then returned.
     */
    private static JSONObject toJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 96), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }
}
