/*
 * Decides whether a show is allowed now, using a ShowFrequency record stored as JSON in private
 * SharedPreferences. With no stored entry it records a first show and allows it. Otherwise it
 * restores the record and asks shouldShow, passing the configured interval in hours and the
 * maximum count. Only an allowed result writes the updated record back, so a refusal leaves
 * storage unchanged.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.LogManager;
import com.text.decode.Strings;

import decoder.text.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class FrequencyStorage {
    public static boolean checkFrequency(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(Strings.decode(new byte[]{}, 43), Context.MODE_PRIVATE);
        boolean allowed = true;
        ShowFrequency showFrequency = new ShowFrequency();
        if (!sharedPreferences.contains(StringDecoder.decode(new byte[]{}, 136))) {
            LogManager.d(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 44));
            showFrequency.recordShow();
        } else {
            String string = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, 87), null);
            // If the string is empty, or parsing fails before any field is set, the record keeps
            // its initial zero values. shouldShow then treats it as never shown and allows.
            if (!TextUtils.isEmpty(string)) {
                try {
                    showFrequency.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    LogManager.printStackTraceOnly(e);
                }
            }
            allowed = showFrequency.shouldShow(SdkConfigHelper.getShowIntervalHours(), SdkConfigHelper.getMaxShowCount());
            LogManager.d(Strings.decode(new byte[]{}, 0), new StringBuilder(Strings.decode(new byte[]{}, 17)).append(allowed).toString());
        }
        if (allowed) {
            sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{}, 199), showFrequency.toJson().toString()).apply();
            return allowed;
        }
        return allowed;
    }
}
