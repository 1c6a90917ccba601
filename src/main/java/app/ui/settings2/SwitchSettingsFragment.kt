/*
 * Shows a preference screen whose one switch mirrors storedFlag4 in the shared SettingsStore
 * singleton. onCreatePreferences inflates the screen, sets the switch from the store and attaches
 * a click listener. Each click writes the new state back and reports one of two page events to
 * AnalyticsTracker.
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

class SwitchSettingsFragment : PreferenceFragmentCompat() {

    // ========== 视图缓存 ==========
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(byteArrayOf(), 147)

        @JvmStatic
        fun newInstance(): SwitchSettingsFragment {
            return SwitchSettingsFragment()
        }
    }

    /**
     * By the time the click listener runs the switch has already flipped, so isChecked is the new
     * value; returning false leaves the click unhandled, so the preference manager still processes
     * it.
     */
    private fun onSwitchChanged(switchPref: SwitchPreferenceCompat, preference: Preference): Boolean {
        val isChecked = switchPref.isChecked
        val settings: SettingsStore = SettingsStore.instance
        settings.storedFlag4 = isChecked
        if (isChecked) {
            AnalyticsTracker.trackPage(StringCodec.decode(byteArrayOf(), 223))
        } else {
            AnalyticsTracker.trackPage(StringCodec.decode(byteArrayOf(), 18))
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val title = StringDecoder.decode(byteArrayOf(), 6)
        activity?.setTitle(title)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ny6)
        val toggleKey = StringCodec.decode(byteArrayOf(), 215)
        val switchPref = findPreference<SwitchPreferenceCompat>(toggleKey)
        if (switchPref != null) {
            val settings: SettingsStore = SettingsStore.instance
            // The state is set before the listener is attached so the switch starts in step with
            // the store; if the key matches no switch, nothing is wired.
            switchPref.isChecked = settings.storedFlag4
            switchPref.setOnPreferenceClickListener { prefItem ->
                return@setOnPreferenceClickListener onSwitchChanged(switchPref, prefItem)
            }
        }
    }

    // ========== 视图缓存 ==========
    fun clearViewCache() { viewCache.clear() }
    /**
     * Misses are never stored: with no view, or no child with that id, the function returns null
     * before getOrPut can cache anything.
     */
    fun findCachedView(resId: Int): View? { return viewCache.getOrPut(resId) { view?.findViewById<View>(resId) ?: return null } }
    /**
     * Clearing here keeps views from a destroyed hierarchy from being served after the view is
     * recreated.
     */
    override fun onDestroyView() { super.onDestroyView(); clearViewCache() }
}
