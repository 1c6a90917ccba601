/*
 * Builds a scrollable diagnostics list of device, build, session and ad-configuration facts. Each
 * nested AsyncItem subclass computes one row's text in the suspend buildText, and some rows open a
 * dialog fragment when clicked. InfoFragment supplies the list through loadItems and the
 * RecyclerView through the binding it inflates. On activity creation it binds the settings view
 * model and saves the enabled state each time that state changes. Several rows read cached
 * counters with blockingGet, so building their text blocks the calling thread until each read
 * finishes.
 */
package app.assets.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.session.state.SdkManager
import app.cache.store.CacheManager
import app.config.store.ConfigReader
import ad.config.model.AdSlotEntry as AdSlot
import app.assets.browser.core.databinding.FragmentInfoBinding
import app.feature.config.SdkDelegate
import app.launcher.StateController as StateProvider
import app.registry.ServiceRegistry
import app.session.core.state.work.worker.WorkerStats
import app.cache.store.CacheManager as Prefs
import app.router.context.ToastUtils
import app.crypto.asset.ConfigGatedLog as Logger
import app.net.connectivity.MetaDataCache
import app.viewmodel.rx.ConfigKeys as PrefKeys
import app.ads.gate.AdGate
import com.alibaba.android.arouter.launcher.ARouter
import com.k.y.lerq
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO
import java.text.SimpleDateFormat
import java.util.Date

class InfoFragment : ListFragment() {

    /**
     * Created on first access and scoped to this fragment, so the binding and the enabled-state
     * observer share one instance.
     */
    private val settingsViewModel by lazy { ViewModelProvider(this).get(SettingsViewModel::class.java) }


    /**
     * The order of appendItem calls is the row order on screen. The initial capacity of 16 is
     * below the 23 items added, so the list grows once while filling.
     */
    override suspend fun loadItems(): ArrayList<Item> = ArrayList<Item>(16).apply {
        appendItem(DeviceNameItem())
        appendItem(SdkAppIdItem())
        appendItem(NetworkItem())
        appendItem(DeviceInfoItem())
        appendItem(VersionItem())
        appendItem(DeviceIdItem())
        appendItem(AppConfigItem())
        appendItem(AdRequestItem())
        appendItem(SdkInfoItem())
        appendItem(OsItem())
        appendItem(SessionItem())
        appendItem(SessionTimerItem())
        appendItem(PageListItem())
        appendItem(PathItem())
        appendItem(OptionItem())
        appendItem(ForegroundItem())
        appendItem(NavigationItem())
        appendItem(DpIdItem())
        appendItem(AdReportItem())
        appendItem(LogItem())
        appendItem(SlotTimeItem())
        appendItem(AdManagerItem())
        appendItem(CacheItem())
    }


    /**
     * Assigned only in createBinding, so getRecyclerView and onActivityCreated must run after it
     * or the lateinit access throws.
     */
    private lateinit var binding: FragmentInfoBinding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binds the layout to the view model before the coroutine starts, so the layout can use
        // the view model before the enabled state is refreshed.
        binding.refreshWith(settingsViewModel)
        // refreshEnabledState runs before the observer is attached, so the first value the
        // observer receives is the refreshed one.
        viewScope.launch {
            settingsViewModel.refreshEnabledState()
            // The emitted value is ignored; every change, including the value delivered when the
            // observer first becomes active, triggers saveEnabledState.
            settingsViewModel.enabledState.observe(this@InfoFragment, Observer<Boolean> {
                settingsViewModel.saveEnabledState()
            })
        }
    }

    class DeviceNameItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 103)) {
        override suspend fun buildText(): CharSequence {
            return android.os.Build.DEVICE
        }
    }

    class SdkAppIdItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 10)) {
        override suspend fun buildText(): CharSequence {
            // getAppId is called twice, once for the warning log and once for the returned text.
            Logger.logWarning(
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 39),
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 238) + SdkManager.getAppId()
            )
            return SdkManager.getAppId()
        }
    }

    class NetworkItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 235)) {
        override suspend fun buildText(): CharSequence {
            // Missing metadata yields the empty default, so the row still shows the app key and
            // separator.
            val source = MetaDataCache.getMetaDataOrDefault(context, oOOOoOOO.oOOOoOOO(byteArrayOf(), 183), "")
            return "${SdkManager.getAppKey()}${lerq.oOOOoOOO(byteArrayOf(), 60)}$source)"
        }
    }

    class VersionItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 171)) {
        override suspend fun buildText(): CharSequence {
            // A failing package lookup returns a fallback text directly from inside the try
            // expression, skipping the version formatting.
            val packageInfo =
                try {
                    context.packageManager
                        .getPackageInfo(context.packageName, 0)
                } catch (e: Exception) {
                    return oOOOoOOO.oOOOoOOO(byteArrayOf(), 188)
                }
            return "${packageInfo.versionName}${lerq.oOOOoOOO(byteArrayOf(), 147)}${packageInfo.versionCode})"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            // The base click handling runs even when context is null, because super is called
            // before this check.
            context ?: return
            val activity = ToastUtils.findActivity(context) ?: return

            // The result stream is subscribed only so the dialog is shown; emitted results are
            // discarded.
            ReportFragment.newInstance()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 89))
                .subscribeBy(onNext = {})
        }
    }

    class DeviceInfoItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 37)) {
        override suspend fun buildText(): CharSequence {
            val deviceInfo = SdkManager.getDeviceInfo()
            return "${lerq.oOOOoOOO(byteArrayOf(), 215)}${deviceInfo.getAppName()}${lerq.oOOOoOOO(byteArrayOf(), 166)}${deviceInfo.getAppId()}"
        }
    }

    class DeviceIdItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 77)) {
        override suspend fun buildText(): CharSequence {
            return SdkManager.getDeviceId()
        }
    }

    class AppConfigItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 118)) {
        override suspend fun buildText(): CharSequence {
            return lerq.oOOOoOOO(byteArrayOf(), 176) + SdkManager.getIdentifier()
        }
    }

    class SdkInfoItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 52)) {
        override suspend fun buildText(): CharSequence {
            return "${android.os.Build.BRAND}${lerq.oOOOoOOO(byteArrayOf(), 230)}${android.os.Build.MODEL})"
        }
    }

    class OsItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 98)) {
        override suspend fun buildText(): CharSequence {
            return android.os.Build.VERSION.RELEASE
        }
    }

    class AdRequestItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 83)) {
        override suspend fun buildText(): CharSequence {
            return android.os.Build.VERSION.SDK_INT.toString()
        }
    }

    class SessionItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 206)) {
        override suspend fun buildText(): CharSequence {
            // Three outcomes: no config or no titled items gives one text, an empty collection
            // another, otherwise a prefix, the item count and a closing bracket.
            return ConfigReader.getCurrentConfig()?.titledItems.run {
                if (this == null) {
                    lerq.oOOOoOOO(byteArrayOf(), 46)
                } else {
                    if (!hasItems()) {
                        lerq.oOOOoOOO(byteArrayOf(), 208)
                    } else lerq.oOOOoOOO(byteArrayOf(), 12) + items.size + "]"
                }
            }
        }
    }

    class SessionTimerItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 178)) {


        /**
         * Every part is computed before the final when, even when config is null, so the show and
         * click counters are read from the cache on every call.
         */
        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.getCurrentConfig()
            val adConfig = config?.adConfig
            // Stays null when there are no channels; string concatenation then writes it as null.
            val channels = adConfig?.channels?.joinToString { it.toString() }
            // Only runs when adConfig exists, so the trigger counter is read only in that case.
            val triggerText = config?.adConfig?.let { triggerConfig ->
                val triggers = triggerConfig.triggers?.joinToString { it.toString() }
                // blockingGet waits for the cached integer, holding the coroutine's thread during
                // the read.
                val triggerCount = Prefs.rxCache.getIntAsync(PrefKeys.triggerCountKey()).blockingGet()
                val triggerLimit = triggerConfig.triggerLimit
                lerq.oOOOoOOO(byteArrayOf(), 138) + triggerConfig.triggerMode +
                    lerq.oOOOoOOO(byteArrayOf(), 133) + triggers +
                    lerq.oOOOoOOO(byteArrayOf(), 29) + triggerCount + "(" +
                    triggerLimit + oOOOoOOO.oOOOoOOO(byteArrayOf(), 228)
            }
            // Each tab type may be null and is then appended as null.
            val typesText = config?.channel?.let { types ->
                StringBuilder()
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 131))
                    .append(types.tab1?.type)
                    .append(lerq.oOOOoOOO(byteArrayOf(), 212))
                    .append(types.tab2?.type)
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 102))
                    .append(types.tab3?.type)
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 99))
                    .append(types.tab4?.type)
                    .toString()
            }
            val infoText = config?.trackCounter?.let { lerq.oOOOoOOO(byteArrayOf(), 104) + it }
            // Counts titled items, treating any missing level as zero items.
            val slotCount = config?.titledItems?.items?.size ?: 0
            val slotText = oOOOoOOO.oOOOoOOO(byteArrayOf(), 112) + slotCount
            // A missing limit is passed as -1L, which formatTime shows with its fallback time text
            // and the default status.
            val showText = formatTime(adConfig?.intervalLimit ?: -1L, oOOOoOOO.oOOOoOOO(byteArrayOf(), 221))
            val clickText = formatTime(adConfig?.delayLimit ?: -1L, lerq.oOOOoOOO(byteArrayOf(), 198))
            val loadText = formatTime(adConfig?.cooldownLimit ?: -1L, lerq.oOOOoOOO(byteArrayOf(), 154))
            // Falls back to 50 when no show limit is configured; clickLimit below uses the same
            // default.
            val showLimit = config?.adConfig?.showLimit ?: 50
            val showCount = Prefs.rxCache.getIntAsync(PrefKeys.showCountKey()).blockingGet()
            val showCountText = oOOOoOOO.oOOOoOOO(byteArrayOf(), 91) + showCount + "(" + showLimit + ")"
            val clickLimit = config?.adConfig?.clickLimit ?: 50
            val clickCount = Prefs.rxCache.getIntAsync(PrefKeys.clickCountKey()).blockingGet()
            val style = config?.adConfig?.style
            val position = config?.adConfig?.position
            val extraText = config?.adConfig?.extraText
            val mode = config?.adConfig?.mode
            val clickChannels = config?.adConfig?.clickChannels?.joinToString { it.toString() }
            // Unset fields such as style, position, mode or extraText appear as null in the
            // concatenated text.
            val clickCountText = lerq.oOOOoOOO(byteArrayOf(), 185) + style +
                lerq.oOOOoOOO(byteArrayOf(), 36) + clickChannels +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 129) + clickCount + "(" + clickLimit +
                lerq.oOOOoOOO(byteArrayOf(), 35) + position +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 224) + mode +
                lerq.oOOOoOOO(byteArrayOf(), 64) + extraText
            // A null config or one without content returns a fixed text, discarding the parts
            // built above.
            return when {
                config == null -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 210)
                !config.hasContent() -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 75)
                else -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 133) + showText +
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 126) + clickText +
                    lerq.oOOOoOOO(byteArrayOf(), 129) + loadText +
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 57) + channels +
                    lerq.oOOOoOOO(byteArrayOf(), 187) + triggerText +
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 193) + slotText +
                    lerq.oOOOoOOO(byteArrayOf(), 204) + typesText +
                    lerq.oOOOoOOO(byteArrayOf(), 61) + infoText +
                    lerq.oOOOoOOO(byteArrayOf(), 144) + showCountText +
                    lerq.oOOOoOOO(byteArrayOf(), 53) + clickCountText +
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 239)
            }
        }

        /**
         * Unlike the other click handlers, this one does not call the base onItemClick.
         */
        override fun onItemClick(context: Context?, position: Int) {
            context ?: return
            val activity = ToastUtils.findActivity(context) ?: return

            ReportFragment.newInstance()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 85))
                .subscribeBy(onNext = {})
        }


        // Labels an interval; the status switches when the last recorded time still lies within it.
        private fun formatTime(time: Long, format: String): String =
            SdkManager
                .getSyncTime()
                .map { lastTime ->
                    var status = oOOOoOOO.oOOOoOOO(byteArrayOf(), 90)
                    // Both values are in seconds, because the millisecond difference is divided by
                    // 1000. Example: time 60 and a last time 30 seconds ago gives 30 < 60, so the
                    // status switches; a time of 0 never switches it.
                    if (time > 0L) {
                        if (Math.abs(System.currentTimeMillis() - lastTime) / 1000L < time) {
                            status = lerq.oOOOoOOO(byteArrayOf(), 144)
                        }
                    }
                    // Only -1 gets the fallback text, so 0 or other negative values are printed as
                    // numbers.
                    val timeText = if (time != -1L) time.toString() else lerq.oOOOoOOO(byteArrayOf(), 22)
                    format + lerq.oOOOoOOO(byteArrayOf(), 228) + timeText + lerq.oOOOoOOO(byteArrayOf(), 0) + status
                }
                .blockingGet()


    }

    class PageListItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 144)) {
        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.getCurrentConfig()
            val pageList = config?.messages
            // A null list and an empty list give the same text; otherwise a prefix, the message
            // count and a closing bracket.
            return if (pageList == null || pageList.isEmpty()) lerq.oOOOoOOO(byteArrayOf(), 9)
            else oOOOoOOO.oOOOoOOO(byteArrayOf(), 181) + pageList.size + "]"
        }
    }

    class PathItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 171)) {
        override suspend fun buildText(): CharSequence = SdkManager.run {
            // A null LiveData value counts as not ready. Example: ready, special channel and level
            // 3 give the ready text, then [1, a separator, 3].
            StringBuilder()
                .append(if (getReadyLiveData().value == true) lerq.oOOOoOOO(byteArrayOf(), 167) else oOOOoOOO.oOOOoOOO(byteArrayOf(), 110))
                .append('[').append(if (isSpecialChannel()) 1 else 0)
                .append(lerq.oOOOoOOO(byteArrayOf(), 239))
                .append(ConfigReader.getCurrentConfig()?.adConfig?.level ?: -1)
                .append(']')
                .toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = ToastUtils.findActivity(context) ?: return

            ToggleFragment.newInstance()
                .showForResult(activity.supportFragmentManager, oOOOoOOO.oOOOoOOO(byteArrayOf(), 110))
                .subscribeBy(onNext = {})
        }
    }

    class OptionItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 141)) {
        override suspend fun buildText(): CharSequence = SdkManager.run {
            "[" + (getEnabledState().value == true) + lerq.oOOOoOOO(byteArrayOf(), 225) + WorkerStats.runCount() +
                lerq.oOOOoOOO(byteArrayOf(), 134) + getActivityState().activityCount() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = ToastUtils.findActivity(context) ?: return


            // The route result is used only if it is a ListFragment; any other result or null ends
            // the click quietly.
            val result = ARouter.getInstance().build(oOOOoOOO.oOOOoOOO(byteArrayOf(), 26)).navigation()
            val fm = result as? ListFragment ?: return
            fm.showForResult(activity.supportFragmentManager, oOOOoOOO.oOOOoOOO(byteArrayOf(), 43))
                .subscribeBy(onNext = {})
        }
    }

    class ForegroundItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 147)) {
        override suspend fun buildText(): CharSequence {
            // A missing entry gives a null provider, which falls to the else text. An entry of
            // another type makes this cast throw.
            val provider = ServiceRegistry.store[oOOOoOOO.oOOOoOOO(byteArrayOf(), 134)] as StateProvider?
            return when (provider?.state) {
                -1 -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 243)
                // States -1 through 2 each map to their own text; any other value, or a null
                // provider, takes the else branch.
                0 -> lerq.oOOOoOOO(byteArrayOf(), 182)
                1 -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 186)
                2 -> lerq.oOOOoOOO(byteArrayOf(), 14)
                else -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 142)
            }
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class NavigationItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 173)) {
        override suspend fun buildText(): CharSequence {
            // Shows how many activities are currently counted as resumed.
            return lerq.oOOOoOOO(byteArrayOf(), 74) + SdkManager.getActivityState().resumedCount() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class DpIdItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 185)) {
        override suspend fun buildText(): CharSequence {
            val id = AdGate.getInstance().dpId()
            // The id is concatenated as is, so a null id shows as null.
            return lerq.oOOOoOOO(byteArrayOf(), 183) + id + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class CacheItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 128)) {
        override suspend fun buildText(): CharSequence {
            // Shows the stored entry count from the cache DAO inside brackets.
            val cacheInfo = CacheManager.dao.count()
            return StringBuilder().append('[').append(cacheInfo).append(']').toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = ToastUtils.findActivity(context) ?: return

            // Opens the same dialog type as the path row but under a different tag.
            ToggleFragment.newInstance()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 248))
                .subscribeBy(onNext = {})
        }
    }

    class AdManagerItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 36)) {
        override suspend fun buildText(): CharSequence {
            return SdkDelegate.getVersion()
        }
    }

    class AdReportItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 245)) {
        override suspend fun buildText(): CharSequence {
            // Any failure while reading or formatting the sync time leaves the time text empty
            // instead of failing the row.
            val time = try {
                val blockingFirst = SdkManager.getSyncTime().blockingGet()
                val pattern = lerq.oOOOoOOO(byteArrayOf(), 201)
                // SimpleDateFormat uses the default locale and time zone.
                SimpleDateFormat(pattern).format(Date(blockingFirst))
            } catch (e: Exception) {
                ""
            }
            // Reads the sync time a second time, outside the try, and passes it with the current
            // time to InstallAge.elapsedDays for the day count.
            return "${InstallAge.elapsedDays(SdkManager.getSyncTime().blockingGet(), System.currentTimeMillis())}${lerq.oOOOoOOO(byteArrayOf(), 51)}$time)"
        }
    }

    class LogItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 96)) {
        override suspend fun buildText(): CharSequence {
            // The environment text depends only on whether the special channel is active.
            val env = if (SdkManager.isSpecialChannel()) oOOOoOOO.oOOOoOOO(byteArrayOf(), 8) else lerq.oOOOoOOO(byteArrayOf(), 210)
            val model = android.os.Build.MODEL
            // Combines the environment text, device model and the fresh-install flag from
            // InstallAge.
            return env + oOOOoOOO.oOOOoOOO(byteArrayOf(), 97) + model +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 222) + InstallAge.isFreshInstall() + lerq.oOOOoOOO(byteArrayOf(), 203)
        }
    }

    class SlotTimeItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 225)) {
        /**
         * Combined with each slot id through Prefs.buildKey to form that slot's cache key.
         */
        private val keyPrefix = lerq.oOOOoOOO(byteArrayOf(), 130)

        /**
         * Defaults to 0 when the slot has no stored time, which buildText treats as not recorded.
         */
        private fun lastTime(slot: AdSlot): Single<Long> =
            Prefs.rxCache.getLongAsync(Prefs.buildKey(keyPrefix, slot.id()), 0L)

        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.getCurrentConfig()
            // No config or no titled items returns early with a fallback text, and an empty
            // collection returns a second one.
            val slots = config?.titledItems ?: return lerq.oOOOoOOO(byteArrayOf(), 96)
            if (!slots.hasItems()) {
                return oOOOoOOO.oOOOoOOO(byteArrayOf(), 128)
            }
            val text = slots.items?.map { slot ->
                val id = slot.id()
                val type = slot.type()
                // Two known type values are replaced by fixed texts; any other type is shown as
                // returned by the slot.
                val typeText = when (type) {
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 96) -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 241)
                    lerq.oOOOoOOO(byteArrayOf(), 28) -> lerq.oOOOoOOO(byteArrayOf(), 236)
                    else -> slot.type()
                }
                // One blocking cache read per slot, so the row takes longer as slots are added.
                val lastTime = lastTime(slot).blockingGet()
                // Only stored times above 1000 count as recorded; the default 0 takes the other
                // marker.
                val timeText = if (lastTime > 1000L) lerq.oOOOoOOO(byteArrayOf(), 83) else oOOOoOOO.oOOOoOOO(byteArrayOf(), 253)
                "$id:$typeText:$timeText"
            }?.joinToString { it }
            return "[$text]"
        }
    }
}
