/*
 * Gets the outcome of a soft-keyboard show request and toggles the keyboard again when the system
 * reports it hidden.
 */
package app.ui.keyboard

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
    // Toggles the keyboard again when it stayed or became hidden
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Both the unchanged-hidden and newly-hidden results count as hidden.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN
        ) {
            KeyboardUtils.toggleKeyboardFlags()
        }
    }
}
