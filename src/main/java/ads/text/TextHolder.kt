/*
 * A singleton logger whose tag starts as a decrypted value and can be reassigned at runtime.
 */
package ads.text

import app.log.MessageLogger
import util.StringCipher

object TextHolder : MessageLogger() {

    // 使用私有变量来保存 tag 值
    private var text =
        StringCipher.decrypt(
            byteArrayOf(), 218
        )

    override var tag: String
        get() = text
        set(value) {
            text = value
        }

}
