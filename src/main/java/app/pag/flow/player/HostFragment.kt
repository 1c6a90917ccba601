/*
 * Hosts a child fragment and ties the screen's lifetime to a dialog state shared through an
 * activity-scoped view model. initViews looks up a fragment and places it in container we2,
 * finishing the activity when none comes back. initObservers marks the state OPEN and, once it
 * turns CLOSE, shows a dialog and finishes the activity.
 */
package app.pag.flow.player

import androidx.fragment.app.activityViewModels
import app.cache.loader.CacheManager
import app.net.model.request.LoadRequest
import app.common.util.FragmentHelper
import app.ui.binding3.PagFragmentBinding
import app.events.LoggingLoadCallback
import app.util.MessageDispatcher
import app.ui.binding4.BindingFragment
import app.databinding8.launcher.DialogLauncher
import app.download.feature.countdown.ui.viewmodel.DialogState
import app.countdown.viewmodel.DownloadViewModel
import app.text.codec.strings.decoder.StringDecoder
import com.dkj.wfmrmfl.R
import com.strings.codec.StringCodec

class HostFragment : BindingFragment<PagFragmentBinding>() {
    /**
     * Scoped to the activity, so a CLOSE set by another fragment of the same activity reaches the
     * observer below.
     */
    private val viewModel: DownloadViewModel by activityViewModels()

    override fun inflateBinding(): PagFragmentBinding {
        return PagFragmentBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Shows the hosted fragment, or closes the screen when none is available.
        DialogLauncher.getFragment(requireContext(), StringDecoder.decode(byteArrayOf(), 226)).let {
            if (null != it) FragmentHelper.replaceFragment(
                childFragmentManager,
                it,
                R.id.we2
            )
            else {
                requireActivity().finish()
            }
        }
    }

    override fun initObservers() {
        // Setting OPEN before observing means the first value delivered on observe is OPEN, not a
        // CLOSE left from earlier that would end the activity at once.
        viewModel.state = DialogState.OPEN
        viewModel.stateLiveData.value = DialogState.OPEN
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> if (state === DialogState.CLOSE) {
            DialogLauncher.show(requireActivity(), StringDecoder.decode(byteArrayOf(), 0))
            requireActivity().finish()
        } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent from onDestroy rather than onDestroyView, so it fires once per fragment instance,
        // not on each view rebuild.
        MessageDispatcher.sendEmpty(100010)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Runs the given function once the request listener reports either outcome.
    private fun setResultListener(function: () -> Unit) {
        CacheManager.instance.removeListener(
            this,
            StringDecoder.decode(byteArrayOf(), 150),
            object : LoggingLoadCallback() {
                // Both callbacks call function, so it runs again if both outcomes are reported.
                override fun onFinish(request: LoadRequest) {
                    super.onFinish(request)
                    function()
                }

                override fun onResume(request: LoadRequest) {
                    super.onResume(request)
                    function()
                }
            }
        )
    }

    companion object {
        /**
         * Exposes TAG as a static field for Java callers.
         */
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 126)
    }
}
