/*
 * Singleton AdLogger whose tag comes from a decoded string.
 */
package app.ui.keyboard

import app.core.util.text.StringCipher
import app.ui.common.ads.logging.AdLogger

object SessionState : AdLogger() {
    override var tag: String = StringCipher.decode(byteArrayOf(),254)
}
