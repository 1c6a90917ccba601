/*
 * A plain mutable holder for the ad settings block; every field keeps its declared default until
 * the config is read into it. Timing limits and level start at -1, counters and modes at 0,
 * showLimit and clickLimit at 50, and every text or list field at null. The nested AdItem
 * describes one entry of the several item lists, and AdStyle carries no fields.
 */
package ad.config.model

/**
 * Ad settings block of the app config ("b" in [app.config.store.AppConfig]).
 * Members of the diagnostics pages (app.assets.browser InfoFragment, ReportFragment,
 * ToggleFragment): the names those pages read; the block's JSON keys are hidden strings, so the
 * fields keep their own names.
 */
class AdConfig {
    // Timing limits in seconds (-1 = none), shown with whether the last update lies within them.
    var intervalLimit: Long = -1L
    var delayLimit: Long = -1L
    var cooldownLimit: Long = -1L
    var waitLimit: Long = -1L
    var pauseLimit: Long = -1L
    var gapLimit: Long = -1L

    var labelText: String? = null
    var tagText: String? = null
    var labelValue: String? = null
    var extraText: String? = null
    var animStyleCtr: Int = 0

    /**
     * Each item list starts as null rather than empty, so readers must handle a missing list.
     */
    var serverItems: List<AdItem>? = null
    var delegatedIntD: Int = 0

    var clientItems: List<AdItem>? = null
    var clientValue: String? = null
    var delegatedIntC: Int = 0

    var networkItems: List<AdItem>? = null
    var networkValue: String? = null
    var networkText: String? = null
    var delegatedIntA: Int = 0

    var summaryItems: List<AdItem>? = null
    var summaryText: String? = null
    var summaryValue: String? = null
    var summaryCount: Int = 0

    var banners: List<AdItem>? = null
    var linkValue: String? = null

    var detailItems: List<AdItem>? = null
    var detailValue: String? = null

    // Read by InfoFragment's config summary.
    var channels: List<String>? = null
    var triggers: List<String>? = null
    var triggerMode: Int = 0
    var triggerLimit: Int = 0
    /**
     * Unlike the other counters, these two start at 50 rather than 0.
     */
    var showLimit: Int = 50
    var clickLimit: Int = 50
    var style: String? = null
    var position: String? = null
    var mode: String? = null
    var clickChannels: List<String>? = null
    /**
     * Starts at -1, like the timing limits, rather than 0.
     */
    var level: Int = -1

    /** One ad entry of a list in this block. */
    class AdItem {
        /**
         * All four entry fields are nullable and unset by default.
         */
        var k1Value: String? = null
        var l1Value: String? = null
        var closeText: String? = null
        var paths: List<String>? = null
    }

    /** One style of the high-value ad block (HighAdConfig.highAdStyles); its fields are not read anywhere. */
    class AdStyle
}
