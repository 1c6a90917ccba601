// Stand-in for ByteDance AppLog's lazily computed value: computed on the first get, then kept.
package com.bytedance.bdtracker;

public abstract class CachedCheck<T> {
    private volatile T value;
    private volatile boolean computed;

    public abstract T compute(Object... args);

    public T get(Object... args) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(args);
                    computed = true;
                }
            }
        }
        return value;
    }
}
