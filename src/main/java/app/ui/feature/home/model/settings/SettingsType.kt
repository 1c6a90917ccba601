package app.ui.feature.home.model.settings

import android.graphics.Color
import app.request.options.ArgumentType

/** The kind of page a home feature card opens: the card's colour and the page kind handed to the page. */
sealed class SettingsType(val color: Int, val argument: ArgumentType) {
    object Default : SettingsType(Color.rgb(0x21, 0x96, 0xF3), ArgumentType.DEFAULT)
    object Fallback : SettingsType(Color.rgb(0x9E, 0x9E, 0x9E), ArgumentType.FRAGMENT)
}
