/*
 * Holds eight text fields describing one item; only title can be reassigned afterwards.
 */
package app.battery.model

data class NetworkInfo2(
    var title: String,
    val subtitle: String,
    val summary: String,
    val author: String,
    val source: String,
    val date: String,
    val category: String,
    val tag: String
)
