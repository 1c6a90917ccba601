/*
 * Single-method callback that receives two values of possibly different types and returns nothing.
 */
package app.binding.callback;

@FunctionalInterface
public interface PairConsumer<T, O> {
void accept(T first, O second);
}
