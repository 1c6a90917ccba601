/*
 * Connects a lifecycle-bound ad controller to the ComponentLoader interface. Each observe variant
 * creates an AdController.Builder for the given owner, routes the controller's fourteen event
 * hooks to ViewHolderCallback methods, and ends with a different final call: setAdUnitId,
 * loadAdUnit or buildWith with a host. isLoaded asks the AdLoader singleton for a count, and
 * preload passes ids to AdFacade. The bridge holds no per-call state, so every call builds its own
 * controller.
 */
package app.databinding3

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.core.AdController
import app.ads.core.AdFacade
import app.ads.core.view.AdViewProvider
import app.ads.loader.AdLoader
import app.session.state.SdkManager
import app.databinding.LogBackend
import app.events.ComponentLoader
import app.events.ViewHolderCallback
import app.net.model.request.LoadRequest
import app.text.StringDecoder
import app.ui.host2.ActivityHost
import util.StringCipher

class AdLoaderBridge : ComponentLoader {

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 46)

    }


    /**
     * Turns auto-show on and ends with setAdUnitId. Unlike observeOnce, it makes no SDK-flag check
     * and does not call loadAdUnit.
     */
    override fun observe(
        owner: LifecycleOwner,
        key: String,
        callback: ViewHolderCallback
    ) {
        // The hook names do not match the callback names. For example, controller onFailed goes to
        // callback.onError, controller onError goes to onReset, and onAdLoaded goes to onDetach.
        // All four builders repeat this same mapping, so an edit to one arrow must be made in
        // every copy, or callers will see different events depending on the entry point.
        AdController.Builder(owner)
            .onTimeout { item -> callback.onPause(item) }
            .onDismiss { item -> callback.onHide(item) }
            .onExpired { item -> callback.onStop(item) }
            .onError { item -> callback.onReset(item) }
            .onLoad { item -> callback.onLoad(item) }
            .onSkipped { item -> callback.onStart(item) }
            .onFailed { item -> callback.onError(item) }
            .onPaid { item -> callback.onRefresh(item) }
            .onAdLoaded { item -> callback.onDetach(item) }
            .onClosed { item -> callback.onFinish(item) }
            .onDisplay { item -> callback.onAttach(item) }
            .onOpened { item -> callback.onClick(item) }
            .onShow { item -> callback.onShow(item) }
            .onCancelled { item -> callback.onResume(item) }
            .setAutoShow(true)
            .setAdUnitId(key)
    }


    /**
     * Returns true only when the loader reports a count of at least one for this key, so a count
     * of zero means not loaded.
     */
    override fun isLoaded(key: String): Boolean {
        return AdLoader.getInstance().countFor(key) > 0
    }

    override fun observeOnce(
        owner: LifecycleOwner,
        key: String,
        callback: ViewHolderCallback
    ) {
        // Apart from the two exempt keys, an enabled SDK flag skips loading and completes at once
        if (key != StringCipher.decode(byteArrayOf(), 132)
            && key != StringCipher.decode(byteArrayOf(), 200)
            && SdkManager.isEnabled()
        ) {
            LogBackend.LogHelper.logWarning(
                StringCipher.decode(byteArrayOf(), 221),
                StringDecoder.decode(byteArrayOf(), 227)
            )

            // The short-circuit fakes the end of a session. It calls onFinish and then onResume,
            // which are the callbacks that onClosed and onCancelled reach. Each call gets a fresh
            // LoadRequest that wraps the key, and no controller is built.
            callback.onFinish(LoadRequest(key))
            callback.onResume(LoadRequest(key))
            return
        }
        // This is reached only for the exempt keys or when the flag is off. It has the same wiring
        // as observe, but the final call is loadAdUnit.
        AdController.Builder(owner)
            .onTimeout { item -> callback.onPause(item) }
            .onDismiss { item -> callback.onHide(item) }
            .onExpired { item -> callback.onStop(item) }
            .onError { item -> callback.onReset(item) }
            .onLoad { item -> callback.onLoad(item) }
            .onSkipped { item -> callback.onStart(item) }
            .onFailed { item -> callback.onError(item) }
            .onPaid { item -> callback.onRefresh(item) }
            .onAdLoaded { item -> callback.onDetach(item) }
            .onClosed { item -> callback.onFinish(item) }
            .onDisplay { item -> callback.onAttach(item) }
            .onOpened { item -> callback.onClick(item) }
            .onShow { item -> callback.onShow(item) }
            .onCancelled { item -> callback.onResume(item) }
            .setAutoShow(true)
            .loadAdUnit(key)
    }

    override fun observeWithPolicy(
        owner: LifecycleOwner,
        key: String,
        host: ActivityHost,
        callback: ViewHolderCallback
    ) {
        // Each call supplies a new AdViewProvider as the ad and finishes with buildWith(key,
        // host). Auto-show is never set here.
        AdController.Builder(owner)
            .setAd(AdViewProvider())
            .onTimeout { item -> callback.onPause(item) }
            .onDismiss { item -> callback.onHide(item) }
            .onExpired { item -> callback.onStop(item) }
            .onError { item -> callback.onReset(item) }
            .onLoad { item -> callback.onLoad(item) }
            .onSkipped { item -> callback.onStart(item) }
            .onFailed { item -> callback.onError(item) }
            .onPaid { item -> callback.onRefresh(item) }
            .onAdLoaded { item -> callback.onDetach(item) }
            .onClosed { item -> callback.onFinish(item) }
            .onDisplay { item -> callback.onAttach(item) }
            .onOpened { item -> callback.onClick(item) }
            .onShow { item -> callback.onShow(item) }
            .onCancelled { item -> callback.onResume(item) }
            .buildWith(key, host)
    }

    override fun preload(context: Context, vararg lids: String) {
        // The spread passes the vararg array through unchanged, so calling with no ids forwards an
        // empty array.
        AdFacade.startActivities(context, *lids)
    }

    override fun observeWithFilter(
        owner: LifecycleOwner,
        key: String,
        host: ActivityHost,
        ad: ads.render.Ad?,
        callback: ViewHolderCallback,
    ) {
        // A null ad falls back to a new DefaultNativeRender, and a non-null ad is used as given.
        // Apart from that, this matches observeWithPolicy.
        AdController.Builder(owner)
            .setAd(ad ?: DefaultNativeRender())
            .onTimeout { item -> callback.onPause(item) }
            .onDismiss { item -> callback.onHide(item) }
            .onExpired { item -> callback.onStop(item) }
            .onError { item -> callback.onReset(item) }
            .onLoad { item -> callback.onLoad(item) }
            .onSkipped { item -> callback.onStart(item) }
            .onFailed { item -> callback.onError(item) }
            .onPaid { item -> callback.onRefresh(item) }
            .onAdLoaded { item -> callback.onDetach(item) }
            .onClosed { item -> callback.onFinish(item) }
            .onDisplay { item -> callback.onAttach(item) }
            .onOpened { item -> callback.onClick(item) }
            .onShow { item -> callback.onShow(item) }
            .onCancelled { item -> callback.onResume(item) }
            .buildWith(key, host)
    }
}
