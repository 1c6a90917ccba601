/*
 * Wraps a Bundle with put methods that return the subclass type T so calls chain, plus getters
 * that read straight from the same bundle.
 */
package app.activityresult.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.io.Serializable;
import java.util.Map;

/**
 * T is expected to be the subclass itself, since self is an unchecked cast of this.
 */
public class BundleBuilder<T> {
    public Bundle bundle = new Bundle();
    public Map<String, Object> values = new ArrayMap();

    // Returned by the put methods so calls can be chained on the subclass type.
    public final T self = (T) this;

    public T putInt(String key, int value) {
        this.bundle.putInt(key, value);
        return this.self;
    }

    public T putString(String key, String value) {
        this.bundle.putString(key, value);
        return this.self;
    }

    public T putSerializable(String key, Serializable serializable) {
        this.bundle.putSerializable(key, serializable);
        return this.self;
    }

    /**
     * Returns the live bundle field rather than a copy, so later puts are visible through it.
     */
    @NonNull
    public Bundle getBundle() {
        return this.bundle;
    }

    public String getString(String key) {
        return this.bundle.getString(key);
    }

    public <M extends Parcelable> M getParcelable(String key) {
        return this.bundle.getParcelable(key);
    }

    public int getInt(String key) {
        // Yields 0 when the key is absent, as Bundle.getInt does.
        return this.bundle.getInt(key);
    }

    public int[] getIntArray(String key) {
        return this.bundle.getIntArray(key);
    }
}
