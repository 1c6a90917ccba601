/*
 * code equals the ordinal, 0 through 3 in declaration order. The four text properties are computed
 * getters that return the empty string for every constant, so no constant can be told apart by its
 * texts.
 */
package app.request.options

/**
 * The kind of page a banner or an animation page opens: read back from an intent by [code]
 * (getIntExtra) or as the Serializable enum itself.
 * A kind's title, group, extra value and dialog type are texts this app hides: they stay empty.
 */
enum class ArgumentType(val code: Int) {
    DEFAULT(0),
    LOAD(1),
    SPECIAL(2),
    FRAGMENT(3);

    val title: String get() = ""
    val group: String get() = ""
    val extra: String get() = ""
    val dialogType: String get() = ""

    companion object {
        /** The kind a page opens with when the caller names none. */
        @JvmStatic
        fun defaultArgs(): ArgumentType = DEFAULT
    }
}
