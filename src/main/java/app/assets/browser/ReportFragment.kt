/*
 * Builds a list of text rows that describe the current app configuration and some cached integers,
 * shown in a RecyclerView supplied through ListFragment. loadItems creates fourteen section
 * objects. Each section's buildText, inherited from SectionRenderer, reads the current config from
 * ConfigReader and picks one part of it with select. It calls render only when both the config and
 * that part are non-null, and otherwise returns a fallback text. Several render methods suspend on
 * RxJava singles from SdkManager or CacheManager.rxCache through await. The binding is assigned in
 * createBinding, and getRecyclerView and onActivityCreated both depend on it already being set.
 */
package app.assets.browser

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ad.config.model.AdConfig
import ad.config.model.AdConfig2
import ad.config.model.AdTabsConfig
import ad.config.model.MessageData
import ad.config.model.TitledItems
import ad.config.model.AppConfig as ModelAppConfig
import app.session.state.SdkManager
import app.cache.marker.databinding.ReportFragmentBinding
import app.cache.store.CacheManager
import app.config.store.AppConfig
import app.config.store.ConfigReader
import app.viewmodel.rx.ConfigKeys
import com.k.y.lerq
import kotlin.math.abs
import kotlinx.coroutines.rx3.await
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO as StringDecoder

class ReportFragment : ListFragment() {

    /**
     * Assigned only in createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReportFragmentBinding

    override suspend fun loadItems(): ArrayList<Item> {
        // Initial capacity 16 holds the fourteen sections appended below without the list having
        // to grow.
        val items = ArrayList<Item>(16)
        appendItem(items, TimingSection())
        appendItem(items, PairSection())
        appendItem(items, TypeSection())
        appendItem(items, ItemCountSection())
        appendItem(items, BracesSection())
        appendItem(items, LabelSection())
        appendItem(items, CollectionSection())
        appendItem(items, ServerSection())
        appendItem(items, ClientSection())
        appendItem(items, NetworkSection())
        appendItem(items, SummarySection())
        appendItem(items, LinkSection())
        appendItem(items, DetailSection())
        appendItem(items, MetaSection())
        return items
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        val created = ReportFragmentBinding.inflate(inflater, container, false)
        // Stored before returning so that getRecyclerView and onActivityCreated can reach the same
        // binding instance.
        binding = created
        return created
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This relies on createBinding having run before this callback, because binding is
        // lateinit.
        binding.header = StringDecoder.oOOOoOOO(byteArrayOf(), 105)
    }

    /**
     * Subclasses only implement render and always receive config.adConfig; when adConfig is null,
     * buildText returns its fallback and render is never reached.
     */
    abstract class ItemRenderer(block: CharSequence) : SectionRenderer<AdConfig>(block) {
        override fun select(config: AppConfig): AdConfig? = config.adConfig
    }

    /**
     * F is the config part a section needs; select extracts it and render turns it into text,
     * while block is passed unchanged to AsyncItem.
     */
    abstract class SectionRenderer<F>(block: CharSequence) : AsyncItem(block) {
        abstract fun select(config: AppConfig): F?

        override suspend fun buildText(): CharSequence {
            // There are two early exits: with no current config the text comes from lerq, and with
            // a null selection it comes from StringDecoder, so render never sees a null config or
            // param.
            val config = ConfigReader.getCurrentConfig() ?: return lerq.oOOOoOOO(byteArrayOf(), 105)

            val param = select(config)
                ?: return StringDecoder.oOOOoOOO(byteArrayOf(), 54)

            return render(config, param)
        }

        abstract suspend fun render(
            config: AppConfig,
            param: F
        ): CharSequence
    }

    /**
     * The six limits are rendered one after another, each awaitTiming suspending on its own
     * getSyncTime call, so the row waits for six sequential reads.
     */
    class TimingSection : ItemRenderer(lerq.oOOOoOOO(byteArrayOf(), 215)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            return awaitTiming(param.intervalLimit, lerq.oOOOoOOO(byteArrayOf(), 10)) +
                lerq.oOOOoOOO(byteArrayOf(), 135) +
                awaitTiming(param.delayLimit, lerq.oOOOoOOO(byteArrayOf(), 76)) +
                StringDecoder.oOOOoOOO(byteArrayOf(), 218) +
                awaitTiming(param.cooldownLimit, lerq.oOOOoOOO(byteArrayOf(), 16)) +
                StringDecoder.oOOOoOOO(byteArrayOf(), 134) +
                awaitTiming(param.waitLimit, StringDecoder.oOOOoOOO(byteArrayOf(), 29)) +
                lerq.oOOOoOOO(byteArrayOf(), 226) +
                awaitTiming(param.pauseLimit, lerq.oOOOoOOO(byteArrayOf(), 184)) +
                StringDecoder.oOOOoOOO(byteArrayOf(), 121) +
                awaitTiming(param.gapLimit, StringDecoder.oOOOoOOO(byteArrayOf(), 161))
        }

        /**
         * Maps the timestamp emitted by getSyncTime to text of the form name, separator, limit,
         * separator, suffix, and suspends until the single completes; an error from the single
         * surfaces from await.
         */
        private suspend fun awaitTiming(limit: Long, name: String): String {
            val update = SdkManager
                .getSyncTime()
                .map { it: Long ->
                    // The suffix changes only while the last update lies within the limit (in seconds)
                    val suffix = when {
                        // The difference is taken as an absolute value in milliseconds and
                        // truncated to whole seconds. For example, with a limit of 30 and a sync
                        // 29,999 ms ago, 29 < 30 picks the first suffix, while at 30,000 ms, 30 <
                        // 30 fails. A limit of zero or below always takes the second suffix.
                        limit > 0 && abs(System.currentTimeMillis() - it) / 1000 < limit ->
                            StringDecoder.oOOOoOOO(byteArrayOf(), 41)
                        else -> StringDecoder.oOOOoOOO(byteArrayOf(), 28)
                    }

                    // Only -1 is replaced by the lerq text; any other negative limit is printed as
                    // its number.
                    val limitText = if (limit != -1L) limit.toString() else lerq.oOOOoOOO(byteArrayOf(), 245)

                    name + lerq.oOOOoOOO(byteArrayOf(), 157) + limitText +
                        StringDecoder.oOOOoOOO(byteArrayOf(), 19) + suffix
                }
                .await()

            return update
        }
    }

    /**
     * Uses config.secondaryAdConfig and appends isUseNewsAd after the object's own toString,
     * closing the row with a bracket.
     */
    class PairSection : SectionRenderer<AdConfig2>(lerq.oOOOoOOO(byteArrayOf(), 154)) {
        override fun select(config: AppConfig): AdConfig2? = config.secondaryAdConfig

        override suspend fun render(config: AppConfig, param: AdConfig2): CharSequence {
            return param.toString() +
                StringDecoder.oOOOoOOO(byteArrayOf(), 212) +
                param.isUseNewsAd() +
                "]"
        }
    }

    class TypeSection : SectionRenderer<AdTabsConfig>(lerq.oOOOoOOO(byteArrayOf(), 43)) {
        override fun select(config: AppConfig): AdTabsConfig? = config.channel

        override suspend fun render(config: AppConfig, param: AdTabsConfig): CharSequence {
            // Any tab that is null makes ?. yield null, which string concatenation writes as the
            // text null in that slot.
            return StringDecoder.oOOOoOOO(byteArrayOf(), 124) +
                param.tab1?.type +
                StringDecoder.oOOOoOOO(byteArrayOf(), 70) +
                param.tab2?.type +
                StringDecoder.oOOOoOOO(byteArrayOf(), 156) +
                param.tab3?.type +
                lerq.oOOOoOOO(byteArrayOf(), 116) +
                param.tab4?.type +
                "}"
        }
    }

    class ItemCountSection : SectionRenderer<TitledItems>(StringDecoder.oOOOoOOO(byteArrayOf(), 191)) {
        override fun select(config: AppConfig): TitledItems? = config.titledItems

        override suspend fun render(config: AppConfig, param: TitledItems): CharSequence {
            // An absent items list and an empty one both render as 0.
            val items = param.items
            return StringDecoder.oOOOoOOO(byteArrayOf(), 214) +
                (items?.count() ?: 0)
        }
    }

    class BracesSection : SectionRenderer<ModelAppConfig>(StringDecoder.oOOOoOOO(byteArrayOf(), 187)) {
        override fun select(config: AppConfig): ModelAppConfig? = config.appConfig

        override suspend fun render(config: AppConfig, param: ModelAppConfig): CharSequence {
            // The selected object's toString is wrapped in braces.
            return "{$param}"
        }
    }

    class LabelSection : ItemRenderer(lerq.oOOOoOOO(byteArrayOf(), 124)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            // Both texts are concatenated as they are, so a null value appears as null.
            val labelText = param.labelText
            val tagText = param.tagText
            return lerq.oOOOoOOO(byteArrayOf(), 218) + labelText +
                StringDecoder.oOOOoOOO(byteArrayOf(), 80) + tagText +
                lerq.oOOOoOOO(byteArrayOf(), 115) + param.labelValue
        }
    }

    class CollectionSection : SectionRenderer<List<MessageData>?>(lerq.oOOOoOOO(byteArrayOf(), 5)) {
        override fun select(config: AppConfig): List<MessageData>? = config.messages

        override suspend fun render(
            config: AppConfig,
            param: List<MessageData>?
        ): CharSequence {
            // A null list already ends buildText before render runs, so in practice this branch
            // returns its text for an empty list.
            if (param.isNullOrEmpty()) {
                return lerq.oOOOoOOO(byteArrayOf(), 94)
            }

            // Counts messages per msgType. For example, types a, b, a give a→2 and b→1. ArrayMap
            // iterates in its own hash-based order, so the groups need not follow the list's
            // order.
            val groups = ArrayMap<String, Int>(4)
            for (item in param) {
                val count: Int = groups[item.msgType] ?: 0
                groups[item.msgType] = count + 1
            }

            val sb = StringBuilder()
            for ((k, count) in groups.entries) {
                // The separator goes only between entries, never before the first one.
                if (sb.isNotEmpty()) {
                    sb.append(StringDecoder.oOOOoOOO(byteArrayOf(), 154))
                }
                sb.append(k)
                    .append(lerq.oOOOoOOO(byteArrayOf(), 136))
                    .append(count)
            }

            // The leading total is the list size, which equals the sum of the group counts.
            return lerq.oOOOoOOO(byteArrayOf(), 218) +
                param.count() +
                StringDecoder.oOOOoOOO(byteArrayOf(), 175) +
                sb.toString() +
                "}"
        }
    }

    class ServerSection : ItemRenderer(lerq.oOOOoOOO(byteArrayOf(), 114)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            // delegatedIntD is read before the cache await and is printed in parentheses after the
            // cached value.
            val next = param.delegatedIntD
            val intAsync = CacheManager.rxCache
                .getIntAsync(ConfigKeys.serverKey())
                .await()

            // A null serverItems skips join through ?.let and prints null, while an empty list
            // prints nothing because join returns an empty string.
            val type = param.serverItems?.let { join(it) }
            return lerq.oOOOoOOO(byteArrayOf(), 236) +
                type +
                lerq.oOOOoOOO(byteArrayOf(), 96) +
                intAsync +
                "(" +
                next +
                ")"
        }
    }

    class ClientSection : ItemRenderer(lerq.oOOOoOOO(byteArrayOf(), 79)) {
        /**
         * Follows the same pattern as ServerSection with clientKey and delegatedIntC, but ends
         * with lerq text in place of a closing parenthesis.
         */
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            val namedApi = param.clientItems?.let { join(it) }

            val intAsync = CacheManager.rxCache
                .getIntAsync(ConfigKeys.clientKey())
                .await()

            val d = param.delegatedIntC
            return lerq.oOOOoOOO(byteArrayOf(), 86) +
                param.clientValue +
                lerq.oOOOoOOO(byteArrayOf(), 242) +
                namedApi +
                lerq.oOOOoOOO(byteArrayOf(), 6) +
                intAsync +
                "(" +
                d +
                lerq.oOOOoOOO(byteArrayOf(), 90)
        }
    }

    class NetworkSection : ItemRenderer(StringDecoder.oOOOoOOO(byteArrayOf(), 37)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            // The cached networkKey value is followed by delegatedIntA in parentheses, and then by
            // the label, extra and tag texts of the same AdConfig.
            val delegated = param.delegatedIntA

            val intAsync = CacheManager
                .rxCache
                .getIntAsync(ConfigKeys.networkKey())
                .await()

            val journey = param.networkText
            val inviteText = param.labelText
            val tagText = param.tagText
            val extraText = param.extraText
            val log = param.networkItems?.let { join(it) }
            return StringDecoder.oOOOoOOO(byteArrayOf(), 19) +
                param.networkValue +
                lerq.oOOOoOOO(byteArrayOf(), 195) +
                journey +
                StringDecoder.oOOOoOOO(byteArrayOf(), 232) +
                log +
                lerq.oOOOoOOO(byteArrayOf(), 7) +
                intAsync +
                "(" +
                delegated +
                StringDecoder.oOOOoOOO(byteArrayOf(), 83) +
                inviteText +
                lerq.oOOOoOOO(byteArrayOf(), 97) +
                extraText +
                lerq.oOOOoOOO(byteArrayOf(), 214) +
                tagText
        }
    }

    /**
     * Awaits two cache reads one after the other. Only the summaryDirectKey read passes 0 as an
     * extra argument; its value k is printed before the summaryKey value.
     */
    class SummarySection : ItemRenderer(StringDecoder.oOOOoOOO(byteArrayOf(), 205)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            val joined = param.summaryItems?.let { join(it) }
            val next = param.summaryText

            val intAsync = CacheManager
                .rxCache
                .getIntAsync(ConfigKeys.summaryKey())
                .await()

            val k = CacheManager
                .rxCache
                .getIntAsync(ConfigKeys.summaryDirectKey(), 0)
                .await()

            val o1 = param.summaryValue
            val count = param.summaryCount
            return StringDecoder.oOOOoOOO(byteArrayOf(), 35) +
                o1 +
                StringDecoder.oOOOoOOO(byteArrayOf(), 109) +
                count +
                lerq.oOOOoOOO(byteArrayOf(), 227) +
                joined +
                lerq.oOOOoOOO(byteArrayOf(), 241) +
                next +
                lerq.oOOOoOOO(byteArrayOf(), 24) +
                k +
                lerq.oOOOoOOO(byteArrayOf(), 196) +
                intAsync +
                lerq.oOOOoOOO(byteArrayOf(), 12)
        }
    }

    class LinkSection : ItemRenderer(StringDecoder.oOOOoOOO(byteArrayOf(), 155)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            // A null banners list prints null, and an empty one prints an empty string.
            val joined = param.banners?.let { join(it) }

            val intAsync = CacheManager
                .rxCache
                .getIntAsync(ConfigKeys.linkKey())
                .await()

            val jm = param.linkValue
            return lerq.oOOOoOOO(byteArrayOf(), 159) +
                jm +
                lerq.oOOOoOOO(byteArrayOf(), 77) +
                joined +
                StringDecoder.oOOOoOOO(byteArrayOf(), 172) +
                intAsync +
                lerq.oOOOoOOO(byteArrayOf(), 164)
        }
    }

    /**
     * Reads only AdConfig fields and touches no cache, so nothing suspends here.
     */
    class DetailSection : ItemRenderer(lerq.oOOOoOOO(byteArrayOf(), 174)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            val msg = param.detailItems?.let { join(it) }

            val kv = param.detailValue
            return lerq.oOOOoOOO(byteArrayOf(), 15) +
                kv +
                StringDecoder.oOOOoOOO(byteArrayOf(), 235) +
                msg +
                "}"
        }
    }

    class MetaSection : ItemRenderer(StringDecoder.oOOOoOOO(byteArrayOf(), 210)) {
        override suspend fun render(config: AppConfig, param: AdConfig): CharSequence {
            // render ignores param and reads controlConfig, but the row still needs a non-null
            // adConfig because ItemRenderer's select gates it. A null controlConfig prints null
            // for both interval and the list.
            val data = config.controlConfig
            // joinToString with its default separator puts ", " between package entries.
            val str = data?.pakList?.joinToString { it }

            return lerq.oOOOoOOO(byteArrayOf(), 198) +
                data?.interval +
                lerq.oOOOoOOO(byteArrayOf(), 183) +
                str +
                "]"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReportFragment {
            // Arguments are set to an empty Bundle, and ReportFragment reads nothing from it.
            return ReportFragment().apply {
                arguments = Bundle()
            }
        }

        @JvmStatic
        private fun join(value: List<AdConfig.AdItem>?): String {
            if (value == null) {
                return lerq.oOOOoOOO(byteArrayOf(), 105)
            }

            return if (value.isEmpty()) {
                ""
            } else {
                value.joinToString { it.toString() }
            }
        }
    }
}
