/*
 * Holds the data for one promo banner page: an animation asset path, texts, an action label and a
 * category.
 */
package app.databinding.mapper2

import app.request.options.ArgumentType

data class BannerItem(
    val animationAsset: String,
    val title: String,
    val description: String,
    val actionLabel: String,
    val category: ArgumentType
)
