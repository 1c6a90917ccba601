package app.ui.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.fragment.tabs.TabManager
import app.security.strings.codec.base.StringDecoder
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.feed.pager.FragmentHostProxy
import com.guard.util.Decoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

/**
 * ViewModel that manages fragment loading operations.
 * Provides both coroutine-based (suspending) and callback-based APIs
 * for loading fragments based on category in the pager context.
 */
class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 226)
    }

    /**
     * Suspending function that loads a fragment for the given category.
     * Uses tab manager to get fragment observable and returns result as a [Resource].
     *
     * @param context Host FragmentActivity for fragment creation.
     * @param category Category key to load the fragment for.
     * @return A success [Resource] containing the Fragment or a failure with description.
     */
    private suspend fun loadFragment(
        context: FragmentActivity,
        category: String
    ): Resource<Fragment> {
        val tabManager = TabManager
        val tab = tabManager.getTabByType(category)
        val result: Resource<Fragment>? = if (tab == null) {
            Resource.failure(
                message = Decoder.decode(byteArrayOf(), 81)
            )
        } else {
            val observable = tabManager.createFragmentObservable(context, tab)
            try {
                val fragment = observable.awaitFirstOrNull() as Fragment?
                if (fragment != null) {
                    Resource.success(fragment)
                } else {
                    Resource.failure(
                        message = Decoder.decode(byteArrayOf(), 158)
                    )
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                Resource.failure(
                    message = StringDecoder.decode(byteArrayOf(), 232)
                )
            }
        }

        return result ?: Resource.failure(
            message = Decoder.decode(byteArrayOf(), 86)
        )
    }

    /**
     * Creates a fragment through the fragment host proxy and delivers the
     * resulting [Resource] via [callback].
     *
     * @param activity Fragment hosting FragmentActivity.
     * @param category Category to load the fragment for.
     * @param callback Callback to handle the fragment result.
     */
    private fun loadFragmentCallback(
        activity: FragmentActivity,
        category: String,
        callback: ItemConsumer<Resource<Fragment>>
    ) {
        val proxy = FragmentHostProxy.getInstance()
        val createdFragment = proxy.createFragment(0, Decoder.decode(byteArrayOf(), 79))
        callback.accept(
            if (createdFragment != null) {
                Resource.success(createdFragment)
            } else {
                Resource.failure(
                    message = Decoder.decode(byteArrayOf(), 87)
                )
            }
        )
    }

    /**
     * Launch an async fragment load with given context and callback.
     * Launches a coroutine for loading if category is not special, invoking the callback
     * to deliver result.
     *
     * @param context Host fragment activity.
     * @param category Target fragment category.
     * @param callback Consumer to receive loaded fragment resource.
     */
    fun loadFragmentAsync(
        context: FragmentActivity,
        category: String,
        callback: ItemConsumer<Resource<Fragment>>
    ) {
        if (category == Decoder.decode(byteArrayOf(), 34)) {
            loadFragmentCallback(context, category, callback)
        } else {
            context.lifecycleScope.launch {
                val result = loadFragment(context, category)
                callback.accept(result)
            }
        }
    }
}
