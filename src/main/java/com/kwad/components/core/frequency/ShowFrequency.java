/*
 * Keeps a JSON-backed record of how often something was shown, with showCount and lastShowTime in
 * epoch milliseconds. shouldShow applies a per-day reset, a minimum gap and a count limit. It
 * calls recordShow whenever it returns true, so the caller has to persist the object afterwards.
 */
package com.kwad.components.core.frequency;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.text.decode.Strings;

import java.text.SimpleDateFormat;
import java.util.Date;

import decoder.text.strings.codec.runtime.StringDecoder;

import com.ksad.json.annotation.KsJson;

@KsJson
public class ShowFrequency extends BaseJsonModel implements JsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 81));
    public int showCount;
    public long lastShowTime;

    /**
     * Example: intervalHours 2 and a lastShowTime of 10:00 on the same day give a next allowed
     * time of 12:00. A call at 11:30 returns false. A call at 12:05 with showCount 3 and maxCount
     * 5 returns true and raises the count to 4. A lastShowTime of 0 or less skips every check and
     * allows.
     */
    public final boolean shouldShow(int intervalHours, int maxCount) {
        LogManager.d(StringDecoder.decode(new byte[]{}, 89), new StringBuilder(StringDecoder.decode(new byte[]{}, 80)).append(intervalHours).append(Strings.decode(new byte[]{}, 249)).append(maxCount).toString());
        if (this.lastShowTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastDate = dateFormat.format(new Date(this.lastShowTime));
            String today = dateFormat.format(new Date(currentTimeMillis));
            LogManager.d(Strings.decode(new byte[]{}, 5), new StringBuilder(StringDecoder.decode(new byte[]{}, 91)).append(lastDate).append(Strings.decode(new byte[]{}, 22)).append(today).toString());
            // A new day resets the count
            if (!lastDate.equals(today)) {
                this.showCount = 0;
                recordShow();
                return true;
            }
            // 60L widens the product to long, so large hour values are not cut off by int range.
            long nextAllowedTime = this.lastShowTime + intervalHours * 60L * 60L * 1000L;
            LogManager.d(Strings.decode(new byte[]{}, 253), new StringBuilder(Strings.decode(new byte[]{}, 6)).append(nextAllowedTime).append(Strings.decode(new byte[]{}, 218)).append(this.showCount).toString());
            if (nextAllowedTime >= currentTimeMillis || this.showCount > maxCount) {
                return false;
            }
        }
        recordShow();
        return true;
    }

    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        LogManager.d(StringDecoder.decode(new byte[]{}, 231), new StringBuilder(Strings.decode(new byte[]{}, 9)).append(this.lastShowTime).append(StringDecoder.decode(new byte[]{}, 130)).append(this.showCount).toString());
    }
}
