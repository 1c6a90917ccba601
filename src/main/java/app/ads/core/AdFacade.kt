/*
 * Routes ad page launches keyed by a URL through launchRequest, which either starts PageActivity
 * through its launcher or reports DENIED when a preload check fails. The URL entry points wrap the
 * string in PageActivity.PageParams first. The async variants adapt a PermissionResult callback so
 * that it receives only the permission field of the Tagged<LoadRequest> result. Load state and ad
 * requests go to the AdLoader singleton.
 */
package app.ads.core

import android.content.Context
import app.binding.callback.ItemConsumer
import app.ads.loader.AdLoader
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import com.renbezo.su.PageActivity
import com.k.y.util
import com.pdd.splash.SplashActivity

/**
 * 广告启动辅助门面。
 *
 * 提供不同启动方式的入口，并可选地回调加载结果。
 */
object AdFacade {

    /**
     * 通过广告链接启动。
     * @param ctx Context
     * @param url 广告链接
     * @param skipLoadedCheck 是否跳过预加载检查（默认跳过）
     * @param callback 可选：接收 Tagged<LoadRequest> 结果
     * @return true 如果已启动或流程已开始
     */
    fun launchByKey(
        ctx: Context,
        url: String,
        skipLoadedCheck: Boolean = true,
        callback: ItemConsumer<Tagged<LoadRequest>>? = null
    ): Boolean {
        val params = PageActivity.PageParams(url)
        return launchRequest(ctx, params, skipLoadedCheck, callback)
    }

    fun launchByKeyAsync(
        ctx: Context,
        url: String,
        callback: ItemConsumer<PermissionResult>? = null
    ): Boolean {
        // 跳过预加载检查
        return launchByKeyWithCallback(ctx, url, skipLoadedCheck = true, callback = callback)
    }

    fun launchRequestAsync(
        ctx: Context,
        params: PageActivity.PageParams,
        skipLoadedCheck: Boolean = true,
        callback: ItemConsumer<PermissionResult>? = null
    ): Boolean {
        // The lambda is always passed down, even when callback is null; notifyResult then drops
        // the result.
        return launchRequest(ctx, params, skipLoadedCheck) { loadResult ->
            notifyResult(callback, loadResult)
        }
    }


    /**
     * 更细粒度的启动入口：支持传入 PageParams 与回调。
     * 不跳过检查且广告未加载时，回调 DENIED 并返回 false。
     */
    fun launchRequest(
        ctx: Context,
        params: PageActivity.PageParams,
        skipLoadedCheck: Boolean = true,
        callback: ItemConsumer<Tagged<LoadRequest>>? = null
    ): Boolean {
        // isLoaded is consulted only when skipLoadedCheck is false. With the default true, the
        // activity is started whether or not the ad has been preloaded.
        if (!skipLoadedCheck && !isLoaded(params.url)) {
            // The DENIED result carries a LoadRequest for the same URL and a message produced by
            // util.decode.
            callback?.accept(
                Tagged(
                    LoadRequest(params.url),
                    PermissionResult.DENIED,
                    util.decode(byteArrayOf(), 247)
                )
            )
            // No activity is started on this path, so callers can use false to detect the denial.
            return false
        }

        // The callback goes to the launcher unchanged; when it fires after a successful start
        // depends on that launcher.
        PageActivity.launcher.startActivity(ctx, params, callback)
        return true
    }

    /**
     * 通过广告链接启动（带回调）。
     */
    fun launchByKeyWithCallback(
        ctx: Context,
        url: String,
        skipLoadedCheck: Boolean = true,
        callback: ItemConsumer<PermissionResult>? = null
    ): Boolean {
        val params = PageActivity.PageParams(url)
        return launchRequestAsync(ctx, params, skipLoadedCheck, callback)
    }

    /**
     * 通过广告链接启动（使用默认配置）。
     */
    fun launchByKeyDefault(
        ctx: Context,
        url: String,
        callback: ItemConsumer<Tagged<LoadRequest>>? = null
    ): Boolean {
        return launchByKey(ctx, url, skipLoadedCheck = true, callback)
    }

    fun bindListener(
        url: String,
        listener: ItemConsumer<Tagged<LoadRequest>>? = null
    ) {
        // A null listener selects requestAdSimple, so no result is delivered for that request.
        if (listener != null) {
            AdLoader.getInstance().requestAd(url, listener)
        } else {
            AdLoader.getInstance().requestAdSimple(url)
        }
    }

    /**
     * 检查广告是否已加载
     */
    fun isLoaded(url: String): Boolean {
        return AdLoader.getInstance().isLoaded(url)
    }

    fun startActivities(context: Context, vararg urls: String) {
        SplashActivity.startActivity(context, urls)
    }

    private fun notifyResult(
        callback: ItemConsumer<PermissionResult>?,
        loadResult: Tagged<LoadRequest>
    ) {
        callback?.accept(loadResult.permission)
    }
}
