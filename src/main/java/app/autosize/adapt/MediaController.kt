/*
 * Declares two single-method callback interfaces that Kotlin lambdas can stand in for: one takes
 * an item, the other takes an item and a value.
 */
package app.autosize.adapt

/** Callback shapes the app hands around: one value, or a pair of values. */
object MediaController {
    fun interface ItemConsumer<T> {
        fun accept(item: T)
    }

    fun interface PairConsumer<A, B> {
        fun accept(item: A, value: B)
    }
}
