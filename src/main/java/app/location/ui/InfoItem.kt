/*
 * Holds one display row: a title, its value and an optional hint.
 */
package app.location.ui

data class InfoItem(var title: String = "", var value : String = "", var hint : String = "")
