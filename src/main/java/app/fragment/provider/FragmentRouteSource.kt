/*
 * Builds one Fragment for a tab entry as an Rx Observable, or returns an error Observable when the
 * entry is null, has a non-matching type, or an EnvironmentCheck guard trips. After these checks
 * it gets an AppHolder from the router, passes the entry through the view model's transformer,
 * calls navigate and takes the fragment from the result.
 */
package app.fragment.provider

import androidx.fragment.app.Fragment
import app.base.core.config.keys.ConfigKeys
import app.sdk.core.common.base.logbackend.LogHelper
import app.base.ui.AppContext
import app.base.core.ui.shared.common.PageListViewModel
import app.feature.ad.config.EnvironmentCheck
import ad.config.model.AdTabsConfig
import app.model.StringTriple
import app.feature.ad.sdk.route.AppHolder
import app.feature.ad.sdk.route.RouteResult
import app.router.core.launch.facade.RouterRegistry
import app.text.codec.string.decode.StringDecoder
import com.strings.vault.StringVault
import io.reactivex.rxjava3.core.Observable

class FragmentRouteSource(
    private val viewModel: PageListViewModel,
    private val tabEntry: AdTabsConfig.TabEntry?
) : FragmentSource {

    override fun observeFragment(): Observable<Fragment> {
        val entry = tabEntry
        // A null entry gives an error Observable instead of throwing, so subscribers receive the
        // failure through onError.
        if (entry == null) {
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 120))
            return Observable.error(NullPointerException(ConfigKeys.DEFAULT.getErrorMessage()))
        }
        if (entry.type != StringDecoder.decode(byteArrayOf(), 2)) {
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 173) + entry.type + "]")
            return Observable.error(IllegalStateException(ConfigKeys.DEFAULT.getErrorMessage()))
        }
        // Each of the three guards below stores 4 through an EnvironmentCheck setter before
        // failing; because each returns at once, only the first matching guard's setter runs and
        // the router is never reached.
        if (EnvironmentCheck.isAvailable(AppContext.application)) {
            EnvironmentCheck.setMode(4)
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 13) + ConfigKeys.DEFAULT.getLogSuffix())
            return Observable.error(IllegalStateException(ConfigKeys.DEFAULT.getErrorMessage()))
        }
        if (EnvironmentCheck.isSupported()) {
            EnvironmentCheck.setPriority(4)
            LogHelper.logVerboseMessage(StringVault.decode(byteArrayOf(), 27) + ConfigKeys.DEFAULT.getDetail())
            return Observable.error(IllegalStateException(ConfigKeys.DEFAULT.getErrorMessage()))
        }
        if (EnvironmentCheck.isLegacy()) {
            EnvironmentCheck.setLevel(4)
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 27) + ConfigKeys.DEFAULT.getHint())
            return Observable.error(IllegalStateException(ConfigKeys.DEFAULT.getErrorMessage()))
        }
        val routerService = RouterRegistry.getRouter()
        // The navigation result is cast with as?, so null or any non-AppHolder result ends in an
        // error Observable before any stream work.
        val result = routerService.route(StringVault.decode(byteArrayOf(), 124)).navigation() as? AppHolder
            ?: return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 187)))
        // The router lookup above runs when this method is called, while navigate and fragment
        // extraction run only on subscription, after the view model's transformer.
        return Observable.just(entry)
            .compose(viewModel.transformer())
            .map { openRoute(result, this, it) }
            .map { extractFragment(it) }

    }

    companion object {

        private fun extractFragment(value: RouteResult): Fragment {
            return value.fragment
        }

        private fun openRoute(
            accessor: AppHolder,
            host: FragmentRouteSource,
            item: AdTabsConfig.TabEntry
        ): RouteResult {
            // Any Throwable from navigate is wrapped in a RuntimeException, which the map operator
            // delivers to onError.
            try {
                return accessor.navigate(host.viewModel, StringTriple(item.sdkAppid, item.sdkCode, item.promoteId))
            } catch (e: Throwable) {
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), 166), e)
            }

        }
    }

}
