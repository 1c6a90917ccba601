/*
 * Shows a centered dialog only as tall as its content, with two byte counts formatted as file
 * sizes: totalSize goes in peakText and newSize in speedText. Tapping the action text calls
 * emitAndDismiss with 0 through setOnSafeClickListener.
 */
package app.ui.storage

import android.text.format.Formatter
import android.view.Gravity
import android.view.ViewGroup
import app.download.ui.binding.StorageInfoBinding
import app.ui.base3.BaseBindingDialogFragment
import app.util2.setOnSafeClickListener
import com.dkj.wfmrmfl.R

/** Result of the speed test opened by [StorageFragment2]: the peak and the last sampled speed (bytes per second). */
class StorageInfoFragment(
    private val totalSize: Long,
    private val newSize: Long,
) : BaseBindingDialogFragment<StorageInfoBinding>(R.layout.storage_info) {

    override val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val gravity: Int
        get() = Gravity.CENTER

    override fun onSetupViews() {
        val ctx = binding.root.context
        // formatFileSize scales the count to a readable unit; for example, 1500 bytes shows as
        // about 1.5 kB.
        binding.peakText.text = Formatter.formatFileSize(ctx, totalSize)
        binding.speedText.text = Formatter.formatFileSize(ctx, newSize)
        binding.actionText.setOnSafeClickListener { emitAndDismiss(0) }
    }
}
