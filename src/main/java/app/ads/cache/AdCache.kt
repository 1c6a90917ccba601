/*
 * Keeps lists of media view providers per string key and combines them with the ready state in
 * AuthStore to decide which rules in the current Settings2 rule set still need a load request.
 * getAll and acquire build StatusTask requests only for rules that have nothing cached. getCount
 * and hasCached count one for a ready ad plus the cached non-video items, after first closing and
 * dropping sound-enabled entries. loadReady prefers the AuthStore ready param and otherwise falls
 * back to the cached item with the highest position. One lazily created instance is shared through
 * getInstance.
 */
package app.ads.cache

import ad.core.slot.AuthStore
import ads.session.AdRequest
import app.binding.component.RequestHelper
import app.binding.model.MediaViewProvider
import app.log.MessageLogger
import app.log.debug
import app.ads.loader.Settings2
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import app.text.decode.StringDecoder
import com.codec.text.TextCipher

class AdCache {

    /**
     * Lists are created on first register and stay in the map even after they become empty; the
     * counting paths look them up by rule.value.
     */
    private val itemsByKey = mutableMapOf<String, MutableList<MediaViewProvider>>()

    /**
     * Returns null when settings are not ready, when there is no current rule set, or when no
     * configured key matched a rule. A list that comes back can still be empty if every matched
     * rule already has cached content.
     */
    fun getAll(): List<AdRequest>? {
        val env = Settings2.instance
        if (!env.isReady()) {
            MessageLogger.debug(
                StringDecoder.decode(byteArrayOf(), 231),
                StringDecoder.decode(byteArrayOf(), 212)
            )
            return null
        }
        val ruleSet = env.getCurrentRuleSet()
        return if (ruleSet != null) {
            collectCandidates(ruleSet)
        } else {
            MessageLogger.debug(
                StringDecoder.decode(byteArrayOf(), 106),
                TextCipher.decode(byteArrayOf(), 75)
            )
            null
        }
    }

    fun register(key: String, item: MediaViewProvider) {
        MessageLogger.debug(
            TextCipher.decode(byteArrayOf(), 173),
            TextCipher.decode(byteArrayOf(), 52) + key
        )
        // Duplicates are not checked, so registering the same item twice stores it twice.
        itemsByKey.getOrPut(key) { mutableListOf() }.add(item)
    }

    fun unregister(key: String, item: MediaViewProvider) {
        // Removes only the first matching occurrence. An unknown key is a no-op.
        itemsByKey[key]?.takeIf { it.isNotEmpty() }?.remove(item)
    }

    fun getItems(key: String): List<MediaViewProvider>? {
        val list = itemsByKey[key] ?: return null
        // Video items are excluded, so a key that exists can yield an empty list. The result is a
        // new list, so callers cannot change the stored one through it.
        return list.filter { !it.isVideo() }
    }

    fun acquire(key: String): AdRequest? {
        val ruleSet = Settings2.instance.getCurrentRuleSet() ?: run {
            MessageLogger.debug(
                StringDecoder.decode(byteArrayOf(), 109),
                TextCipher.decode(byteArrayOf(), 24)
            )
            return null
        }
        // Priority 2 means the key is matched against the rule's value, the same lookup
        // collectByPriority uses for otherNames.
        val rule = ruleSet.findRule(key, 2) ?: run {
            MessageLogger.debug(
                TextCipher.decode(byteArrayOf(), 59),
                StringDecoder.decode(byteArrayOf(), 131) + key
            )
            return null
        }
        // Null also comes back when preloading is off or the rule already has a ready ad or cached
        // items.
        return if (!isSecureRule(rule)) {
            MessageLogger.debug(
                TextCipher.decode(byteArrayOf(), 94),
                StringDecoder.decode(byteArrayOf(), 13) + key
            )
            null
        } else {
            StatusTask(LoadRequest(rule.name), rule)
        }
    }

    /**
     * Counting has a side effect: countItems closes and removes sound-enabled entries first. For
     * example, a ready ad plus two non-video items gives 1 + 2 = 3.
     */
    fun getCount(rule: Rule): Int {
        val adReady = isReady(rule)
        val cached = countItems(rule)
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 76) + adReady + TextCipher.decode(byteArrayOf(), 67) + cached
        )
        return adReady + cached
    }

    private fun isSecureRule(rule: Rule): Boolean {
        val env = Settings2.instance
        if (!env.isPreload()) {
            MessageLogger.debug(
                StringDecoder.decode(byteArrayOf(), 206),
                TextCipher.decode(byteArrayOf(), 211) + rule.value
            )
            return false
        }
        if (hasCached(rule)) {
            MessageLogger.debug(
                TextCipher.decode(byteArrayOf(), 8),
                StringDecoder.decode(byteArrayOf(), 49) + rule.value
            )
            return false
        }
        // Passes if the name is in strictNames, the type is in plainNames, or the value is in
        // otherNames.
        return env.strictNames.contains(rule.name)
                || env.plainNames.contains(rule.type)
                || env.otherNames.contains(rule.value)
    }

    private fun collectCandidates(ruleSet: RuleSet): List<AdRequest>? {
        // The set drops duplicates by Rule equality and keeps insertion order, so matches on
        // strict names come first.
        val inactive = buildSet {
            collectByPriority(ruleSet, 0)?.let { addAll(it) }
            collectByPriority(ruleSet, 1)?.let { addAll(it) }
            collectByPriority(ruleSet, 2)?.let { addAll(it) }
        }
        val tasks = mutableListOf<AdRequest>()
        if (inactive.isEmpty()) {
            return null
        }
        for (rule in inactive) {
            if (!hasCached(rule)) {
                // Unlike acquire, this path does not check preload or the name sets. It only skips
                // rules that already have cached content.
                tasks.add(StatusTask(LoadRequest(rule.name), rule))
            }
        }
        return tasks
    }

    // Priority 1 looks rules up by type, 2 by value, anything else by name.
    private fun collectByPriority(ruleSet: RuleSet, priority: Int): List<Rule>? {
        val env = Settings2.instance
        val set = when (priority) {
            2 -> env.otherNames
            1 -> env.plainNames
            else -> env.strictNames
        }
        // An empty name set yields null, and the caller then adds nothing for that priority.
        if (set.isEmpty()) return null
        val rules = mutableListOf<Rule>()
        for (key in set) {
            val rule = ruleSet.findRule(key, priority)
            if (rule != null) rules.add(rule)
        }
        return rules
    }

    // Closes and drops every entry under the key that reports isSoundEnabled().
    private fun releaseByKey(key: String) {
        val list = itemsByKey[key] ?: return
        if (list.isEmpty()) return
        val iter = list.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            if (item.isSoundEnabled()) {
                MessageLogger.debug(
                    TextCipher.decode(byteArrayOf(), 135),
                    StringDecoder.decode(byteArrayOf(), 40) + key +
                        StringDecoder.decode(byteArrayOf(), 218) + item.getPosition()
                )
                item.close()
                // Removing through the iterator lets entries be dropped while the list is being
                // walked.
                iter.remove()
            }
        }
    }

    private fun isReady(rule: Rule): Int {
        val ready = AuthStore.getInstance().isADReady(rule.name)
        return if (ready) 1 else 0
    }

    private fun countItems(rule: Rule): Int {
        // Because entries are released before counting, sound-enabled items never contribute to
        // the count.
        releaseByKey(rule.value)
        return getItems(rule.value)?.size ?: 0
    }

    /**
     * Every call goes through getCount, so it logs, queries AuthStore and may close items each
     * time.
     */
    fun hasCached(rule: Rule): Boolean = getCount(rule) > 0

    fun loadReady(rule: Rule): MediaViewProvider? {
        val adItem = AuthStore.getInstance().getReadyParam(rule.name)
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 164),
            StringDecoder.decode(byteArrayOf(), 236) + adItem?.id +
                StringDecoder.decode(byteArrayOf(), 198) + adItem?.label +
                StringDecoder.decode(byteArrayOf(), 161) + adItem?.position
        )
        var best: MediaViewProvider? = adItem?.let { MediaViewProvider(rule, it) }
        // The cached fallback is used only when AuthStore has no ready param and RequestHelper
        // allows the rule's type.
        if (best == null && RequestHelper.isAllowed(rule.type)) {
            best = getBestItem(rule.value)
        }
        MessageLogger.debug(
            StringDecoder.decode(byteArrayOf(), 254),
            StringDecoder.decode(byteArrayOf(), 168) + best?.getSession()?.id +
                TextCipher.decode(byteArrayOf(), 207) + best?.getSession()?.label +
                StringDecoder.decode(byteArrayOf(), 190) + best?.getSession()?.position
        )
        return best
    }

    // Highest position wins; among equal positions the first one is kept.
    private fun getBestItem(key: String): MediaViewProvider? {
        val list = getItems(key) ?: return null
        var best: MediaViewProvider? = null
        for (item in list) {
            if (best == null || item.getPosition() > best.getPosition()) {
                best = item
            }
        }
        return best
    }

    companion object {
        /**
         * Created on the first getInstance call and reused after that.
         */
        private val shared: AdCache by lazy { AdCache() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 172)

        @JvmStatic
        fun getInstance(): AdCache = shared
    }
}
