/*
 * Holds the last show time in epoch milliseconds and that day's show count, serialized as JSON
 * through JsonModel. isSameDay compares the two times after formatting each with one shared date
 * pattern, so the pattern sets what counts as the same day. reachedLimit tests the count against a
 * maximum.
 */
package com.kwad.components.ad.fullscreen.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

@KsJson
public class ShowRecord extends JsonModel {
    /**
     * One static formatter is shared by every instance, and its pattern sets the day granularity.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 45));


    /**
     * The -1 defaults mark an unset record: isSameDay and reachedLimit both return false for it.
     */
    public long showTime = -1;
    public int showCount = -1;

    public final boolean isSameDay(long currentTime) {

        // Any non-positive time is never the same day, so recordShow restarts the count.
        if (showTime <= 0 || currentTime <= 0) {
            return false;
        }
        try {
            String lastDate = dateFormat.format(new Date(showTime));
            String currentDate = dateFormat.format(new Date(currentTime));
            return lastDate.equals(currentDate);
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
        return false;
    }

    public final boolean reachedLimit(int maxCount) {
        // For example, a count of 5 against a maximum of 5 is reached, while a count of -1 never
        // is, whatever the maximum.
        return showCount > 0 && showCount >= maxCount;
    }

    public ShowRecord() {
    }
    public ShowRecord(long time, int count) {
        this.showTime = time;
        this.showCount = count;
    }
}
