// Stand-in for ByteDance AppLog's I/O helper: closes quietly.
package com.bytedance.bdtracker;

import java.io.Closeable;

public final class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
