/*
 * A RuntimeException whose message() returns the constructor's text unchanged.
 */
package network.errors

/** A failure the server reported in its answer; [message] gives its text. */
class ServerException(private val text: String) : RuntimeException(text) {
    fun message(): String = text
}
