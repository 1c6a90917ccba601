package app.model3

/**
 * Data class describing a media item.
 *
 * @property id The identifier of the media item.
 * @property title The title of the media item.
 * @property url The URL of the media item.
 * @property thumbnailUrl The URL of the media item's thumbnail.
 */
data class MediaItem(
    val id: Int,
    val title: String,
    val url: String,
    val thumbnailUrl: String
)
