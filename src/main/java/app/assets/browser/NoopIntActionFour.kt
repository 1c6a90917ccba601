/*
 * Int callback that ignores its argument and does nothing at all.
 */
package app.assets.browser

internal object NoopIntActionFour : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
