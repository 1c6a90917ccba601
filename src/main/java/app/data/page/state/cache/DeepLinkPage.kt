package app.data.page.state.cache

/**
 * The pages a deep link of the form /<kind>/<page>/<id> may name, each by the key the link
 * carries. The keys are hidden strings in this build, so no page is listed: such links are
 * refused as the deep-link screen does for an unknown page.
 */
enum class DeepLinkPage(val key: String)
