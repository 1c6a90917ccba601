package app.ui.keyboard

import android.content.Context
import app.fragment.support.AppContext

/** The application context the keyboard helpers reach the input method service through. */
object AppHolder {
    fun appContext(): Context = AppContext.application
}
