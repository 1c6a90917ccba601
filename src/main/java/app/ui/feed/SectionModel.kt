package app.ui.feed

import app.ui.common.ads.data.model.AdPlacement
import app.ui.common.ads.data.model.ListItem

open class SectionModel(
    key: String
) {
    open val key: String =  key
    /**
     * The section label
     */
    var label: String = ""

    var source: AdPlacement? = null

    /**
     * The items of this section
     */
    var items: List<ListItem>? = null
}
