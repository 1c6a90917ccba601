/*
 * Holds one static native String method; the private constructor prevents instantiation.
 */
package com.talmetec;

public final class NativeLib {

    private NativeLib() {
    }

    public static native String YwigoS();

}
