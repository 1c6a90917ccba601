/*
 * Single-method function that maps one item of type T to a result of type R.
 */
package app.binding.callback;

@FunctionalInterface
public interface ItemTransformer<T, R> {
R apply(T item);
}
