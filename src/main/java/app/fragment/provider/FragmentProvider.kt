/*
 * Produces an Observable that emits one Fragment for a tab, or an error. fetch first rejects a tab
 * entry whose type differs from an expected value, then stops if any of three CacheConfig flags
 * holds. Next it reads the current message config from ConfigReader: a TT SDK config goes to the
 * nested RouteFragmentProvider, which gets the fragment through FragmentRouter and a RouteTarget,
 * while other SDK types go to buildFragment and the registered factory. With no usable current
 * config, a tab entry with an SDK type or a matching type gets a fresh AdConfig2.
 */
package app.fragment.provider

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base.common.config.text.ConfigKeys
import app.sdk.core.common.base.logbackend.LogHelper
import app.base.ui.AppContext
import app.cache.marker.CacheConfig
import app.cache.marker.CacheMarker
import app.config.store.ConfigReader
import ad.config.model.AdConfig2
import ad.config.model.MsgInfoWrapper
import app.feature.ad.core.config.model.TabConfig
import app.feature.ad.route.target.RouteTarget
import app.router.core.api.entry.FragmentRouter
import app.security.strings.codec.runtime.StringDecoder
import com.text.cipher.StringCipher
import io.reactivex.rxjava3.core.Observable

/**
 * 片段提供者
 */
class FragmentProvider(
    /** 标签页配置 */
    private val source: TabConfig.TabEntry?,
    /** 生命周期所有者 */
    val owner: LifecycleOwner,
    /** 是否可缓存 */
    val cacheable: Boolean,
    /** 是否优先使用首个渠道 */
    val preferFirst: Boolean,
    /** 是否需要保活 */
    val keepAlive: Boolean = false,
    /** 是否需要预加载 */
    val preload: Boolean = false
) : FragmentSource {

    /**
     * Checks run in order and the first failing one returns an error, so a rejected entry never
     * reaches the routing or factory calls.
     */
    override fun fetch(): Observable<Fragment> {
        val tabEntry = source
        // A null entry or one with an empty type passes; only a non-empty type different from the
        // expected one is rejected.
        if (tabEntry != null && !tabEntry.type.isNullOrEmpty() && tabEntry.type != StringCipher.decode(byteArrayOf(), 121)) {
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 79) + tabEntry.type + "]")
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage))
        }

        // Each of these three guards writes 13 to a different CacheConfig field (mode, priority,
        // level) before returning the same error.
        if (CacheConfig.isAvailable(AppContext.application)) {
            CacheConfig.mode = 13
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 69) + ConfigKeys.tagSuffix)
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage))
        }
        if (CacheConfig.isSupported) {
            CacheConfig.priority = 13
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 71) + ConfigKeys.noticeText)
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage))
        }
        if (CacheConfig.isLegacy) {
            CacheConfig.level = 13
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 186) + ConfigKeys.warningText)
            return Observable.error(IllegalStateException(ConfigKeys.errorMessage))
        }

        // A current config only counts when its sdkType is non-empty; otherwise the tab entry
        // fallback below is tried.
        val current = currentRoute()
        if (current != null && !current.sdkType.isNullOrEmpty()) {
            // Only the TT branch uses the router path, and cacheable is passed on as mapResult, so
            // it decides whether the result goes through decorate.
            return if (current.isTtSdk) {
                RouteFragmentProvider(owner, MsgInfoWrapper(current), cacheable).fetch()
            } else if (current.isBaiduSdk) {
                buildFragment(current, cacheable)
            } else {
                buildFragment(current, cacheable)
            }
        }

        // The fresh AdConfig2 gets only a fixed sdkType, so the factory receives no other field
        // from the tab entry.
        if (tabEntry != null && (!tabEntry.sdkType.isNullOrEmpty() || tabEntry.type == StringCipher.decode(byteArrayOf(), 136))) {
            LogHelper.logDefault(StringDecoder.decode(byteArrayOf(), 194))
            val config = AdConfig2()
            config.sdkType = StringCipher.decode(byteArrayOf(), 177)
            return buildFragment(config, cacheable)
        }

        // Reached when neither the current config nor the tab entry yields an SDK type; current
        // may be null here, and the message then shows null.
        return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 139) + current?.sdkType + "]"))
    }

    /** 获取当前路由 */
    fun currentRoute(): AdConfig2? = ConfigReader.currentConfig?.messageConfig

    /**
     * 构建片段
     * @param config 广告配置
     * @param cacheable 是否可缓存
     */
    private fun buildFragment(config: AdConfig2, cacheable: Boolean): Observable<Fragment> {
        // Any exception from the factory becomes null, so a missing factory, a throwing one and a
        // null result all end in the same error, whose message includes preferFirst.
        return (try {
            // preferFirst true selects 0, false selects 1; preload is copied into the spec's
            // attached flag after it is built.
            FragmentFactoryRegistry.factory?.apply(
                if (preferFirst) 0 else 1,
                FragmentFactoryRegistry.FragmentSpec(config, cacheable, keepAlive).also { it.attached = preload }
            )
        } catch (e: Exception) {
            null
        })?.let { Observable.just(it) }
            ?: Observable.error(IllegalStateException(StringCipher.decode(byteArrayOf(), 158) + preferFirst))
    }

    class RouteFragmentProvider(
        val owner: LifecycleOwner,
        private val request: MsgInfoWrapper,
        private val mapResult: Boolean
    ) : FragmentSource {
        /**
         * If navigation yields nothing or something other than a RouteTarget, an error is returned
         * instead of a fragment.
         */
        override fun fetch(): Observable<Fragment> {
            LogHelper.getTagLogger(StringCipher.decode(byteArrayOf(), 190)).logInfo(StringDecoder.decode(byteArrayOf(), 96) + request)
            return (FragmentRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 224)).navigation() as? RouteTarget)
                ?.let { target ->
                    target.configure(
                        AppContext.application,
                        request.value8,
                        request.value3,
                        request.value6,
                        CacheMarker.isReady
                    )
                    // After configure, the holder is created on the same target from the remaining
                    // wrapper values.
                    val base = target.createHolder(
                        request.value9,
                        request.value4,
                        request.value1,
                        request.value5,
                        request.value2,
                        request.value7
                    )
                    // Binds the holder to the owner before its observable is taken and returned.
                    base.bindLifecycle(owner)
                    val observable = base.observable
                    // With mapResult true each emitted fragment passes through the target's
                    // decorate; otherwise fragments are emitted as the holder produces them.
                    if (mapResult) observable.map { applyResult(target, it) } else observable
                }
                ?: Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 14)))
        }

        private fun applyResult(spec: RouteTarget, fragment: Fragment): Fragment = spec.decorate(fragment)
    }
}
