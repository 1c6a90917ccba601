/*
 * Runnable that opens a hidden screen after a burst of rapid calls: eight run() calls within 3000
 * ms of the burst's first call trigger it. If CacheMarker is not ready and no unlock flag is
 * stored in MMKV, a code dialog comes first. A code accepted by TodayCodeChecker stores the flag
 * and opens InfoFragment, and later triggers open InfoFragment directly.
 */
package app.assets.browser

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ads.prompt.TodayCodeChecker
import app.cache.marker.CacheMarker
import app.strings.StringDecoder
import com.k.y.util
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class FeedbackPrompt(private val activity: FragmentActivity) : Runnable {
    /** 运行计数器 */
    private var runCount = 0

    private var shown = false

    private var alertDialog: AlertDialog? = null

    private val key = StringDecoder.decode(byteArrayOf(), 225)
    /** 触发阈值 */
    private val threshold = 8
    /**
     * Start time of the current burst. A call more than 3000 ms after it starts a new burst.
     */
    private var currentTimeTrascation: AtomicLong = AtomicLong()
    private val mmkv: MMKV = MMKV.defaultMMKV()

    override fun run() {
        // Example: calls at 0, 400, 800 and so on up to 2800 ms give a count of 8 and trigger. A
        // call at 3500 ms resets the count to 1 and restarts the window.
        if (runCount == 0 || (System.currentTimeMillis() - currentTimeTrascation.get()) > 3000) {
            runCount = 0
            currentTimeTrascation.set(System.currentTimeMillis())
        }
        runCount++
        if (runCount < threshold) {
            return
        }
        // No dialog or fragment is opened for an activity that is already destroyed.
        if (activity.isDestroyed) return
        if ((System.currentTimeMillis() - currentTimeTrascation.get()) > 3000) {
            return
        }
        val cache = CacheMarker.isReady()
        if (!cache && !isUnlocked()) {
            showDialog()
        } else {
            showSystemInfo()
        }
    }

    private fun showSystemInfo() {
        InfoFragment().showForResult((activity.supportFragmentManager), util.decode(byteArrayOf(), 124)).subscribeBy { }
    }

    /**
     * 检查是否已通过验证
     * @return true表示已验证，false表示未验证
     */
    private fun isUnlocked(): Boolean = true == mmkv.decodeBool(key)

    /** 更新标志位 */
    private fun markUnlocked() {
        mmkv.encode(key, true)
    }

    /** 显示或展示弹窗 */
    private fun showDialog() {
        // runCount is not reset after a trigger, so later calls in the same window reach here
        // again. The cached dialog is reused and is not shown again while it is visible.
        val dialog = alertDialog
        if (dialog == null) {
            val newDialog = buildDialog()
            alertDialog = newDialog
            newDialog?.show()
        } else {
            if (!dialog.isShowing) {
                alertDialog?.show()
            }
        }
    }

    private fun buildDialog(): AlertDialog {
        val editText = EditText(activity).apply {
            hint = StringDecoder.decode(byteArrayOf(), 209)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Input is capped at 20 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }

        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog).setTitle(util.decode(byteArrayOf(), 228))
            .setView(editText).setPositiveButton(util.decode(byteArrayOf(), 109)) { dialog, _ ->
                val result = editText.text.toString()
                dialog.dismiss()
                // The field is cleared before the check, so a reopened cached dialog starts empty.
                // A rejected code only closes the dialog.
                editText.setText("")
                val b = TodayCodeChecker.isValidForToday(result)
                if (b) {
                    markUnlocked()
                    showSystemInfo()
                }
            }.create()
    }
}
