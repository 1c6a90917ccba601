// Stand-in for the Pangle/CSJ "bykv" value protocol (com.bykv.vk.openvk.api.proto, not served): a
// set of values under int keys, as the SDK and its bridges pass them.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** A value computed when it is read. */
    interface ValueGetter<T> {
        T get();
    }

    Object get(int key);

    int intValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> cls);

    SparseArray<Object> sparseArray();
}
