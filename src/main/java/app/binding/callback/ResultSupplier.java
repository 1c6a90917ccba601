/*
 * Single-method supplier that takes no arguments and returns a value of type R.
 */
package app.binding.callback;

@FunctionalInterface
public interface ResultSupplier<R> {
R apply();
}
