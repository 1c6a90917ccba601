/*
 * Acts as an AppHolder that forwards each interface call to the AppHolder returned by
 * getOrCreate() from its LazyValue base, whose create() override builds a FeedPager. fetchItems
 * and openFragment first write a log entry through SettingsStore.log before forwarding. The
 * private constructor leaves the companion's lazily built instance as the only way to obtain one.
 */
package app.client.core.feed.pager

import androidx.fragment.app.Fragment
import app.client.core.callback.Callback
import app.binding.callback.Resource
import app.model4.MessagePayload
import app.settings2.SettingsStore
import app.util.lazy.LazyValue
import app.protect.strings.codec.impl.StringDecoder
import com.text.codec.StringUtil

class AdError2 private constructor() : LazyValue<AppHolder>(), AppHolder {
    override fun fetchItems(callback: Callback<Resource<List<Any>>>) {
        SettingsStore.log(StringUtil.decrypt(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 148))
        return getOrCreate().fetchItems(callback)
    }

    override fun isLoading(): Boolean = getOrCreate().isLoading()
    override fun loadFragment(payload: MessagePayload, ok: Int, callback: Callback<Resource<List<Any>>>) = getOrCreate().loadFragment(payload, ok, callback)
    override fun requestCheck(callback: Callback<Boolean>) = getOrCreate().requestCheck(callback)
    override fun isReady(): Boolean = getOrCreate().isReady()
    override fun fetchPage(ok: Int, callback: Callback<Resource<List<MessagePayload>>>) = getOrCreate().fetchPage(ok, callback)
    override fun createFragment(position: Int, name: String): Fragment = getOrCreate().createFragment(position, name)
    /**
     * Builds a new FeedPager on every call; the forwarding members do not call this themselves and
     * reach the holder only through getOrCreate().
     */
    override fun create(): AppHolder = FeedPager()
    override fun isAttached(): Boolean = getOrCreate().isAttached()
    override fun openFragment(key: String, value: String): Fragment {
        SettingsStore.log(StringDecoder.decode(byteArrayOf(), 8), StringUtil.decrypt(byteArrayOf(), 67))
        return getOrCreate().openFragment(key, value)
    }

    override fun loadPage(ok: Int, callback: Callback<Resource<List<Any>>>) = getOrCreate().loadPage(ok, callback)

    companion object {
        // Kotlin's lazy builds the single AdError2 on first access, synchronized by default, and
        // @JvmName makes Java callers read it through getInstance().
        @JvmStatic
        @get:JvmName("getInstance")
        val instance: AdError2 by lazy { AdError2() }

        @JvmField
        val label: String = StringUtil.decrypt(byteArrayOf(), 51)
    }
}
