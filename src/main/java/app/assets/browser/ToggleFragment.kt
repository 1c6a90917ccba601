/*
 * Shows a debug switch above a list of three status rows. createBinding inflates the layout and
 * then calls bindListeners, which copies CacheSettings.isDebugEnabled into the switch and writes
 * each later change back to it. Each row is a BaseTextItem whose buildText reads the current
 * config, pulls a value with extract and passes it to formatValue, with fixed fallback text when
 * either is missing. ValueItem fixes the extracted value to the config's extra field, and each row
 * formats either from that object or from other state.
 */
package app.assets.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.session.state.SdkManager
import app.config.store.AppConfig
import app.config.store.ConfigReader
import ad.config.model.AdConfig
import app.assets.browser.core.databinding.ToggleBinding
import app.fragment.support.AppContext as CacheSettings
import app.usage.timing.UsageTracker
import app.util.text.codec.strings.StringDecoder
import com.support.text.StringCipher
import java.text.SimpleDateFormat
import java.util.Date

class ToggleFragment : ListFragment() {

    /**
     * Set in createBinding, so getRecyclerView and bindListeners fail if they are called before
     * it.
     */
    lateinit var binding: ToggleBinding

    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>(2)
        // Rows appear in this order: status, summary, date.
        appendItem(list, StatusItem())
        appendItem(list, SummaryItem())
        appendItem(list, DateItem())
        return list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ToggleBinding.inflate(inflater, container, false)
        bindListeners()
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    fun bindListeners() {
        // The checked state is set before the listener is attached, so this first sync does not
        // call onToggle.
        binding.toggle.isChecked = CacheSettings.isDebugEnabled
        binding.toggle.setOnCheckedChangeListener(::onToggle)
    }

    private fun onToggle(view: CompoundButton, checked: Boolean) {
        CacheSettings.isDebugEnabled = checked
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(): ToggleFragment {
            val args = Bundle()
            val fragment = ToggleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    class SummaryItem : ValueItem(StringCipher.decode(byteArrayOf(), 76)) {
        override suspend fun formatValue(config: AppConfig, value: AdConfig): CharSequence {
            // Shows only animStyleCtr as text and ignores every other field of the extracted
            // value.
            return value.animStyleCtr.toString() + ""
        }
    }

    class DateItem : ValueItem(StringCipher.decode(byteArrayOf(), 86)) {
        fun formatDate(timestamp: Long): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 101))
            return sdf.format(Date(timestamp))
        }

        override suspend fun formatValue(config: AppConfig, value: AdConfig): CharSequence {
            // Shows the tracker's primary record and ignores both config and value.
            val lastItem = UsageTracker.instance.getPrimaryRecord()
            return lastItem.toString() + ""
        }
    }

    class StatusItem : ValueItem(StringCipher.decode(byteArrayOf(), 23)) {
        override suspend fun formatValue(config: AppConfig, value: AdConfig): CharSequence {
            // Reports the SdkManager warm-up state as "true" or "false", whatever the config
            // holds.
            return SdkManager.isWarmedUp().toString()
        }
    }

    /**
     * F is the type that extract pulls from the config and that formatValue turns into text.
     */
    abstract class BaseTextItem<F>(title: CharSequence) : AsyncItem(title) {

        abstract fun extract(config: AppConfig): F

        abstract suspend fun formatValue(config: AppConfig, value: F): CharSequence

        // Falls back to fixed text when there is no current config or no extracted value.
        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.getCurrentConfig()
            if (config == null) {
                return StringCipher.decode(byteArrayOf(), 207)
            }

            val value = extract(config)
            // The null check covers subclasses whose extracted type F can hold null.
            if (value == null) {
                return StringCipher.decode(byteArrayOf(), 65)
            }

            return formatValue(config, value)
        }
    }

    abstract class ValueItem(title: CharSequence) : BaseTextItem<AdConfig>(title) {
        override fun extract(config: AppConfig): AdConfig {
            return config.extra
        }
    }
}
