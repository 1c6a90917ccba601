/*
 * Uninstantiable class; static oOOOoOOO ignores its byte array and key and always returns an empty
 * string.
 */
package ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO;

/** Hides one of the app's strings; decodes nothing. */
public final class oOOOoOOO {
    private oOOOoOOO() {
    }

    public static String oOOOoOOO(byte[] data, int key) {
        return "";
    }
}
