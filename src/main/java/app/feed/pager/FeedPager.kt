/*
 * Implements AppHolder so that every operation declines. Each method sends one debug message
 * through SettingsStore.instance, then either hands the consumer a failed Resource or false, or
 * returns false or null. No state is kept between calls and no call order is required. Each
 * consumer is called directly, before the method returns.
 */
package app.feed.pager

import androidx.fragment.app.Fragment
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.model4.MessagePayload
import app.settings2.SettingsStore
import app.util.text.codec.strings.StringCodec
import com.guard.strings.StringDecoder

/**
 * No-op implementation of AppHolder.
 * Logs each call and reports failure, false or null.
 */
class FeedPager : AppHolder {
    
    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 136)
    }
    
    /**
     * The consumer gets a failure Resource rather than an empty list, so a caller sees an error
     * state instead of an empty feed.
     */
    override fun loadItems(consumer: ItemConsumer<Resource<List<Any>>>) {
        SettingsStore.instance.debug(StringCodec.decode(byteArrayOf(), 193), StringCodec.decode(byteArrayOf(), 188))
        consumer.accept(Resource.failure(message = StringCodec.decode(byteArrayOf(), 90)))
    }
    
    override fun isSupported(): Boolean {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 40))
        return false
    }
    
    /**
     * The payload and index are ignored, so every call gets the same failure.
     */
    override fun loadPageItems(payload: MessagePayload, index: Int, consumer: ItemConsumer<Resource<List<Any>>>) {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 185))
        consumer.accept(Resource.failure(message = StringCodec.decode(byteArrayOf(), 98)))
    }
    
    /**
     * The callback answer is false, matching isSupported.
     */
    override fun checkAvailability(consumer: ItemConsumer<Boolean>) {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 116), StringCodec.decode(byteArrayOf(), 78))
        consumer.accept(false)
    }
    
    /**
     * Callers must handle a null fragment here and in createFragment.
     */
    override fun createFragmentFor(url: String, subreddit: String): Fragment? {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 243), StringCodec.decode(byteArrayOf(), 134))
        return null
    }
    
    override fun canRefresh(): Boolean {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 5), StringCodec.decode(byteArrayOf(), 94))
        return false
    }
    
    /**
     * Returning false tells paging callers that no further pages exist.
     */
    override fun hasMore(): Boolean {
        SettingsStore.instance.debug(StringCodec.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 10))
        return false
    }
    
    override fun refreshItems(index: Int, consumer: ItemConsumer<Resource<List<Any>>>) {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 114))
        consumer.accept(Resource.failure(message = StringDecoder.decode(byteArrayOf(), 115)))
    }
    
    override fun createFragment(id: Int, url: String): Fragment? {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 199), StringCodec.decode(byteArrayOf(), 223))
        return null
    }
    
    /**
     * The failure carries the List<MessagePayload> type that this section loader requires.
     */
    override fun loadSection(index: Int, consumer: ItemConsumer<Resource<List<MessagePayload>>>) {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 57))
        consumer.accept(Resource.failure(message = StringCodec.decode(byteArrayOf(), 128)))
    }
}
