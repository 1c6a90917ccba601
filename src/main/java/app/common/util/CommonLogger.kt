/*
 * Its tag comes from the decoder and is read once, when the object initialises.
 */
package app.common.util

import app.log.MessageLogger
import com.k.y.util

object CommonLogger : MessageLogger(){
    override var tag: String = util.decode(byteArrayOf(), 129)
}
