package app.model

import com.text.codec.TextDecoder

/**
 * Un triplet mutable de chaînes.
 *
 * L'étiquette [tag] n'entre pas dans l'égalité ni dans le hachage.
 *
 * @property first Premier champ.
 * @property second Deuxième champ.
 * @property third Troisième champ.
 */
data class StringTriple(
    var first: String = "",
    var second: String = "",
    var third: String = ""
) {
    /**
     * Une étiquette générique arbitraire.
     */
    var tag: Any? = null

    override fun toString(): String = TextDecoder.decode(byteArrayOf(), 215) + first +
        TextDecoder.decode(byteArrayOf(), 173) + second +
        TextDecoder.decode(byteArrayOf(), 173) + third + ")"
}
