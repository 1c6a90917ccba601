/*
 * Shows, toggles and hides the soft keyboard through the InputMethodManager got from the
 * application context. showKeyboard makes the view focusable and focuses it. It then asks for the
 * keyboard with a KeyboardResultReceiver, which toggles again if the keyboard stays hidden, and
 * force-toggles as well. Every hide path ends in hideKeyboard, which needs a view's window token.
 */
package app.ui.keyboard

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.util.text.StringCipher
import com.protect.strings.StringDecoder

object KeyboardUtils {
    fun getInputMethodManager(): InputMethodManager {
        return AppHolder.appContext().getSystemService(InputMethodManager::class.java)
    }

    fun toggleKeyboardFlags() {
        // Zero flags for both the show and the hide arguments.
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }

    fun toggleKeyboard() {
        getInputMethodManager()?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    fun showKeyboard(v: View, flag: Int) {
        getInputMethodManager()?.let { imm ->
            with(v) {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                imm.showSoftInput(this, flag, KeyboardResultReceiver(Handler()))
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            }
        }
    }

    fun showKeyboard(v: View) {
        showKeyboard(v, flag = 0)
    }

    fun hideKeyboard(currentFocus: View) {
        getInputMethodManager()?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    fun hideKeyboardFromActivity(activity: Activity) {
        hideKeyboardFromWindow(activity.window)
    }

    /**
     * Without a focused view, a tagged helper [EditText] is added to the decor view
     * and focused so there is a window token to hide the keyboard from.
     */
    fun hideKeyboardFromWindow(window: Window) {
        val currentFocus: View? = window.run{
            currentFocus ?: window.decorView.run {
                findViewWithTag<View>(StringDecoder.decode(byteArrayOf(),37))
                    ?: EditText(window.context).apply {
                        tag = StringCipher.decode(byteArrayOf(),73)
                        (this@run as ViewGroup).addView(this, 0, 0)
                    }
            }.apply { requestFocus() }
        }
        // The view was just focused, so its window token is used to hide the keyboard.
        currentFocus?.run(::hideKeyboard)
    }
}
