/*
 * Abstract session base that keeps a load request and a rule, holds at most one media view
 * provider, and exposes them through overridable getters. Binding a provider logs it, stores the
 * reference and, when it is non-null, applies the result of getLoadRequest() to the provider's
 * session, so a subclass override of that getter decides which parameters are applied. Closing
 * only cancels the inherited job, and reportState hands straight to setState. Priority, offset,
 * retry count and start are left to subclasses.
 */
package ads.session

import app.ads.cache.AdCache
import app.binding.component.RequestHelper
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.binding.types.LifecycleLogger
import app.log.MessageLogger
import app.log.debug
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import util.strings.StringDecoder

/**
 * 广告会话抽象基类
 * <p>
 * 负责媒体视图提供者的绑定、加载参数的关联与状态转发，
 * 为具体会话实现提供基础能力。
 */
abstract class AdSessionBase(
    /** 广告加载请求参数 */
    private val loadRequest: LoadRequest,
    /** 广告规则数据 */
    private val rule: Rule
) : AdRequest, LifecycleLogger(rule.name) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 116)
    }
    
    /** 当前绑定的媒体视图提供者 */
    private var provider: MediaViewProvider? = null

    /**
     * 关闭会话
     */
    override fun close() {
        // cancelJob is inherited rather than defined here; subclasses that add cleanup call
        // super.close() first, so the job is cancelled before their own teardown.
        cancelJob()
    }

    /**
     * 获取广告规则数据
     */
    override fun getAdData(): Rule = getRule()

    /**
     * 获取当前绑定的媒体视图提供者
     */
    override fun getMediaProvider(): MediaViewProvider? = this.provider

    /**
     * 绑定媒体视图提供者，关联加载参数到对应会话
     * @param provider 媒体视图提供者实例，可能为null
     */
    override fun setMediaProvider(provider: MediaViewProvider?) {
        // 记录日志，包含当前绑定的媒体提供者标识
        MessageLogger.debug(
            AdCache.TAG,
            StringDecoder.decode(byteArrayOf(), 168),
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 4))
                .append(provider?.getIdentifier()).toString()
        )
        
        // 保存媒体视图提供者引用
        this.provider = provider
        
        // 将当前加载请求参数绑定到媒体会话
        provider?.let {
            // A null provider still clears the stored reference, but only a non-null one has the
            // load parameters applied to its session.
            RequestHelper.applyParams(it.getSession(), getLoadRequest())
        }
    }

    /**
     * 转发状态变化
     * @param state 状态枚举值
     * @param message 状态变化关联的消息
     */
    override fun reportState(state: AdEvent, message: String) {
        // Because setState can be overridden, reporting a state here can set off subclass side
        // effects such as closing the session.
        setState(state, message)
    }

    /**
     * 获取广告规则（子类可覆盖）
     */
    open fun getRule(): Rule = rule

    /**
     * 获取广告加载请求参数（子类可覆盖）
     */
    open fun getLoadRequest(): LoadRequest = loadRequest

    /**
     * 获取广告优先级
     */
    abstract override fun getPriority(): Int

    /**
     * 获取广告偏移量
     */
    abstract override fun getOffset(): Int

    /**
     * 获取重试次数
     */
    abstract override fun getRetryCount(): Int

    /**
     * 启动会话业务逻辑
     */
    abstract override fun start()
}
