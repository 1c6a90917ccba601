package app.ui.base.widget.dialog

import android.content.Context
import app.databinding8.launcher.DialogLauncher
import app.dialog.base.intent.DialogIntent

/** Opens the feature card's page at [route] (a home card's tap), with [type], [settingsColor] and the page arguments [arguments] puts. */
fun Context.showCard(route: String, type: String? = null, settingsColor: Int? = null, arguments: (DialogIntent) -> Unit) =
    DialogLauncher.launch(this, route, type, settingsColor, null, arguments)
