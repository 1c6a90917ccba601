/*
 * Returns the input string unchanged as a CharSequence.
 */
package app.assets.browser

object PassThroughStringMapper : (String) -> CharSequence {
    override fun invoke(input: String): CharSequence {
        return input
    }
}
