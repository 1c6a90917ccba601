/*
 * Registers a ModelItem through the DRouter @Service annotation. Its id, name and shared key are
 * all StringCipher-decoded strings.
 */
package data.traffic

import app.ui.model2.ModelItem
import com.didi.drouter.annotation.Service
import com.text.cipher.StringCipher

@Service(function = [ModelItem::class])
internal class UsageItem: ModelItem {
    override fun getId(): Any = StringCipher.decode(byteArrayOf(), 147)

    override fun getName(): String = StringCipher.decode(byteArrayOf(), 12)

    companion object {
        // 定义一个 key 常量
        @JvmField
        val key: String = StringCipher.decode(byteArrayOf(), 84)
    }
}
