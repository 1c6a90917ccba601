package app.model3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dkj.wfmrmfl.R
import app.base.ui.AppContext
import app.base.ui.ScreenMetrics
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SessionPrefs
import app.collection.ops.BaseRecyclerAdapter
import app.collection.ops.BindingViewHolder
import app.databinding.mapper.binding.ChoiceItemBinding
import app.databinding.mapper.binding.SheetItemBinding
import app.databinding.mapper.layouts.OptionBinding
import app.feature.config.SdkDelegate
import app.settings.SettingsStore
import app.text.codec.StringDecoder
import app.ui.cache.CachedViewFragment
import util.ByteDecoder
import kotlin.math.roundToInt

class OptionDialogFragment : CachedViewFragment() {

    // -----------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------

    /** 绑定对象 */
    private lateinit var binding: OptionBinding

    /** Agreement Sharedparam ViewModel（Lazy Initialize） */
    private val sharedModel: AgreementViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[AgreementViewModel::class.java]
    }

    // -----------------------------------------------------------------------
    // Public
    // -----------------------------------------------------------------------

    companion object {
        @JvmStatic
        fun newInstance(): OptionDialogFragment {
            val args = Bundle()
            val fragment = OptionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // -----------------------------------------------------------------------
    // Fragment Life cycle
    // -----------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    // 86% of the screen width
    override val dialogWidth: Int
        get() = (ScreenMetrics.screenWidth * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = OptionBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { v -> onAcceptClicked(this@OptionDialogFragment, v) }
        binding.cancelButton.setOnClickListener { v -> onDeclineClicked(this@OptionDialogFragment, v) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 225),
            mapOf(ByteDecoder.decode(byteArrayOf(), 3) to StringDecoder.decode(byteArrayOf(), 41))
        )

        // Bind ViewModel
        binding.setViewModel(sharedModel)
        sharedModel.loadAllText()
        // Make links clickable
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance())

        // Items built from the fixed texts
        val bulletTexts = emptyArray<String>().map { PromptInfoProvider.getPromptInfo(it) }

        // list data
        val choiceList = OnboardingPages.getItems()
        val descAdapter = ChoiceAdapter(requireContext(), choiceList.toMutableList())
        binding.choiceRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.choiceRecycler.adapter = descAdapter

        // Item list
        val bulletAdapter = ItemAdapter(requireContext(), bulletTexts.toMutableList())
        binding.itemRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemRecycler.adapter = bulletAdapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // -----------------------------------------------------------------------
    // Logic
    // -----------------------------------------------------------------------

    /** Processing“Accept”Button Click  */
    private fun onAcceptClicked(f: OptionDialogFragment, btnView: View?) {
        AnalyticsTracker.logEvent(
            ByteDecoder.decode(byteArrayOf(), 232),
            mapOf(ByteDecoder.decode(byteArrayOf(), 159) to StringDecoder.decode(byteArrayOf(), 10))
        )
        f.confirmIfChecked()
    }

    /** Shows a hint unless the box is checked, otherwise confirms  */
    private fun confirmIfChecked() {
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(
                requireContext(),
                AppContext.getText3(R.string.mzw),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        confirmAndDismiss()
    }

    /** Confirm and close the dialog box  */
    private fun confirmAndDismiss() {
        setResultCode(Activity.RESULT_OK)
        // Save the confirmation time
        val nowTime = System.currentTimeMillis()
        SettingsStore.instance.storedLong4 = nowTime
        SessionPrefs.saveTime(nowTime)
        SdkDelegate.startSdk()
        // Close dialog box
        dismissAllowingStateLoss()
    }

    /** Processing‘Decline’Button Click  */
    private fun onDeclineClicked(f: OptionDialogFragment, btnView: View?) {
        AnalyticsTracker.logEvent(
            ByteDecoder.decode(byteArrayOf(), 18),
            mapOf(ByteDecoder.decode(byteArrayOf(), 160) to ByteDecoder.decode(byteArrayOf(), 57))
        )
        f.setResultCode(-2)
        f.dismissAllowingStateLoss()
    }

    // -----------------------------------------------------------------------
    // Internal
    // -----------------------------------------------------------------------

    /** List adapter */
    class ItemAdapter(
        context: Context,
        items: MutableList<MediaItem>
    ) : BaseRecyclerAdapter<ItemViewHolder, MediaItem>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(SheetItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { holder.insertAt(it, position) }
        }
    }

    class ItemViewHolder(
        binding: SheetItemBinding
    ) : BindingViewHolder<MediaItem, SheetItemBinding>(binding) {
        override fun insertAt(item: MediaItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class ChoiceViewHolder(
        binding: ChoiceItemBinding
    ) : BindingViewHolder<StatusMessage, ChoiceItemBinding>(binding) {
        override fun insertAt(item: StatusMessage, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class ChoiceAdapter(
        context: Context,
        items: MutableList<StatusMessage>
    ) : BaseRecyclerAdapter<ChoiceViewHolder, StatusMessage>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            return ChoiceViewHolder(ChoiceItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            getItem(position)?.let { holder.insertAt(it, position) }
        }
    }

}
