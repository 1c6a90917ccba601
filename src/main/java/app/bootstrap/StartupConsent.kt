/*
 * One lazily created instance backs both companion properties. onContextReady is the only place in
 * this class that sets consent: it posts true when PrivacyPolicy.check accepts the current policy
 * version, and otherwise the value stays unset. Both config getters read ConfigReader.getString.
 */
package app.bootstrap

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.lib.android.util.privacy.PrivacyPolicy
import app.config.store.ConfigReader

/**
 * The start-up's consent state (true once the user agreed to the privacy agreement) and the
 * server-config values the start-up steps read.
 */
class StartupConsent private constructor() {

    val consent = MutableLiveData<Boolean>()

    /** Takes the stored agreement: agreed before means consent is there from the start. */
    fun onContextReady(context: Context) {
        if (PrivacyPolicy.check(context, PrivacyPolicy.currentVersion())) {
            // postValue hands the value to the main thread, so observers see it after this call
            // returns, not during it.
            consent.postValue(true)
        }
    }

    /** A server-config value as text. */
    fun getConfigText(key: String): String = ConfigReader.getString(key)

    /** A server-config value as text. */
    fun getConfigAs(key: String): String = ConfigReader.getString(key)

    companion object {
        private val holder by lazy { StartupConsent() }

        val instance: StartupConsent get() = holder

        val instanceLazy: StartupConsent get() = holder
    }
}
