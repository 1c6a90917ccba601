/*
 * Because both value texts are equal, only the constant itself, not value, tells AD apart from
 * REGISTER.
 */
package app.data.cache.page.store

/**
 * The kind of page a launch intent asks for: an ad first, or a permission to ask first. The
 * values are hidden strings in this build, so both read as "".
 */
enum class PageType(val value: String) {
    AD(""),
    REGISTER(""),
}
