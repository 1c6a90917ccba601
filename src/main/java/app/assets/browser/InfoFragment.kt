package app.assets.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cache.marker.SdkManager
import app.assets.browser.core.cache.data.CacheRepository
import app.config.store.ConfigReader
import app.assets.browser.core.config.model.AdSlot
import app.assets.browser.RetentionGate
import app.assets.browser.core.databinding.FragmentInfoBinding
import app.assets.browser.core.navigation.NavigationTracker
import app.assets.browser.core.option.OptionState
import app.assets.browser.service.ServiceRegistry
import app.assets.browser.service.sdk.AdManager
import app.assets.browser.service.state.StateProvider
import app.common.lib.base.storage.prefs.Prefs
import app.common.lib.base.ui.ext.context.findActivity
import app.common.lib.base.util.log.Logger
import app.common.lib.base.util.meta.MetaData
import app.common.lib.data.keys.PrefKeys
import app.host.base.common.config.AppHolder
import ad.config.model.AdConfig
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

    private val settingsViewModel by lazy { ViewModelProvider(this).get(SettingsViewModel::class.java) }


    override suspend fun loadItems(): ArrayList<Item> = ArrayList<Item>(16).apply {
        appendItem(DeviceNameItem())
        appendItem(AppServices())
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
        appendItem(ClockItem())
        appendItem(AdReportItem())
        appendItem(LogItem())
        appendItem(SlotTimeItem())
        appendItem(AdManagerItem())
        appendItem(CacheItem())
    }


    private lateinit var binding: FragmentInfoBinding
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.refreshWith(settingsViewModel)
        fragmentScope().launch {
            settingsViewModel.refreshEnabledState()
            settingsViewModel.enabledState.observe(this@InfoFragment, Observer<Boolean> {
                settingsViewModel.saveEnabledState()
            })
        }
    }

    class DeviceNameItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 103)) {
        override suspend fun buildText(): CharSequence {
            return AppHolder.DEVICE_NAME
        }
    }

    class AppServices : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 10)) {
        override suspend fun buildText(): CharSequence {
            Logger.logWarning(
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 39),
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 238) + AppHolder.VALUE
            )
            return AppHolder.VALUE
        }
    }

    class NetworkItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 235)) {
        override suspend fun buildText(): CharSequence {
            val source = MetaData.getString(appContext(), oOOOoOOO.oOOOoOOO(byteArrayOf(), 183), "")
            return "${SdkManager.appKey()}${lerq.oOOOoOOO(byteArrayOf(), 60)}$source)"
        }
    }

    class VersionItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 171)) {
        override suspend fun buildText(): CharSequence {
            val packageInfo =
                try {
                    appContext().packageManager
                        .getPackageInfo(appContext().packageName, 0)
                } catch (e: Exception) {
                    return oOOOoOOO.oOOOoOOO(byteArrayOf(), 188)
                }
            return "${packageInfo.versionName}${lerq.oOOOoOOO(byteArrayOf(), 147)}${packageInfo.versionCode})"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = context.findActivity() ?: return

            ReportFragment.factory()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 89))
                .subscribeBy(onNext = {})
        }
    }

    class DeviceInfoItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 37)) {
        override suspend fun buildText(): CharSequence {
            val deviceInfo = SdkManager.deviceInfo()
            return "${lerq.oOOOoOOO(byteArrayOf(), 215)}${deviceInfo.name}${lerq.oOOOoOOO(byteArrayOf(), 166)}${deviceInfo.id}"
        }
    }

    class DeviceIdItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 77)) {
        override suspend fun buildText(): CharSequence {
            return SdkManager.androidId()
        }
    }

    class AppConfigItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 118)) {
        override suspend fun buildText(): CharSequence {
            return lerq.oOOOoOOO(byteArrayOf(), 176) + SdkManager.deviceInfoText()
        }
    }

    class SdkInfoItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 52)) {
        override suspend fun buildText(): CharSequence {
            val sdkManager = SdkManager
            return "${sdkManager.getBrand()}${lerq.oOOOoOOO(byteArrayOf(), 230)}${sdkManager.getModel()})"
        }
    }

    class OsItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 98)) {
        override suspend fun buildText(): CharSequence {
            return SdkManager.getOsVersion()
        }
    }

    class AdRequestItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 83)) {
        override suspend fun buildText(): CharSequence {
            return SdkManager.getSdkVersion()
        }
    }

    class SessionItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 206)) {
        override suspend fun buildText(): CharSequence {
            return AdConfig.getInstance().appConfig().run {
                if (this == null) {
                    lerq.oOOOoOOO(byteArrayOf(), 46)
                } else {
                    if (nodeList().isEmpty()) {
                        lerq.oOOOoOOO(byteArrayOf(), 208)
                    } else lerq.oOOOoOOO(byteArrayOf(), 12) + nodeList().size + "]"
                }
            }
        }
    }

    class SessionTimerItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 178)) {


        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.config()
            val adConfig = config?.adConfig()
            val channels = adConfig?.channels()?.joinToString { it.toString() }
            val triggerText = config?.adConfig()?.let { triggerConfig ->
                val triggers = triggerConfig.triggers()?.joinToString { it.toString() }
                val triggerCount = Prefs.store().getInt(PrefKeys.triggerCountKey()).blockingGet()
                val triggerLimit = triggerConfig.triggerLimit()
                lerq.oOOOoOOO(byteArrayOf(), 138) + triggerConfig.triggerMode() +
                    lerq.oOOOoOOO(byteArrayOf(), 133) + triggers +
                    lerq.oOOOoOOO(byteArrayOf(), 29) + triggerCount + "(" +
                    triggerLimit + oOOOoOOO.oOOOoOOO(byteArrayOf(), 228)
            }
            val typesText = config?.adTypes()?.let { types ->
                StringBuilder()
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 131))
                    .append(types.main()?.type)
                    .append(lerq.oOOOoOOO(byteArrayOf(), 212))
                    .append(types.backup()?.type)
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 102))
                    .append(types.fallback()?.type)
                    .append(oOOOoOOO.oOOOoOOO(byteArrayOf(), 99))
                    .append(types.extra()?.type)
                    .toString()
            }
            val infoText = config?.info()?.let { lerq.oOOOoOOO(byteArrayOf(), 104) + it.version() }
            val slotCount = config?.slots()?.items()?.size ?: 0
            val slotText = oOOOoOOO.oOOOoOOO(byteArrayOf(), 112) + slotCount
            val showText = formatTime(adConfig?.showInterval() ?: -1L, oOOOoOOO.oOOOoOOO(byteArrayOf(), 221))
            val clickText = formatTime(adConfig?.clickInterval() ?: -1L, lerq.oOOOoOOO(byteArrayOf(), 198))
            val loadText = formatTime(adConfig?.loadInterval() ?: -1L, lerq.oOOOoOOO(byteArrayOf(), 154))
            val showLimit = config?.adConfig()?.showLimit() ?: 50
            val showCount = Prefs.store().getInt(PrefKeys.showCountKey()).blockingGet()
            val showCountText = oOOOoOOO.oOOOoOOO(byteArrayOf(), 91) + showCount + "(" + showLimit + ")"
            val clickLimit = config?.adConfig()?.clickLimit() ?: 50
            val clickCount = Prefs.store().getInt(PrefKeys.clickCountKey()).blockingGet()
            val style = config?.adConfig()?.style()
            val position = config?.adConfig()?.position()
            val extraText = config?.adConfig()?.extraText()
            val mode = config?.adConfig()?.mode()
            val clickChannels = config?.adConfig()?.clickChannels()?.joinToString { it.toString() }
            val clickCountText = lerq.oOOOoOOO(byteArrayOf(), 185) + style +
                lerq.oOOOoOOO(byteArrayOf(), 36) + clickChannels +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 129) + clickCount + "(" + clickLimit +
                lerq.oOOOoOOO(byteArrayOf(), 35) + position +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 224) + mode +
                lerq.oOOOoOOO(byteArrayOf(), 64) + extraText
            return when {
                config == null -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 210)
                !config.isValid() -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 75)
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

        override fun onItemClick(context: Context?, position: Int) {
            context ?: return
            val activity = context.findActivity() ?: return

            AssetBrowserFragment.factory()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 85))
                .subscribeBy(onNext = {})
        }


        // Labels an interval; the status switches when the last recorded time still lies within it.
        private fun formatTime(time: Long, format: String): String =
            SdkManager
                .timeSingle()
                .map { lastTime ->
                    var status = oOOOoOOO.oOOOoOOO(byteArrayOf(), 90)
                    if (time > 0L) {
                        if (Math.abs(System.currentTimeMillis() - lastTime) / 1000L < time) {
                            status = lerq.oOOOoOOO(byteArrayOf(), 144)
                        }
                    }
                    val timeText = if (time != -1L) time.toString() else lerq.oOOOoOOO(byteArrayOf(), 22)
                    format + lerq.oOOOoOOO(byteArrayOf(), 228) + timeText + lerq.oOOOoOOO(byteArrayOf(), 0) + status
                }
                .blockingGet()


    }

    class PageListItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 144)) {
        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.config()
            val pageList = config?.pages()
            return if (pageList == null || pageList.isEmpty()) lerq.oOOOoOOO(byteArrayOf(), 9)
            else oOOOoOOO.oOOOoOOO(byteArrayOf(), 181) + pageList.size + "]"
        }
    }

    class PathItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 171)) {
        override suspend fun buildText(): CharSequence = SdkManager.run {
            StringBuilder()
                .append(if (isReady()) lerq.oOOOoOOO(byteArrayOf(), 167) else oOOOoOOO.oOOOoOOO(byteArrayOf(), 110))
                .append('[').append(if (testFlag()) 1 else 0)
                .append(lerq.oOOOoOOO(byteArrayOf(), 239))
                .append(ConfigReader.config()?.adConfig()?.level() ?: -1)
                .append(']')
                .toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = context.findActivity() ?: return

            BaseBindingDialogFragment.factory()
                .showForResult(activity.supportFragmentManager, oOOOoOOO.oOOOoOOO(byteArrayOf(), 110))
                .subscribeBy(onNext = {})
        }
    }

    class OptionItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 141)) {
        override suspend fun buildText(): CharSequence = OptionState.run {
            "[" + (settingsFlag.value == true) + lerq.oOOOoOOO(byteArrayOf(), 225) + retryCount() +
                lerq.oOOOoOOO(byteArrayOf(), 134) + SdkManager.rollCount() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = context.findActivity() ?: return


            val result = ARouter.getInstance().build(oOOOoOOO.oOOOoOOO(byteArrayOf(), 26)).navigation()
            val fm = result as? ListFragment ?: return
            fm.showForResult(activity.supportFragmentManager, oOOOoOOO.oOOOoOOO(byteArrayOf(), 43))
                ?.subscribeBy(onNext = {})
        }
    }

    class ForegroundItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 147)) {
        override suspend fun buildText(): CharSequence {
            val provider = ServiceRegistry.get(oOOOoOOO.oOOOoOOO(byteArrayOf(), 134)) as StateProvider?
            return when (provider?.state()) {
                -1 -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 243)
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
            return lerq.oOOOoOOO(byteArrayOf(), 74) + NavigationTracker.state() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class ClockItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 185)) {
        override suspend fun buildText(): CharSequence {
            val id = AdGate.getInstance().dpId()
            return lerq.oOOOoOOO(byteArrayOf(), 183) + id + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class CacheItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 128)) {
        override suspend fun buildText(): CharSequence {
            val cacheInfo = CacheRepository.load()
            return StringBuilder().append('[').append(cacheInfo?.summary()).append(']').toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            context ?: return
            val activity = context.findActivity() ?: return

            CacheFragment.factory()
                .showForResult(activity.supportFragmentManager, lerq.oOOOoOOO(byteArrayOf(), 248))
                .subscribeBy(onNext = {})
        }
    }

    class AdManagerItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 36)) {
        override suspend fun buildText(): CharSequence {
            return AdManager.getVersion()
        }
    }

    class AdReportItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 245)) {
        override suspend fun buildText(): CharSequence {
            val time = try {
                val blockingFirst = SdkManager.timeSingle().blockingGet()
                val pattern = lerq.oOOOoOOO(byteArrayOf(), 201)
                SimpleDateFormat(pattern).format(Date(blockingFirst))
            } catch (e: Exception) {
                ""
            }
            return "${AdReporter.name()}${lerq.oOOOoOOO(byteArrayOf(), 51)}$time)"
        }
    }

    class LogItem : AsyncItem(lerq.oOOOoOOO(byteArrayOf(), 96)) {
        override suspend fun buildText(): CharSequence {
            val env = if (AdManager.isTestChannel()) oOOOoOOO.oOOOoOOO(byteArrayOf(), 8) else lerq.oOOOoOOO(byteArrayOf(), 210)
            val model = ConfigReader.config()?.device()?.model()
            return env + oOOOoOOO.oOOOoOOO(byteArrayOf(), 97) + model +
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 222) + RetentionGate() + lerq.oOOOoOOO(byteArrayOf(), 203)
        }
    }

    class SlotTimeItem : AsyncItem(oOOOoOOO.oOOOoOOO(byteArrayOf(), 225)) {
        private val keyPrefix = lerq.oOOOoOOO(byteArrayOf(), 130)

        private fun lastTime(slot: AdSlot): Single<Long> =
            Prefs.store().getLong(Prefs.key(keyPrefix, slot.id()), 0L)

        override suspend fun buildText(): CharSequence {
            val config = ConfigReader.config()
            val slots = config?.slots() ?: return lerq.oOOOoOOO(byteArrayOf(), 96)
            if (!slots.isEnabled()) {
                return oOOOoOOO.oOOOoOOO(byteArrayOf(), 128)
            }
            val text = slots.items()?.map { slot ->
                val id = slot.id()
                val type = slot.type()
                val typeText = when (type) {
                    oOOOoOOO.oOOOoOOO(byteArrayOf(), 96) -> oOOOoOOO.oOOOoOOO(byteArrayOf(), 241)
                    lerq.oOOOoOOO(byteArrayOf(), 28) -> lerq.oOOOoOOO(byteArrayOf(), 236)
                    else -> slot.type()
                }
                val lastTime = lastTime(slot).blockingGet()
                val timeText = if (lastTime > 1000L) lerq.oOOOoOOO(byteArrayOf(), 83) else oOOOoOOO.oOOOoOOO(byteArrayOf(), 253)
                "$id:$typeText:$timeText"
            }?.joinToString { it }
            return "[$text]"
        }
    }
}
