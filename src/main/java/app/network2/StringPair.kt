/*
 * Pairs two strings, compared and hashed by both values.
 */
package app.network2

data class StringPair(val first: String, val second: String)
