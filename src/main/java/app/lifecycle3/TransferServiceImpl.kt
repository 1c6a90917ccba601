/*
 * Implements TransferService by looking up each URL in the rule set currently held by Settings2.
 * checkSession, fetchSession, parseStatus and createLoader each fetch that rule set, call
 * findRule(url, 0), and stop at the first missing step. On a miss, the callback-based methods send
 * a FAILED Tagged result to the callback, parseStatus returns 0 and createLoader returns a failure
 * Resource. When a rule is found, checkSession starts a StatusTask, fetchSession binds a
 * SessionRunner to the host, parseStatus reads the AdCache count and createLoader wraps a cached
 * ready item in a LifecycleBinder. The report methods forward directly to the SDK, config or auth
 * singletons.
 */
package app.lifecycle3

import android.content.Context
import android.text.TextUtils
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.common.util.AppContextHolder
import app.log.MessageLogger
import app.log.logWarning
import app.ads.api.loader.service.TransferService
import app.ui.host2.ActivityHost
import app.ui.host2.Dismissable
import app.net.model.BaseView
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.ads.loader.Settings2
import app.ads.api.loader.service.tags.AdTags
import app.ads.cache.AdCache
import app.ads.cache.StatusTask
import app.lifecycle.queue.LifecycleBinder
import analytics.report.net.config.AdSdkManager
import app.storage.PreferencesHelper
import ad.core.slot.AdConfigManager
import ad.core.slot.AuthStore
import app.text.codec.strings.impl.StringDecoder
import com.k.y.TextDecoder

class TransferServiceImpl : TransferService {

    /**
     * reportError, reportWarning and reportDebug each forward to the shared SDK instance with no
     * arguments and return nothing.
     */
    override fun reportError() {
        AdSdkManager.getSdkInstance().resetState()
    }

    override fun reportWarning() {
        AdSdkManager.getSdkInstance().onSdkNoop()
    }

    override fun reportDebug() {
        AdSdkManager.getSdkInstance().clearUserData()
    }

    /**
     * AuthStore gates the URL first: a denied URL is only logged and yields false, and no callback
     * is created or invoked.
     */
    override fun trackEvent(linkUrl: String): Boolean {
        if (!AuthStore.getInstance().isAllowed(linkUrl)) {
            MessageLogger.logWarning(
                AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 188),
                StringDecoder.decode(byteArrayOf(), 117) + linkUrl + StringDecoder.decode(byteArrayOf(), 112)
            )
            return false
        } else {
            val task = LoadRequest(linkUrl)
            // The checkSession result is ignored, so a missing rule set or rule still makes
            // trackEvent return true; that failure reaches only EventLogger, as a FAILED item.
            checkSession(task, EventLogger)
            return true
        }
    }

    /**
     * Returns true only when a StatusTask was started. Both false paths call the callback
     * synchronously with a FAILED Tagged before returning, so callers must expect the callback to
     * fire before this method returns.
     */
    override fun checkSession(
        request: LoadRequest,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ): Boolean {
        val ruleSet = Settings2.instance.getCurrentRuleSet()
        // Without a current rule set no URL can be matched, so the request fails at once through
        // the callback.
        if (ruleSet == null) {
            MessageLogger.logWarning(
                AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 175),
                TextDecoder.decode(byteArrayOf(), 46)
            )
            val errorTask =
                Tagged<LoadRequest>(
                    request, PermissionResult.FAILED,
                    StringDecoder.decode(byteArrayOf(), 157)
                )
            callback.accept(errorTask)
            return false
        } else {
            val contextUrl = request.url
            val rule = ruleSet.findRule(
                contextUrl,
                0
            )
            if (rule == null) {
                MessageLogger.logWarning(
                    AdTags.MAIN, StringDecoder.decode(byteArrayOf(), 42),
                    StringDecoder.decode(byteArrayOf(), 227) + contextUrl + TextDecoder.decode(byteArrayOf(), 28)
                )
                val errorTask =
                    Tagged<LoadRequest>(
                        request, PermissionResult.FAILED,
                        TextDecoder.decode(byteArrayOf(), 58) + contextUrl + StringDecoder.decode(byteArrayOf(), 75)
                    )
                callback.accept(errorTask)
                return false
            } else {
                // On this path the callback goes to StatusTask, and this method never calls it
                // itself.
                val taskRunner = StatusTask(request, rule, callback)
                taskRunner.start()
                return true
            }
        }
    }

    /**
     * Yields the AdCache count for the rule matching the URL. A missing rule set and a missing
     * rule both return 0, so 0 does not tell a miss apart from a count of zero.
     */
    override fun parseStatus(linkUrl: String): Int {
        val rule = Settings2.instance.getCurrentRuleSet()
        if (rule == null) {
            MessageLogger.logWarning(
                AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 180),
                StringDecoder.decode(byteArrayOf(), 215)
            )
        } else {
            val rules = rule.findRule(linkUrl, 0)
            if (rules == null) {
                MessageLogger.logWarning(
                    AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 150),
                    StringDecoder.decode(byteArrayOf(), 150)
                )
            } else {
                return AdCache.getInstance().getCount(rules)
            }
        }
        return 0
    }

    /**
     * Returns the SessionRunner as the Dismissable only when accept2(host) accepts. Every other
     * path hands the callback a FAILED Tagged and returns null, so a non-null result means the
     * runner now owns the callback.
     */
    override fun fetchSession(
        request: LoadRequest,
        host: ActivityHost,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ): Dismissable? {
        val code = Settings2.instance.getCurrentRuleSet()
        if (code == null) {
            MessageLogger.logWarning(
                AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 248),
                TextDecoder.decode(byteArrayOf(), 251)
            )
            val errorTask =
                Tagged<LoadRequest>(
                    request, PermissionResult.FAILED,
                    StringDecoder.decode(byteArrayOf(), 81)
                )
            callback.accept(errorTask)
        } else {
            val wrapper = code.findRule(request.url, 0)
            if (wrapper == null) {
                MessageLogger.logWarning(
                    AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 41),
                    StringDecoder.decode(byteArrayOf(), 205) + request.url +
                        StringDecoder.decode(byteArrayOf(), 73)
                )
                val reneges = Tagged<LoadRequest>(
                    request,
                    PermissionResult.FAILED,
                    StringDecoder.decode(byteArrayOf(), 28) + request.url +
                        StringDecoder.decode(byteArrayOf(), 68)
                )
                callback.accept(reneges)
            } else {
                val runner = SessionRunner(request, wrapper, callback)
                val enabled = runner.accept2(host)
                // Comparing with false means that, if accept2 can return null, a null result is
                // treated like acceptance and the runner is returned.
                if (enabled == false) {
                    MessageLogger.logWarning(
                        AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 44),
                        StringDecoder.decode(byteArrayOf(), 76) + request.url +
                            StringDecoder.decode(byteArrayOf(), 78)
                    )
                    val errorTask =
                        Tagged<LoadRequest>(
                            request, PermissionResult.FAILED,
                            TextDecoder.decode(byteArrayOf(), 77) + request.url +
                                TextDecoder.decode(byteArrayOf(), 80)
                        )
                    callback.accept(errorTask)
                } else {
                    return runner
                }
            }
        }
        return null
    }

    /**
     * Each missing step becomes Resource.failure with its own message: no rule set, no rule for
     * the URL, or no ready item from AdCache.loadReady. For example, with a rule set and a
     * matching rule but loadReady returning null, the third failure is returned and no binder is
     * created.
     */
    override fun createLoader(context: Context, linkUrl: String): Resource<BaseView> {
        val rule = Settings2.instance.getCurrentRuleSet()
        val result: Resource<BaseView>? = if (rule == null) {
            Resource.failure(message = StringDecoder.decode(byteArrayOf(), 188))
        } else {
            val rules = rule.findRule(linkUrl, 0)
            if (rules == null) {
                Resource.failure(
                    message = StringDecoder.decode(byteArrayOf(), 144) + linkUrl +
                        StringDecoder.decode(byteArrayOf(), 204)
                )
            } else {
                val proxy = AdCache.getInstance().loadReady(rules)
                if (proxy == null) {
                    Resource.failure(message = TextDecoder.decode(byteArrayOf(), 90))
                } else {
                    // A new LifecycleBinder is built on each call with the caller's context.
                    // attach runs before wrapping, so the returned provider already holds the
                    // cached item.
                    val provider = LifecycleBinder(context)
                    provider.attach(proxy)
                    Resource.success(provider)
                }
            }
        }
        // Fall back to a failure result should no result have been produced
        return result ?: Resource.failure(message = StringDecoder.decode(byteArrayOf(), 90))
    }

    /**
     * Delegates to the shared AdConfigManager; nothing is returned or checked.
     */
    override fun reportFlush() {
        AdConfigManager.getSharedInstance().requestAd()
    }

    /**
     * Passes the token unchanged to AuthStore.debugLog.
     */
    override fun reportMessage(token: String) {
        AuthStore.getInstance().debugLog(token)
    }

    /**
     * Reads a stored preference string, defaulting to "". Asset configs load on every call, and
     * device info is reported only when that string is null or empty, as TextUtils.isEmpty treats
     * both the same.
     */
    override fun reportStart() {
        val str = PreferencesHelper.getString(
            TextDecoder.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 121),
            ""
        )
        AdConfigManager.getSharedInstance().loadAssetConfigs(AppContextHolder.application)
        if (TextUtils.isEmpty(str)) AdConfigManager.getSharedInstance()
            .reportDeviceInfo(AppContextHolder.application)
    }

    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 0)
    }
}
