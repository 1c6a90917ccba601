// Stand-in for Pangle/CSJ mediation (not served): reads a value as a given type.
package com.bytedance.sdk.openadsdk.mediation.a;

public abstract class a {
    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object value, Class<T> cls, T defaultValue) {
        if (value != null && cls.isInstance(value)) return (T) value;
        return defaultValue;
    }
}
