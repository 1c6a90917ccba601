// Stand-in for the Pangle mediation SDK's function base (com.bytedance.sdk.openadsdk.mediation.a.a, not served):
// an object the SDK calls by function id with its arguments as a sparse array.
package com.bytedance.sdk.openadsdk.mediation.a;

import android.util.SparseArray;

public abstract class a {
    /** The value cast to the class asked for, or the default when it is absent or of another class. */
    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object value, Class<T> cls, T defaultValue) {
        return cls.isInstance(value) ? (T) value : defaultValue;
    }

    public abstract <T> T applyFunction(int type, SparseArray<Object> values, Class<T> cls);
}
