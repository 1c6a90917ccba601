/*
 * Pairs a numeric status code with its message as an immutable value.
 */
package app.model3

data class StatusMessage(val statusCode: Int, val message: String)
