/*
 * One shared instance answers through a callback. A null or empty link, a route the table does not
 * know, and a RuntimeException from the lookup each give the empty string.
 */
package app.cache

import android.net.Uri
import com.didi.drouter.store.RouterStore

/**
 * Finds the page a link opens: the link (a path or a URL) names a page when the app's route
 * table has a route for it; [findPage] answers that route, or "" when the table has none.
 */
class PageCache private constructor() {

    fun findPage(link: String?, query: String?, callback: (String) -> Unit) {
        if (link.isNullOrEmpty()) {
            callback("")
            return
        }
        // The query only joins the lookup. For example, link "/a" with query "b=1" is checked as
        // "/a?b=1" but answered as "/a".
        val uri = if (query.isNullOrEmpty()) Uri.parse(link) else Uri.parse("$link?$query")
        val known = try {
            RouterStore.getRouterMetas(uri).isNotEmpty()
        } catch (e: RuntimeException) {
            false
        }
        callback(if (known) link else "")
    }

    companion object {
        private val shared by lazy { PageCache() }

        @JvmStatic
        fun getInstance(): PageCache = shared
    }
}
