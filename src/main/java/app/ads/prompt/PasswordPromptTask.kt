/*
 * Counts calls to run and, once enough arrive soon after the first call, either opens a notice
 * sheet or asks for a code. Users without an active premium state who have not yet entered an
 * accepted code get a password dialog. A code accepted by TodayCodeChecker stores a flag in MMKV
 * under promptKey and then opens the notice. Later triggers skip the dialog because that flag is
 * checked first. The dialog is built on first use and reused afterwards.
 */
package app.ads.prompt

import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ads.PremiumState
import app.core.text.TextDecoder
import com.s.g.StringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class PasswordPromptTask(private val activity: FragmentActivity) : Runnable {

    private var dialog: AlertDialog? = null
    private var pending: Boolean = false
    private var runCount: Int = 0
    /**
     * Key for the persisted flag that both markPromptShown and isAlreadyMarked use.
     */
    private val promptKey: String = StringDecoder.decode(byteArrayOf(), 189)
    private val threshold: Int = 8
    private val firstRunTime = AtomicLong(0)
    private val storage: MMKV = MMKV.defaultMMKV()

    // Acts only once run `threshold` times within three seconds of the first run.
    override fun run() {
        firstRunTime.compareAndSet(0, System.currentTimeMillis())
        runCount++

        if (runCount < threshold) return
        if (activity.isDestroyed) return

        val elapsed = System.currentTimeMillis() - firstRunTime.get()
        // Neither the counter nor the start time is ever reset, so with a threshold of 8 an eighth
        // call at 2,500 ms acts, as does every later call until 3,000 ms have passed; after that
        // run never acts again.
        if (elapsed > 3000) return

        when {
            !PremiumState.isActive() && !isAlreadyMarked() -> showDialog()
            else -> showNotice()
        }
    }

    private fun markPromptShown() {
        storage.iiL1lli1IILiL(promptKey, true)
    }

    private fun isAlreadyMarked(): Boolean {
        return storage.IL1LIl1LL1ll(promptKey) == true
    }

    private fun showDialog() {
        // Reusing the same dialog and showing it only when hidden keeps repeated triggers from
        // stacking dialogs.
        if (dialog == null) {
            dialog = buildDialog()
            dialog?.show()
        } else if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    private fun showNotice() {
        val fragmentManager = activity.supportFragmentManager
        ListAdapter().show(fragmentManager, StringDecoder.decode(byteArrayOf(), 137))
            .subscribeBy {
            }
    }

    private fun buildDialog(): AlertDialog {
        val inputField = EditText(activity).apply {
            hint = StringDecoder.decode(byteArrayOf(), 35)
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(20))
        }

        // Captured so the button callback can reach this task's methods.
        val handler = this

        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(TextDecoder.decode(byteArrayOf(), 204))
            .setView(inputField)
            .setPositiveButton(TextDecoder.decode(byteArrayOf(), 60)) { di, which ->
                handleInput(inputField, handler, di, which)
            }
            .create()
    }

    private fun handleInput(
        inputField: EditText,
        handler: PasswordPromptTask,
        di: DialogInterface,
        which: Int
    ) {
        val userInput = inputField.text.toString()
        di.dismiss()
        // Clearing the field means the reused dialog opens empty the next time.
        inputField.setText("")
        if (TodayCodeChecker.isValidForToday(userInput)) {
            // Persisting first makes later triggers go straight to the notice.
            handler.markPromptShown()
            handler.showNotice()
        }
    }
}
