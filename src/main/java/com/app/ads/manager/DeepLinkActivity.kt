/*
 * Routes an incoming deep link to a page, then closes itself. initContent reads the path and query
 * from the Intent's data, records an analytics event, and splits the path. When there are three or
 * more segments, the second segment is matched against DeepLinkPage keys and the result is sent
 * through PageRouter. Shorter paths go to PageCache, which reports the page type to route to.
 */
package com.app.ads.manager

import android.view.View
import app.sdk.core.common.base.logbackend.LogHelper
import app.base.ui.BaseViewModelActivity
import app.router.context.RouterContext
import app.base.framework.core.ui.storage.prefs.KeyValueStore
import app.common.util.text.codec.StringDecoder
import app.cache.marker.AnalyticsTracker
import app.data.page.state.cache.DeepLinkPage
import app.cache.PageCache
import app.routing.core.api.launcher.PageRouter
import com.alibaba.android.arouter.facade.Postcard
import com.shared.text.util

/**
 * 深度链接活动
 *
 * 接收 Intent 中的深度链接, 根据路径片段解析目标页面, 并通过路由启动.
 *
 */
class DeepLinkActivity : BaseViewModelActivity() {

    companion object {
        /**
         * Because this is a getter, each access asks LogHelper for the tag logger.
         */
        private val logger: LogHelper.TagLogger
            get() = LogHelper.getTagLogger(util.decode(byteArrayOf(), 62))
    }

    /**
     * 缓存findViewById查询结果，减少重复查询开销
     */
    @JvmField
    var children5: MutableMap<Int, View> = mutableMapOf()

    // ==================== 深度链接处理 ====================

    /**
     * 深度链接处理流程：
     * 1. 从Intent中提取URI路径和查询参数
     * 2. 解析路径获取目标页面标识
     * 3. 若路径片段不足, 交给PageCache解析
     * 4. 通过路由导航到目标页面
     */
    override fun initContent() {
        val deepLinkPath = intent.data?.path
        val queryString = intent.data?.query

        // 若路径为空, 记录并关闭活动
        if (deepLinkPath.isNullOrEmpty()) {
            // A missing or empty path closes the activity before any analytics event is recorded.
            logger.debugDefault(util.decode(byteArrayOf(), 244))
            finish()
            return
        }

        AnalyticsTracker.logEvent(util.decode(byteArrayOf(), 38), mapOf(
            util.decode(byteArrayOf(), 179) to util.decode(byteArrayOf(), 72)
        ))

        logger.warnDefault(util.decode(byteArrayOf(), 212) + deepLinkPath)

        // 分割路径
        val segments = deepLinkPath.split(util.decode(byteArrayOf(), 19))
        // Indices 1 and 2 are read below, so at least three segments are needed; index 0, the text
        // before the first separator, is not used.
        if (segments.size >= 3) {
            logger.warnDefault(util.decode(byteArrayOf(), 24) + segments[1] + StringDecoder.decode(byteArrayOf(), 25) + segments[2])

            // 查找第一个匹配的页面状态
            val targetPage: DeepLinkPage? = DeepLinkPage.values().firstOrNull { page ->
                page.key == segments[1]
            }

            // 状态有效，导航到目标页面
            if (targetPage != null) {
                // The key, segments[2] and the query, which may be null, are passed as string
                // extras.
                PageRouter.getInstance().build(util.decode(byteArrayOf(), 16))
                    .withString(util.decode(byteArrayOf(), 92), targetPage.key)
                    .withString(StringDecoder.decode(byteArrayOf(), 34), segments[2])
                    .withString(StringDecoder.decode(byteArrayOf(), 190), queryString)
                    .navigation()
                finish()
                return
            }

            // 状态无效，关闭页面
            logger.warnDefault(StringDecoder.decode(byteArrayOf(), 143) + deepLinkPath)
            finish()
            return
        }

        // 路径片段不足，交给PageCache解析目标页面
        PageCache.getInstance().findPage(deepLinkPath, queryString) { pageType ->
            if (pageType.isNotEmpty()) {
                KeyValueStore.getInstance().put(util.decode(byteArrayOf(), 1), true)
                val routerContext = RouterContext(this)
                val postcard: Postcard = routerContext.router.build(pageType)
                finish()
                postcard.navigation(routerContext.baseContext)
            }
        }
    }

    /**
     * 清空 findViewById 查询结果缓存.
     */
    override fun clearViewCache() {
        children5.clear()
    }

    /**
     * 查找缓存视图
     *
     * 实现：
     * 1. 检查缓存中是否有指定ID的视图
     * 2. 没有则通过findViewById查找并加入缓存
     */
    override fun findViewCached(id: Int): View? {
        // Lookups that find nothing are not cached, so they are repeated on later calls.
        return children5[id] ?: findViewById<View>(id)?.also {
            children5[id] = it
        }
    }
}
