/*
 * Immutable, serializable pair of a millisecond timestamp and a boolean, mapped to the JSON keys
 * "time" and "result" by Gson. Equality and hashing use both fields. copy and copyDefault produce
 * new instances rather than changing this one.
 */
package app.model.timedflag;

import com.google.gson.annotations.SerializedName;
import com.common.strings.TextDecoder;

import java.io.Serializable;

public final class TimedFlag implements Serializable {

    @SerializedName("time")
    private final long time;

    @SerializedName("result")
    private final boolean result;

    public TimedFlag(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final boolean isResult() {
        return result;
    }

    /**
     * Measured against the current wall clock, so the result is negative when the stored time lies
     * in the future.
     */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - time;
    }

    public final long getTime() {
        return time;
    }

    // Set bits in mask make the matching argument fall back to this instance's value.
    public static TimedFlag copyDefault(TimedFlag timedFlag, long time, boolean result, int mask, Object unused) {
        return timedFlag.copy((mask & 1) != 0 ? timedFlag.time : time, (mask & 2) != 0 ? timedFlag.result : result);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedFlag)) {
            return false;
        }
        TimedFlag other = (TimedFlag) o;
        if (this.time != other.time) {
            return false;
        }
        return this.result == other.result;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * hash(time) + (1 or 0), so flags with the same time differ by
        // exactly 1 when only result differs.
        int hash = Long.hashCode(this.time) * 31;
        int resultValue = this.result ? 1 : 0;
        if (resultValue != 0) {
            resultValue = 1;
        }
        return hash + resultValue;
    }

    public final TimedFlag copy(long time, boolean result) {
        return new TimedFlag(time, result);
    }

    /**
     * Returns the same field as getTime.
     */
    public final long getStartTime() {
        return time;
    }

    public final boolean getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Joins two decoded prefixes with the time, the result and a closing parenthesis.
        return app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 62) + this.time + TextDecoder.decode(new byte[]{}, 65) + this.result + ")";
    }
}
