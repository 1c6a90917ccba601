package app.ui.common

import android.content.Context
import app.ui.base2.ActionDialog

/** Shows the app's message dialog with [title] and [message] (one button that closes it). */
fun Context.showDialog(title: String, message: String) {
    ActionDialog.Builder(this).withTitle(title).withMessage(message).build().show()
}
