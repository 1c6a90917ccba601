/*
 * Holds a delay rule that Gson fills with raw strings, and converts them on demand into a polling
 * interval and a map from start-end pairs to delays.
 */
package app.config.store

import com.google.gson.annotations.SerializedName

class DelayRuleConfig {
    @SerializedName("enable")
    var enable: String? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("delayRank")
    var delayRank: List<RankDelay>? = null

    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    fun getQueryInvTimeOrDefault(): Long {
        // A null or non-numeric value falls back to 30.
        return queryInvTime?.toLongOrNull() ?: 30
    }

    fun getDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val result = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { item ->
            val parts = item.rank.split(*emptyArray<String>())
            if (parts.isNotEmpty() && parts.size == 2) {
                val start = parts[0].toLongOrNull() ?: 0L
                val end = parts[1].toLongOrNull() ?: 0L
                val delay = item.delay.toLongOrNull() ?: 0L
                // Unparsable numbers become 0, and a repeated pair overwrites the earlier delay.
                result[start to end] = delay
            }
        }
        return result
    }
}
