/*
 * A fragment that caches looked-up views, starts a navigation call when it is created, and
 * registers handlers for two message codes with MessageDispatcher once its view exists. Both
 * handlers go through runWithListener, which hands CacheManager a LoggingLoadCallback that runs
 * the given function when a request finishes or resumes. The conditional handler skips its first
 * call by way of firstPass, and the view cache is emptied when the view is destroyed.
 */
package app.ui.dialog3

import android.os.Bundle
import android.os.Message
import android.view.View
import app.codec.string.cipher.core.StringDecoder
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.util.MessageDispatcher
import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import app.util2.navigateTo
import app.net.model.request.LoadRequest
import app.ui.lut.binding.content.ContentScrollBinding
import com.kit.crypto.TextDecoder

class MessageFragment : BaseBindingFragment<ContentScrollBinding, BaseViewModel>() {
    @JvmField
    val viewCache53 = mutableMapOf<Int, View>()
    var firstPass = true

    /**
     * Checks the map first; on a miss it asks the current view and stores only non-null results,
     * so an absent id is searched again on each call.
     */
    override fun findViewCached(id: Int): View? =
        (viewCache53[id] ?: run {
            view?.findViewById<View?>(id)?.also { viewCache53[id] = it }
        })

    private fun onConditionalMessage(message: Message) {
        // The first conditional close message is ignored.
        if (firstPass) {
            // Once cleared, every later conditional message reaches runWithListener; onDestroyView
            // does not reset this flag.
            firstPass = false
            return
        }
        runWithListener {
        }
    }

    private fun onCloseMessage(message: Message) {
        runWithListener {
        }
    }

    /**
     * The function runs from both onFinish and onResume, each after the superclass hook.
     */
    private fun runWithListener(function: () -> Unit) {
        CacheManager.instance.removeListener(
            this,
            StringDecoder.decode(byteArrayOf(), 88),
            object : LoggingLoadCallback() {
                override fun onFinish(request: LoadRequest) {
                    super.onFinish(request)
                    function()
                }

                override fun onResume(request: LoadRequest) {
                    super.onResume(request)
                    function()
                }
            })
    }

    override fun clearViewCache() =
        viewCache53.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops the old view references, so findViewCached looks them up
        // again in the next view.
        clearViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(
            requireContext(),
            StringDecoder.decode(byteArrayOf(), 117)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MessageDispatcher.registerCallback(MESSAGE_CLOSE, ::onCloseMessage)
        MessageDispatcher.registerCallback(MESSAGE_CONDITIONAL_CLOSE, ::onConditionalMessage)
    }

    companion object {
        private const val MESSAGE_CLOSE = 100010
        private const val MESSAGE_CONDITIONAL_CLOSE = 100011

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 26)
    }
}
