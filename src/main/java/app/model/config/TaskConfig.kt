/*
 * Holds mutable title, source and target strings, each empty by default.
 */
package app.model.config

data class TaskConfig(
    var title: String = "",
    var source: String = "",
    var target: String = ""
)
