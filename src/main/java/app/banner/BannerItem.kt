/*
 * Holds a banner's title, image URL and link URL, each defaulting to empty.
 */
package app.banner

data class BannerItem(
    var title: String = "",
    var imageUrl: String = "",
    var linkUrl: String = ""
)
