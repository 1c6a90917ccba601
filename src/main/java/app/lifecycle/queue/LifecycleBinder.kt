/*
 * Builds a view from a MediaViewProvider, binds it into this BaseView and links itself to the
 * hosting activity's lifecycle. attach creates a ResultListener that receives events both from the
 * created view and from AuthStore, and passes each event that has a type to dispatch. When the
 * activity is destroyed, a DESTROYED result is dispatched. release unregisters the observer and
 * closes the provider.
 */
package app.lifecycle.queue

import ad.core.slot.AuthStore
import ads.text.TextHolder
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.binding.types.LifecycleLogger
import app.lifecycle.activity.ActivityResolver
import app.net.model.BaseView
import app.net.model.request.PermissionResult
import com.k.y.lerq

class LifecycleBinder(
    val context: Context
) : BaseView(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG: String = lerq.oOOOoOOO(byteArrayOf(), 226)
    }

    /**
     * Set only once every step in attach has succeeded.
     */
    private var attachedView: MediaViewProvider? = null

    fun attach(view: MediaViewProvider): Boolean {
        return try {
            val source = view.source
            // This is null when the context does not resolve to a FragmentActivity, and then no
            // ON_DESTROY result is ever sent.
            val lifecycleOwner = findLifecycleOwner()
            // This one listener instance is shared by the created view and by AuthStore.
            val result = ResultListener(source.name)

            bind(source, view.createView(context, source.name, lifecycleOwner, result))
            view.setMuted(true)
            lifecycleOwner?.lifecycle?.addObserver(this)
            AuthStore.getInstance().setIdListener(view.getSession(), result)
            this.attachedView = view
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun release() {
        // The owner is looked up again from the context because it is not stored.
        findLifecycleOwner()?.lifecycle?.removeObserver(this)
        attachedView?.close()
        attachedView = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TextHolder.debug(
            ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 191),
            ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 123)
        )
        // Report the destroyed result only once
        if (destroyed.compareAndSet(false, true)) {
            // The DESTROYED result carries an empty bundle string.
            dispatch(PermissionResult.DESTROYED, "")
        }
    }

    override fun onDetach() {
        // This only stops the provider and keeps the reference; closing and clearing it are left
        // to release.
        attachedView?.stop()
    }

    private fun findLifecycleOwner(): LifecycleOwner? = ActivityResolver.getLifecycleOwner(context)

    /**
     * Declared inner so that it can call the outer binder's dispatch.
     */
    inner class ResultListener(source: String) : LifecycleLogger(source) {

        override fun setState(event: AdEvent, bundle: String) {
            super.setState(event, bundle)
            TextHolder.debug(
                lerq.oOOOoOOO(byteArrayOf(), 9),
                lerq.oOOOoOOO(byteArrayOf(), 124) + event + lerq.oOOOoOOO(byteArrayOf(), 6) + bundle
            )
            // Events whose type is null are logged but not dispatched.
            event.type?.let { dispatch(it, bundle) }
        }
    }
}
