/*
 * Holds one value that get hides once more than ttl milliseconds have passed since the last set; a
 * ttl of zero or less is stored as zero and never expires.
 */
package app.net.connectivity;

public class ExpiringValue<T> {
    private T value;
    private long timestamp;
    private long ttl;

    public ExpiringValue(long expiryDuration) {
        ttl = expiryDuration > 0 ? expiryDuration : 0;
    }

    public boolean isExpired() {
        // Math.abs makes a clock that moved backwards also count as elapsed time.
        return ttl == 0 ? false : (Math.abs(System.currentTimeMillis() - timestamp) > ttl);
    }

    public final T get() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    public final void set(T newValue) {
        value = newValue;
        timestamp = System.currentTimeMillis();
    }

    public final T consume() {
        if (isExpired()) {
            T tmp = value;
            value = null;
            return tmp;
        }
        return value;
    }
}
