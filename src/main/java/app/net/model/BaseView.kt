/*
 * Holds a rule, a card item and a LoadRequest built from the rule's name, plus a view and listener
 * set later through attach. dispatch logs each event, releases the instance and hides the view on
 * FAILED or CLOSED, then forwards a Tagged event to the listener. bind must run before dispatch,
 * since controller is lateinit.
 */
package app.net.model

import android.content.Context
import android.view.View
import app.net.model.request.PermissionResult as LoadEvent
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import app.sdk.core.ads.logging.debug
import app.sdk.core.ads.loader.log.LogTarget as SettingsStore
import app.binding.callback.ItemConsumer as Consumer
import app.util.text.codec.strings.StringDecoder
import com.protect.strings.StringGuard
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseView(context: Context) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 108)
    }

    lateinit var model: Rule
    lateinit var state: CardItem
    lateinit var controller: LoadRequest
    var listener: Consumer<Tagged<LoadRequest>>? = null
    /**
     * Set to true only by release; nothing shown here resets it.
     */
    var destroyed = AtomicBoolean(false)
    private var view: View? = null

    fun attach(v: View, listener: Consumer<Tagged<LoadRequest>>) {
        this.view = v
        this.listener = listener
    }

    fun dispatch(action: LoadEvent, data: String) {
        SettingsStore.DEFAULT.debug(StringGuard.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 170) + action + StringDecoder.decode(byteArrayOf(), 198) + data)
        // release() clears the view and the listener, so both are kept here: the view is hidden, the listener told
        val listener = this.listener
        when (action) {
            LoadEvent.FAILED, LoadEvent.CLOSED -> { val shownView = view; release(); shownView?.visibility = View.GONE }
            else -> {}
        }
        // The listener captured above is still told of FAILED or CLOSED, even though release has
        // already cleared the field.
        listener?.accept(Tagged(controller, action, data))
    }

    fun bind(r: Rule, s: CardItem) {
        this.model = r
        this.state = s
        // Each bind creates a new LoadRequest, so later events carry the controller from the
        // latest bind.
        this.controller = LoadRequest(r.name)
    }

    fun isDestroyed(): Boolean = destroyed.get()

    abstract fun onDetach()

    /**
     * Overrides that skip super leave destroyed false and keep the view and listener referenced.
     */
    open fun release() {
        destroyed.set(true)
        listener = null
        view = null
    }
}
