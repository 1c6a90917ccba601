/*
 * Shows a preference screen whose one switch is bound to storedFlag2 in the SettingsStore
 * singleton. Inflating the screen loads the switch's state from the store and hooks a click
 * listener. Each click saves the new state and sends one of two page events to AnalyticsTracker,
 * chosen by whether the switch is now on.
 */
package app.ui.settings2

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.cache.marker.AnalyticsTracker
import app.deeplink.StringDecoder
import app.settings.SettingsStore
import com.dkj.wfmrmfl.R
import com.util.StringCodec

class ToggleSettingsFragment : PreferenceFragmentCompat() {

    // ========== 视图缓存 ==========
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(byteArrayOf(), 250)

        @JvmStatic
        fun newInstance(): ToggleSettingsFragment {
            return ToggleSettingsFragment()
        }
    }

    /**
     * The switch toggles itself before this listener runs, so isChecked already holds the state
     * after the click; false lets the click continue to the preference manager.
     */
    private fun onSwitchChanged(switchPref: SwitchPreferenceCompat, preference: Preference): Boolean {
        val isChecked = switchPref.isChecked
        val settings: SettingsStore = SettingsStore.instance
        settings.storedFlag2 = isChecked
        if (isChecked) {
            AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 66))
        } else {
            AnalyticsTracker.trackPage(StringDecoder.decode(byteArrayOf(), 159))
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = StringCodec.decode(byteArrayOf(), 239)
        activity?.setTitle(title)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.y9u)
        val toggleKey = StringCodec.decode(byteArrayOf(), 76)
        val switchPref = findPreference<SwitchPreferenceCompat>(toggleKey)
        if (switchPref != null) {
            val settings: SettingsStore = SettingsStore.instance
            // Loading the stored flag before attaching the listener means the first click always
            // flips from the saved value; a missing switch leaves the screen unwired.
            switchPref.isChecked = settings.storedFlag2
            switchPref.setOnPreferenceClickListener { prefItem ->
                return@setOnPreferenceClickListener onSwitchChanged(switchPref, prefItem)
            }
        }
    }

    // ========== 视图缓存 ==========
    fun clearViewCache() { viewCache.clear() }
    /**
     * A null view or unknown id makes the function return null early, so only views that were
     * found enter the cache.
     */
    fun findCachedView(resId: Int): View? { return viewCache.getOrPut(resId) { view?.findViewById<View>(resId) ?: return null } }
    /**
     * The cache is emptied with the view so that a recreated view does not get views from the old
     * hierarchy.
     */
    override fun onDestroyView() { super.onDestroyView(); clearViewCache() }
}
