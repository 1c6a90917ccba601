/*
 * Shows a settings screen with two switches, each mirrored to a flag in the shared SettingsStore
 * singleton. onCreatePreferences loads the XML screen, finds each switch by its key, sets its
 * checked state from the store, and attaches a click listener that writes the new state back.
 * onActivityCreated sets the activity title and records a page view with AnalyticsTracker.
 */
package app.menu

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.dkj.wfmrmfl.R

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Key of the switch bound to storedFlag3; it must match a key in R.xml.dsu or that switch is
     * never bound.
     */
    private fun getFirstKey(): String {
        return util.Util.decode(byteArrayOf(), 204)
    }

    private fun getSecondKey(): String {
        return util.Util.decode(byteArrayOf(), 232)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(util.Util.decode(byteArrayOf(), 135))
        app.cache.marker.AnalyticsTracker.instance.trackPage(util.Util.decode(byteArrayOf(), 115))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load settings from XML
        addPreferencesFromResource(R.xml.dsu)

        // If no preference has this key the result is null, and the ?. calls below skip both the
        // initial state and the listener.
        val firstSwitch = findPreference(getFirstKey()) as SwitchPreferenceCompat?
        firstSwitch?.let { it.isChecked = app.settings.SettingsStore.instance.storedFlag3 }
        firstSwitch?.onPreferenceClickListener = onFirstSwitchClick(firstSwitch)
        val secondSwitch = findPreference(getSecondKey()) as SwitchPreferenceCompat?
        secondSwitch?.let { it.isChecked = app.settings.SettingsStore.instance.storedFlag1 }
        secondSwitch?.onPreferenceClickListener = onSecondSwitchClick(secondSwitch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = util.Util.decode(byteArrayOf(), 206)

        /**
         * Factory for hosts; it creates a fresh fragment with no arguments.
         */
        @JvmStatic
        fun createFragment(): SettingsFragment {
            return SettingsFragment()
        }

        private fun onFirstSwitchClick(firstSwitch: SwitchPreferenceCompat?): Preference.OnPreferenceClickListener {
            return Preference.OnPreferenceClickListener {
                // By the time this listener runs, the switch has already toggled, so isChecked is
                // the new value; a null switch stores false.
                app.settings.SettingsStore.instance.storedFlag3 = firstSwitch?.isChecked ?: false
                // Returning false leaves the click unconsumed, so normal preference handling still
                // runs.
                false
            }
        }

        private fun onSecondSwitchClick(secondSwitch: SwitchPreferenceCompat?): Preference.OnPreferenceClickListener {
            return Preference.OnPreferenceClickListener {
                app.settings.SettingsStore.instance.storedFlag1 = secondSwitch?.isChecked ?: false
                false
            }
        }

    }

    override fun onPreferenceClick(preference: Preference): Boolean {

        return false
    }
}
