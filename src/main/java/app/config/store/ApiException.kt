/*
 * Exception that carries a numeric code and a reason beside its message.
 */
package app.config.store

class ApiException(message: String?, public val code: Int, public val reason: String) : IllegalStateException(message)
