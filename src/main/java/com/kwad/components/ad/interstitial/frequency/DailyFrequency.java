/*
 * Counts interstitial shows per period in a JSON string persisted through SessionUtils. recordShow
 * reads, parses, updates and rewrites that string. getDayCount reads it and reports zero once the
 * stored stamp falls in a different period, judged by comparing the stamp and the current time as
 * strings from a shared date format.
 */
package com.kwad.components.ad.interstitial.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.SessionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import obfuscation.runtime.strings.codec.internal.StringDecoder;

import org.json.JSONObject;

@KsJson
public class DailyFrequency extends com.kwad.sdk.core.response.json.JsonModel {

    public long lastShowTime = -1;
    public int dayCount = 0;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 220));

    /**
     * Times at or below zero never match, so the initial -1 stamp forces a new period. Formatting
     * errors are logged and also give no match.
     */
    private static boolean isSameDay(long time1, long time2) {
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            String date1 = dateFormat.format(new Date(time1));
            String date2 = dateFormat.format(new Date(time2));
            return date1.equals(date2);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return false;
        }
    }

    /**
     * Example: a count of 3 stamped in the current period returns 3, while the same count stamped
     * in an earlier period returns 0. Empty or unparsable JSON also returns 0.
     */
    public static int getDayCount() {
        String savedJson = SessionUtils.getDailyFrequencyJson();

        if (TextUtils.isEmpty(savedJson)) {
            return 0;
        }

        DailyFrequency frequency = new DailyFrequency();
        try {
            frequency.parseJson(new JSONObject(savedJson));
            if (isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                return frequency.dayCount;
            }
            return 0;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return 0;
        }
    }

    public static void recordShow(Context context) {
        String savedJson = SessionUtils.getDailyFrequencyJson();

        DailyFrequency frequency = new DailyFrequency();

        if (TextUtils.isEmpty(savedJson)) {
            frequency.dayCount = 1;
            frequency.lastShowTime = System.currentTimeMillis();
            SessionUtils.saveDailyFrequencyJson(context, frequency.toJson().toString());
            return;
        }

        try {
            frequency.parseJson(new JSONObject(savedJson));
            // The stamp changes only when a new period starts, so it marks that period's first
            // show. A parse failure is logged and skips the write.
            if (isSameDay(frequency.lastShowTime, System.currentTimeMillis())) {
                frequency.dayCount++;
            } else {
                frequency.dayCount = 1;
                frequency.lastShowTime = System.currentTimeMillis();
            }
            SessionUtils.saveDailyFrequencyJson(context, frequency.toJson().toString());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
