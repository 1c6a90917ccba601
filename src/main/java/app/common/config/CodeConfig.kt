/*
 * Both getters return the same private constant, so the prefix and the suffix are always equal and
 * never null.
 */
package app.common.config

/**
 * The fixed parts around today's date in the diagnostics code. Their text is hidden like the
 * app's other strings, so each is empty here, as the string decoders give.
 */
object CodeConfig {
    private const val HIDDEN = ""

    @JvmStatic
    fun codePrefix(): String = HIDDEN

    @JvmStatic
    fun codeSuffix(): String = HIDDEN
}
