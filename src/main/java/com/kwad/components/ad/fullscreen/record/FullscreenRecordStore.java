/*
 * Keeps a per-day count of fullscreen ad shows in private SharedPreferences as one JSON string.
 * shouldShowFullscreen allows a show only while today's stored count is below the configured
 * maximum and the ad supports a limited prompt. recordShow loads the record, increments it or
 * starts a new day at 1, and saves it back. A load failure of any kind yields null, which both
 * callers treat as no history.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class FullscreenRecordStore {


    private static void saveRecord(Context context, ShowRecord record) {
        // A null context or record is logged and nothing is written.
        if (context == null || record == null) {
            LogManager.d(ByteStringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 120));
            return;
        }
        String oStr = record.toJson().toString();

        // apply() queues the write asynchronously, so a load immediately afterwards may race with
        // it.
        context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 83), Context.MODE_PRIVATE)
                .edit()
                .putString(StringDecoder.decode(new byte[]{}, 140), oStr).apply();
    }

    public static boolean shouldShowFullscreen(Context context, AdTemplate adTemplate) {
        ShowRecord showRecord = loadRecord(context);

        // No stored record counts as under the limit; with a maximum of 5 and a stored count of 5
        // the check fails.
        boolean isFrequencyOk = (showRecord == null ||
                !showRecord.reachedLimit(com.kwad.components.ad.fullscreen.config.FullscreenConfigValues.getMaxShowCount()));

        boolean isAdSupported = AdLocalHelper.hasLimitedPrompt(adTemplate);

        return isFrequencyOk && isAdSupported;
    }

    public static void recordShow(Context context) {
        ShowRecord showRecord = loadRecord(context);
        long now = System.currentTimeMillis();

        // For example, a record from the same day with count 2 becomes 3, while a record from an
        // earlier day becomes count 1 at the current time.
        if (showRecord == null) {
            showRecord = new ShowRecord(now,1);
        } else if (!showRecord.isSameDay(now)) {
            // A new day starts counting again
            showRecord.showTime = now;
            showRecord.showCount = 1;
        } else {

            showRecord.showCount += 1;
        }

        saveRecord(context, showRecord);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 252), Context.MODE_PRIVATE);

        try {

            // Any exception while reading or parsing lands in the catch and returns null.
            String jsonStr = pref.getString(StringDecoder.decode(new byte[]{}, 167), null);
            JSONObject jsonObj = new JSONObject(jsonStr);


            ShowRecord record = new ShowRecord();
            record.parseJson(jsonObj);
            return record;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return null;
        }
    }
}
