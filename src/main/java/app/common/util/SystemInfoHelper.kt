package app.common.util

import app.log.MessageLogger
import com.k.y.util

object SystemInfoHelper : MessageLogger(){
    override var tag: String = util.decode(byteArrayOf(), 129)
}
