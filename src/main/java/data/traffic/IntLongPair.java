/*
 * Holds a fixed int index paired with a changeable long timestamp, and compares and hashes pairs
 * by both values. setTimestamp is the only mutator, while copy and copy$default build new pairs
 * instead of changing this one.
 */
package data.traffic;

import util.Strings;
import app.support.strings.StringDecoder;

public final class IntLongPair {
    private final int index;
    private long timestamp;

    public IntLongPair(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Each set bit in mask replaces the matching argument with this pair's value: bit 1 keeps the
     * index and bit 2 keeps the timestamp. For example, mask 2 with index 5 yields a pair with
     * index 5 and the source's timestamp.
     */
    public static IntLongPair copy$default(IntLongPair pair, int index, long timestamp, int mask, Object marker) {
        if ((mask & 1) != 0) {
            index = pair.index;
        }

        if ((mask & 2) != 0) {
            timestamp = pair.timestamp;
        }

        return pair.copy(index, timestamp);
    }

    public final IntLongPair copy(int index, long timestamp) {
        return new IntLongPair(index, timestamp);
    }

    /**
     * Joins two decoded text fragments with the index and the timestamp, and ends with a closing
     * parenthesis.
     */
    public String toString() {
        return Strings.get(new byte[]{}, 117) + this.index + StringDecoder.get(new byte[]{},
                209) + this.timestamp + ")";
    }

    public final int getIndexValue() {
        return this.index;
    }

    public final long getTimestampValue() {
        return this.timestamp;
    }

    public int hashCode() {
        // Combines both fields as the index hash times 31 plus the timestamp hash, so index 1 and
        // timestamp 2 give 1 * 31 + 2 = 33.
        int result = Integer.hashCode(this.index);
        result = result * 31 + Long.hashCode(this.timestamp);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IntLongPair) {
                IntLongPair that = (IntLongPair)other;
                if (this.index == that.index && this.timestamp == that.timestamp) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

}
