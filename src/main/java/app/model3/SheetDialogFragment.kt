/*
 * A consent dialog that the user can only leave through its two buttons. It shows text from an
 * activity-scoped AgreementViewModel and fills two vertical lists through small data-binding
 * adapters. Decline sets result code -2 and closes without saving anything. Agree plays an
 * animation, waits 500 ms, then stores the consent time in two places, starts the SDK, sets
 * RESULT_OK and closes. Looked-up views are cached by id and the cache is cleared when the view is
 * destroyed.
 */
package app.model3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.cache.CachedViewFragment
import app.collection.ops.BaseRecyclerAdapter
import app.collection.ops.BindingViewHolder
import app.base.ui.ScreenMetrics
import app.feature.config.SdkDelegate
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SessionPrefs
import app.databinding.mapper.binding.ChoiceItemBinding
import app.databinding.mapper.binding.SheetItemBinding
import app.databinding.mapper.binding.SheetBinding
import app.settings.SettingsStore
import app.text.codec.string.internal.StringDecoder
import com.k.y.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SheetDialogFragment : CachedViewFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): SheetDialogFragment {
            val args = Bundle()
            val fragment = SheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: SheetBinding
    /**
     * Scoped to the activity, so any other fragment of the same activity using this factory gets
     * the same instance. The first access calls requireActivity, so it must happen after the
     * fragment is attached.
     */
    private val viewModel by lazy {
        val vmFactory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(requireActivity(), vmFactory).get(AgreementViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        // Assigned here before the click listeners are set; onActivityCreated and the agree path
        // read this lateinit field and would throw if it were not set.
        binding = SheetBinding.inflate(inflater, container, false)
        binding.declineButton.setOnClickListener {
            AnalyticsTracker.logEvent(StringCipher.decode(byteArrayOf(), 188), mapOf(StringCipher.decode(byteArrayOf(), 7) to StringDecoder.decode(byteArrayOf(), 189)))
            // The decline path saves no timestamp and does not start the SDK.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.agreeButton.setOnClickListener {
            AnalyticsTracker.logEvent(StringCipher.decode(byteArrayOf(), 146), mapOf(StringCipher.decode(byteArrayOf(), 222) to StringCipher.decode(byteArrayOf(), 129)))
            // Recording is deferred until the animation delay has passed.
            animateThenDismiss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 252), mapOf(StringCipher.decode(byteArrayOf(), 99) to StringCipher.decode(byteArrayOf(), 44)))
        binding.setViewModel(viewModel)
        // The view model is bound to the layout before text loading starts.
        viewModel.loadAllText()
        // Without this movement method, links in the text would not react to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        val options = arrayOf<String>().map {
            PromptInfoProvider.getPromptInfo(it)
        }
        val items = OnboardingPages.getItems()

        binding.optionList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = OptionAdapter(requireContext(), items.toMutableList())
        }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), options.toMutableList())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close the dialog, so the buttons are the only exits.
        setCancelable(false)
    }

    /**
     * For example, a 1080 px wide screen gives 1080 × 0.86 = 928.8, which rounds to 929 px.
     */
    override val dialogWidth: Int get() = (ScreenMetrics.screenWidth * 0.86f).roundToInt()

    class ItemViewHolder(binding: SheetItemBinding) :
        BindingViewHolder<MediaItem, SheetItemBinding>(binding) {
        override fun insertAt(item: MediaItem, position: Int) {
            binding.setItem(item)
            // Binds immediately, so a recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    private fun recordAndClose() {
        // The result is set before the view is dismissed.
        setResultCode(Activity.RESULT_OK)
        // Record the agreement status here
        val consentMillis = System.currentTimeMillis()
        // The same millisecond value goes to both SettingsStore and SessionPrefs. The SDK is
        // started only after both writes.
        SettingsStore.instance.storedLong4 = consentMillis
        // Save consent to marker
        SessionPrefs.saveTime(consentMillis)
        SdkDelegate.startSdk()

        // Dismissing with state loss allowed avoids an exception if the activity state was already
        // saved.
        dismissAllowingStateLoss()
    }

    private fun animateThenDismiss() {
        viewScope.launch(Dispatchers.Main) {
            binding.agreeAnimation.playAnimation()
            // If viewScope is cancelled during this delay, recordAndClose never runs, so no
            // consent is stored.
            delay(500)

            // Record the agreement status here
            recordAndClose()
        }
    }

    class ItemAdapter(context: Context, items: MutableList<MediaItem>) :
        BaseRecyclerAdapter<ItemViewHolder, MediaItem>(context, items) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val item = SheetItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(item)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item leaves the row unbound instead of failing.
            getItem(position)?.also {
                holder.insertAt(it, position)
            }
        }
    }

    class OptionViewHolder(binding: ChoiceItemBinding) :
        BindingViewHolder<StatusMessage, ChoiceItemBinding>(binding) {

        override fun insertAt(item: StatusMessage, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class OptionAdapter(context: Context, items: MutableList<StatusMessage>) :
        BaseRecyclerAdapter<OptionViewHolder, StatusMessage>(context, items) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            val item = ChoiceItemBinding.inflate(inflater, parent, false)
            return OptionViewHolder(item)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            getItem(position)?.also {
                holder.insertAt(it, position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views are dropped here so they are not held after the view is gone.
        clearViews()
    }

    override fun findView(id: Int): View? {
        // Only found views are cached; an id that is not found is searched again on every call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
