/*
 * Reads and writes a card switch flag and a show time for an installed-activate info model using
 * org.json. parseJson leaves the model untouched when given a null object; otherwise both fields
 * are overwritten, with false or 0 for missing keys. toJson writes into the caller's object, or a
 * new one if null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.lookup.StringLookup;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        installedActivateInfo.cardSwitch = json.optBoolean(StringDecoder.decode(new byte[]{},
                0xe));

        installedActivateInfo.showTime = json.optLong(StringLookup.decode(new byte[]{},
                0x73));
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Fields equal to their read defaults, false and 0, are left out of the output, so writing
        // a default model adds no keys.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0xb7),
                    installedActivateInfo.cardSwitch);
        }

        // Only an exact zero is skipped; negative times are still written.
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(json,
                    StringLookup.decode(new byte[]{}, 0xe2),
                    installedActivateInfo.showTime);
        }

        return json;
    }
}
