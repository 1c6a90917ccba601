/*
 * Concrete session that reports its progress through a PairConsumer callback. start arms a delayed
 * job and puts the session at the front of the dispatcher queue. setState then routes each event.
 * LOADED and COMPLETED run finishLoad and cancel the job, CANCELED and FAILED close the session
 * before forwarding, and other events are forwarded unchanged. Every provider bound through
 * setMediaProvider is muted.
 */
package ads.session

import ad.dispatch.queue.AdRequestDispatcher
import app.ads.cache.AdCache
import app.ads.loader.Settings2
import app.binding.callback.PairConsumer
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.log.MessageLogger
import app.log.debug
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import util.StringUtil
import util.strings.StringDecoder

/**
 * 广告会话具体实现类
 * <p>
 * 处理Provider绑定、加载状态回传及会话生命周期管理。
 */
class AdSessionImpl(
    /** 广告加载请求参数 */
    private val request: LoadRequest,
    /** 广告规则数据 */
    private val rule: Rule,
    /** 状态回调，接收状态变化及关联消息 */
    private val callback: PairConsumer<AdEvent, String>
) : AdSessionBase(request, rule) {
    
    /** 会话标识标签，用于日志定位 */
    private val label = StringUtil.decode(byteArrayOf(), 67) + getRule().name + "]"

    /**
     * 处理加载结束状态，区分成功/失败并回传结果
     * @param state 加载结束时的状态
     */
    private fun finishLoad(state: AdEvent) {
        // The message stays empty unless the load fails on a state other than COMPLETED.
        var message = ""
        // Success is assumed when a provider is already bound; only the cache fallback below can
        // turn it to false.
        var loadSuccess = true
        
        // 若Provider为空，尝试从缓存获取
        if (getMediaProvider() == null) {
            // When a ready provider is found in the cache, it is bound through setMediaProvider,
            // which also applies the load parameters and mutes it.
            val cachedProvider = AdCache.getInstance().loadReady(getRule())
            if (cachedProvider == null) {
                // 缓存中也没有，判定失败；非 COMPLETED 状态时附带说明消息
                if (state != AdEvent.COMPLETED) {
                    // With COMPLETED, no bound provider and nothing in the cache, the callback
                    // gets FAILED with an empty message; with LOADED it gets FAILED with this
                    // text.
                    message = StringDecoder.decode(byteArrayOf(), 47) + getRule().name +
                            StringUtil.decode(byteArrayOf(), 162)
                }
                loadSuccess = false
            } else {
                // 绑定缓存中的媒体提供者
                setMediaProvider(cachedProvider)
            }
        }

        // 记录会话最终加载状态与消息
        MessageLogger.debug(
            AdCache.TAG,
            label,
            StringUtil.decode(byteArrayOf(), 7) + loadSuccess +
                    StringDecoder.decode(byteArrayOf(), 33) + message
        )

        // 根据加载结果回传对应状态
        if (loadSuccess) {
            // A bound provider turns either LOADED or COMPLETED into a LOADED report.
            callback.accept(AdEvent.LOADED, message)
        } else {
            // This FAILED report goes directly to the callback rather than through setState, so it
            // does not trigger close().
            callback.accept(AdEvent.FAILED, message)
        }
    }

    /**
     * 关闭会话，释放资源并从管理器中移除
     */
    override fun close() {
        super.close()
        // The session leaves the dispatcher after the base close has cancelled its job.
        AdRequestDispatcher.instance.removeRequest(this)
        // The provider is closed, but its reference stays stored.
        getMediaProvider()?.close()
    }

    /**
     * 获取广告优先级
     */
    override fun getPriority() = getLoadRequest().size

    /**
     * 获取广告偏移量
     */
    override fun getOffset(): Int = getLoadRequest().offset

    /**
     * 处理状态变化，分发状态并处理结束逻辑
     * @param state 状态枚举值
     * @param message 状态变化关联消息
     */
    override fun setState(state: AdEvent, message: String) {
        // The base setState runs before any routing below.
        super.setState(state, message)
        // 记录状态变化与消息
        MessageLogger.debug(
            AdCache.TAG,
            label,
            StringUtil.decode(byteArrayOf(), 39) + state +
                    StringDecoder.decode(byteArrayOf(), 38) + message
        )

        when (state) {
            // 加载结束状态，触发结束处理逻辑并取消任务
            AdEvent.LOADED, AdEvent.COMPLETED -> {
                finishLoad(state)
                // Runs only after finishLoad has delivered its result to the callback.
                cancelJob()
            }
            // 中止/失败状态，先关闭会话再分发状态
            AdEvent.CANCELED, AdEvent.FAILED -> {
                // The session is closed before listeners hear CANCELED or FAILED.
                close()
                callback.accept(state, message)
            }
            // 其他状态直接分发
            else -> {
                callback.accept(state, message)
            }
        }
    }

    /**
     * 绑定媒体视图提供者，并设置为静音
     * @param provider 媒体视图提供者实例，可能为null
     */
    override fun setMediaProvider(provider: MediaViewProvider?) {
        super.setMediaProvider(provider)
        provider?.setMuted(true)
    }

    /**
     * 获取广告规则数据
     */
    override fun getRule(): Rule = rule

    /**
     * 获取广告加载请求参数
     */
    override fun getLoadRequest(): LoadRequest = request

    /**
     * 获取重试次数
     */
    override fun getRetryCount(): Int = getLoadRequest().retryCount

    /**
     * 启动广告会话，配置超时时间并加入管理器队列
     */
    override fun start() {
        // 未配置超时则按广告类型使用默认值
        val timeout = getLoadRequest().timeout
        // A timeout of exactly 0 means unset and falls back to the rule timeout from Settings2;
        // any non-zero value, such as 5000, is used as it is.
        startDelayed(if (timeout == 0L) Settings2.instance.getRuleTimeout(getRule()) else timeout)
        // 将会话加入广告加载队列
        AdRequestDispatcher.instance.enqueueFirst(this)
    }
}
