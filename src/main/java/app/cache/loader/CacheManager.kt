package app.cache.loader

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.render.Ad
import app.events.ComponentLoader
import app.events.ViewHolderCallback
import app.ui.host2.ActivityHost

/**
 * 缓存管理器，统一收口监听注册、状态查询等能力。
 * 默认持有一份可替换的缓存实现，并为上层提供稳定入口。
 *
 */
class CacheManager {
    /** 当前使用的缓存实现，可通过 setDelegate 动态切换 */
    private var delegate: ComponentLoader = CacheDelegateImpl()

    /**
     * 为缓存键注册监听回调，交由当前缓存实现的 observe 处理
     *
     * @param owner 生命周期所有者
     * @param key 缓存键
     * @param callback 回调事件处理器
     */
    fun registerListener(owner: LifecycleOwner, key: String, callback: ViewHolderCallback) {
        delegate.observe(owner, key, callback)
    }

    /**
     * 带目标 Activity 与可选广告实例的加载方法，交由当前缓存实现的 observeWithFilter 处理
     *
     * @param owner 生命周期所有者
     * @param key 缓存的唯一标识
     * @param targetActivity 目标Activity
     * @param ad 预加载的广告实例，可为空
     * @param callback 回调事件处理器
     */
    fun loadWithCallbacks(owner: LifecycleOwner, key: String, targetActivity: ActivityHost, ad: Ad? = null, callback: ViewHolderCallback) {
        delegate.observeWithFilter(
            owner, key, targetActivity, ad, callback
        )
    }

    /**
     * 将缓存键的回调交由当前缓存实现的 observeOnce 处理
     *
     * @param owner 生命周期所有者
     * @param key 缓存键
     * @param callback 回调事件处理器
     */
    fun removeListener(owner: LifecycleOwner, key: String, callback: ViewHolderCallback) {
        delegate.observeOnce(owner, key, callback)
    }

    /**
     * 切换内部缓存实现，便于接入自定义策略
     *
     * @param backend 缓存实现接口
     */
    fun setDelegate(backend: ComponentLoader) {
        delegate = backend
    }

    /**
     * 针对目标 Activity 触发当前缓存键的读取，交由当前缓存实现的 observeWithPolicy 处理
     *
     * @param owner 生命周期所有者
     * @param key 缓存键
     * @param targetActivity 目标Activity
     * @param callback 回调事件处理器
     */
    fun preload(owner: LifecycleOwner, key: String, targetActivity: ActivityHost, callback: ViewHolderCallback) {
        delegate.observeWithPolicy(owner, key, targetActivity, callback)
    }

    /**
     * 将给定的缓存键交由当前缓存实现的 preload 处理
     *
     * @param context Android上下文
     * @param keys 缓存键，可为空
     */
    fun removeCache(context: Context, vararg keys: String) {
        delegate.preload(context, *keys)
    }

    /**
     * 查询给定缓存键是否已缓存
     *
     * @param key 缓存键
     * @return Boolean 是否已缓存
     */
    fun isCached(key: String): Boolean {
        return delegate.isLoaded(key)
    }

    companion object {
        /** 缓存管理器单例实例 */
        val instance: CacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CacheManager()
        }
    }
}
