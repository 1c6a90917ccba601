/*
 * saveTime stores the given time under its key first, then marks the privacy policy agreed for the
 * application.
 */
package app.cache.marker

import app.base.lib.android.util.privacy.PrivacyPolicy
import app.base.ui.AppContext
import app.cache.store.PrefsStore

/** Where the consent dialogs record that the user agreed, and when. */
object SessionPrefs {
    private const val KEY_AGREED_AT = "agreement_time"

    @JvmStatic
    fun saveTime(time: Long) {
        PrefsStore.putLong(KEY_AGREED_AT, time)
        PrivacyPolicy.agree(AppContext.getApplication())
    }

}
