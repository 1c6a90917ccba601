package app.supplier;

/**
 * Supplier of a single value.
 */
public interface Supplier<T> {

    /**
     * Gets the supplied value.
     * @return the supplied value
     */
    T get();
}
