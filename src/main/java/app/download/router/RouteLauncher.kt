/*
 * Opens fragment screens through a path-based router and hands them route parameters. navigate and
 * navigateRequired first put the params into a shared data store under a decoded key, then build
 * the route so the destination can read them. navigateForResult instead passes title, url and an
 * optional source as string extras. RouteParams carries the values and copies subsets of them into
 * page, link and argument objects.
 */
package app.download.router

import android.content.Context
import app.ui.cache.CachedViewFragment
import app.base.lib.android.util.log.Logger
import app.base.ui.BaseFragment
import app.router.context.RouterContext
import app.base.ui.core.host.tasks.SharedDataStore
import app.routing.registry.FragmentRouter as AppRouter
import app.text.codec.impl.core.TextDecoder
import com.crypt.text.StringCipher
import com.webview.WebPageArgs

object RouteLauncher {

    @JvmField
    val logTag = TextDecoder.decode(byteArrayOf(), 241)

    @JvmField
    val scheme = StringCipher.decode(byteArrayOf(), 108)

    @JvmStatic
    fun navigate(context: Context?, params: RouteParams) {
        // The params are stored before routing so they are already in the store when the
        // destination looks them up.
        SharedDataStore.getInstance().put(TextDecoder.decode(byteArrayOf(), 20), params)
        Logger.log(TextDecoder.decode(byteArrayOf(), 241), StringCipher.decode(byteArrayOf(), 184) + params.title)

        // With a context, the route is built through a RouterContext wrapper and launched from its
        // base context; without one, the app-wide router launches a different decoded path with no
        // context.
        if (context != null) {
            val ctx = RouterContext(context)
            val path = StringCipher.decode(byteArrayOf(), 166)
            ctx.router.build(path).navigation(ctx.baseContext)
        } else {
            AppRouter.getInstance().build(StringCipher.decode(byteArrayOf(), 8)).navigation()
        }
    }

    /**
     * The safe cast makes this return null when the route does not yield a CachedViewFragment.
     */
    @JvmStatic
    fun navigateForResult(context: Context?, params: RouteParams): CachedViewFragment? =
        AppRouter.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 114))
            .withString(StringCipher.decode(byteArrayOf(), 166), params.title)
            .withString(TextDecoder.decode(byteArrayOf(), 198), params.url)
            .let {
                // An empty source leaves the extra absent rather than setting it blank.
                if (params.source.isNotEmpty())
                    it.withString(StringCipher.decode(byteArrayOf(), 171), params.source)
                else it
            }.navigation() as? CachedViewFragment

    @JvmStatic
    fun navigateRequired(context: Context?, params: RouteParams): BaseFragment {
        SharedDataStore.getInstance()
            .put(StringCipher.decode(byteArrayOf(), 53), params)
        // This cast throws ClassCastException if the route yields anything other than a
        // BaseFragment.
        return AppRouter.getInstance()
            .build(StringCipher.decode(byteArrayOf(), 225))
            .navigation() as BaseFragment
    }

    data class RouteParams(
        var title: String,
        var url: String = "",
        var category: String = "",
        var source: String = "",
        var isExternal: Boolean = false,
        var extra: String = ""
    ) {
        // Copies every field except the url into the given config.
        fun fillPageConfig(config: PageConfig) {
            config.title = title
            config.source = source
            config.category = category
            config.external = isExternal
        }

        /** Hands the page its title and address. */
        fun copyTo(page: WebPageFragment) {
            page.title = title
            page.url = url
        }

        fun fillLinkConfig(link: LinkConfig) {
            link.url = url
        }

        /**
         * Unlike fillPageConfig, this also copies the url.
         */
        fun fillPageArgs(args: WebPageArgs) {
            args.title = title
            args.url = url
            args.source = source
            args.category = category
            args.external = isExternal
        }
    }
}
