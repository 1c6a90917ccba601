/*
 * Pairs a public, mutable string label with an int value and prints both in toString, each after a
 * piece from ByteDecoder.
 */
package app.popup.config;

import com.util.codec.ByteDecoder;

public class LabeledValue {
    public String label;
    public int value;

    public LabeledValue(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return ByteDecoder.decode(new byte[]{}, 245) + label + "'" + ByteDecoder.decode(new byte[]{}, 196) + value + "}";
    }
}
