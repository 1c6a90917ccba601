/*
 * Named suspend check with a mutable result flag and a state starting at 1.
 */
package app.binding3

data class SuspendTask(
    val name: String,
    val block : suspend () -> Boolean
) {
    var result = false
    var state = 1
}
