// Stand-in for Tencent MMKV (its Java code loads a native library, which the JVM cannot):
// only the members this app calls; values are kept in memory.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
