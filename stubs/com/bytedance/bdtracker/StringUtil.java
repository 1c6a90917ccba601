// Stand-in for ByteDance AppLog's string helper, with the calls the tree's OAID helpers make.
package com.bytedance.bdtracker;

public final class StringUtil {
    public static StringBuilder builder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
