/*
 * Returns the given name unchanged; SettingDescriber uses it to join paths.
 */
package app.assets.browser

object StringIdentityMapper : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence {
        return name
    }
}
