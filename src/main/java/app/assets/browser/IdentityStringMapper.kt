/*
 * Maps a String to a CharSequence by returning the value unchanged.
 */
package app.assets.browser

internal object IdentityStringMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
