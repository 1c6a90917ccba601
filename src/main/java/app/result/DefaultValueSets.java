/*
 * A fluent builder over one SparseArray. The put methods store boxed values under int keys, and
 * build wraps that same array in a ValueSet. Its typed getters fall back to 0 or null when the key
 * is missing or holds another type.
 */
package app.result;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Builds a {@link ValueSet}: values under int keys, as the SDK bridges hand them over. */
public final class DefaultValueSets {

    private final SparseArray<Object> values;

    private DefaultValueSets(SparseArray<Object> values) {
        this.values = values;
    }

    public static DefaultValueSets create() {
        return new DefaultValueSets(new SparseArray<>());
    }

    public static DefaultValueSets from(SparseArray<Object> values) {
        // The caller's array is used as it is, so later changes from either side show in both;
        // null gets a new empty array.
        return new DefaultValueSets(values != null ? values : new SparseArray<>());
    }

    /**
     * Same as create: a new, empty, writable builder.
     */
    public static DefaultValueSets empty() {
        return create();
    }

    public DefaultValueSets putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public DefaultValueSets putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public DefaultValueSets putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public DefaultValueSets putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        // No copy is taken. Puts made after build show up in the built ValueSet, and ValueSets
        // built twice from one builder share one array.
        return new Values(values);
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public Object get(int key) {
            return values.get(key);
        }

        @Override
        public int intValue(int key) {
            Object value = values.get(key);
            // Any Number counts and is truncated to int, so a Long of 5000000000 gives 705032704;
            // a missing key or a Boolean gives 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public String stringValue(int key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }

        @Override
        public <T> T objectValue(int key, Class<T> cls) {
            Object value = values.get(key);
            // isInstance is false for null and for primitive classes, so a stored int is read with
            // Integer.class, not int.class.
            return cls.isInstance(value) ? cls.cast(value) : null;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values;
        }
    }
}
