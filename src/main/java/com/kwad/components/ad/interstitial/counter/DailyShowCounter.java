/*
 * Keeps per-period interstitial show and dismiss counts in one JSON string persisted through
 * SessionUtils. Each record call reads that string, parses it into a fresh instance, then either
 * bumps its counter or starts a new period, and writes the whole object back; the getters only
 * read. A new period is found by formatting the stored stamp and the current time with the shared
 * pattern and comparing the strings. Starting a period zeroes the other counter too, so both
 * counts describe the same period.
 */
package com.kwad.components.ad.interstitial.counter;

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
public class DailyShowCounter extends com.kwad.sdk.core.response.json.JsonModel {

    /**
     * Stamped only when a period starts, not on each increment, so it holds the time of the
     * period's first show or dismiss; -1 means never stamped.
     */
    public long lastShowTime = -1;
    public int dayShowCount = 0;
    public int dayDismissCount = 0;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 17));

    /**
     * Non-positive times, such as the initial -1, never match, so a counter with no stamp always
     * starts a new period. A formatting exception is logged and also counts as no match.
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
            LogManager.printStackTraceOnly(e);
            return false;
        }
    }

    /**
     * Returns 0 when no JSON is saved or parsing fails; otherwise the stored count is returned as
     * is, with no period check.
     */
    public static int getShowCount() {
        String savedJson = SessionUtils.getDailyShowCountJson();

        if (TextUtils.isEmpty(savedJson)) {
            return 0;
        }

        DailyShowCounter counter = new DailyShowCounter();
        try {
            counter.parseJson(new JSONObject(savedJson));
            return counter.dayShowCount;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getDismissCount() {
        String savedJson = SessionUtils.getDailyShowCountJson();

        if (TextUtils.isEmpty(savedJson)) {
            return 0;
        }

        DailyShowCounter counter = new DailyShowCounter();
        try {
            counter.parseJson(new JSONObject(savedJson));
            return counter.dayDismissCount;
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * With nothing saved, this writes a fresh counter of one show and zero dismisses. If the saved
     * JSON fails to parse, the error is only logged and nothing is written, so that show is not
     * counted.
     */
    public static void recordShow(Context context) {
        String savedJson = SessionUtils.getDailyShowCountJson();

        DailyShowCounter counter = new DailyShowCounter();

        if (TextUtils.isEmpty(savedJson)) {
            counter.dayShowCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            SessionUtils.saveDailyShowCountJson(context, counter.toJson().toString());
            return;
        }

        try {
            counter.parseJson(new JSONObject(savedJson));
            if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
                counter.dayShowCount++;
            } else {
                counter.dayShowCount = 1;
                counter.dayDismissCount = 0;
                counter.lastShowTime = System.currentTimeMillis();
            }
            SessionUtils.saveDailyShowCountJson(context, counter.toJson().toString());
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    public static void recordDismiss(Context context) {
        String savedJson = SessionUtils.getDailyShowCountJson();

        DailyShowCounter counter = new DailyShowCounter();

        if (TextUtils.isEmpty(savedJson)) {
            counter.dayDismissCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
            SessionUtils.saveDailyShowCountJson(context, counter.toJson().toString());
            return;
        }

        try {
            counter.parseJson(new JSONObject(savedJson));
            // Example: one dismiss recorded earlier in the same period gives 2 here, while a stamp
            // from an earlier period instead yields dismiss 1, show 0 and a new stamp.
            if (isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
                counter.dayDismissCount++;
            } else {
                counter.dayDismissCount = 1;
                counter.dayShowCount = 0;
                counter.lastShowTime = System.currentTimeMillis();
            }
            SessionUtils.saveDailyShowCountJson(context, counter.toJson().toString());
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }
}
