/*
 * Backs the singleton logger's tag with a private field, so each assignment replaces what later
 * reads return.
 */
package app.session2

import app.log.MessageLogger
import app.protect.strings.codec.impl.StringDecoder

object SessionStore : MessageLogger() {
    private var value: String = StringDecoder.decode(byteArrayOf(), 26)

    override var tag: String
        get() = value

        set(tag) {
            value = tag
        }
}
