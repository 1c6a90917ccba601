/*
 * An uninstantiable holder of one static decode method that reads neither argument.
 */
package ad.crypto.text.codec;

/** Hides one of the app's strings; decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
