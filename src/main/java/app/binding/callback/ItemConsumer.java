/*
 * Single-method callback that takes one item and returns nothing, usable as a lambda.
 */
package app.binding.callback;

@FunctionalInterface
public interface ItemConsumer<T> {
void accept(T item);
}
