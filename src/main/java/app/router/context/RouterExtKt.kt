package app.router.context

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.core.host.tasks.SharedDataStore
import app.routing.registry.FragmentRouter
import app.text.decode.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.text.cipher.StringCipher

/**
 * Router context extensions for type-safe navigation
 * 路由上下文扩展 - 提供类型安全的导航API
 */

/**
 * Type-safe navigation for fragments
 * 用于获取Fragment的类型安全导航
 */
inline fun <reified T : Fragment> FragmentRouter.getFragment(path: String): T? {
    val result = FragmentRouter.getInstance().build(path).navigation()
    return result as? T
}

/**
 * Read a cached object from the shared instance and store it again under the same key
 * 读取共享实例中的缓存对象并以相同键重新写入
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedDataStore.refreshCached(key: Any): T {
    val instance = SharedDataStore.getInstance()
    val value = instance.get(key)
    if (value != null) {
        instance.put(key, value)
    }
    return value as T
}

/**
 * Get cached object with type safety
 * 获取类型安全的缓存对象
 */
inline fun <reified T> SharedDataStore.getCached(key: Any): T? {
    return SharedDataStore.getInstance().get(key) as? T
}

/**
 * Type-safe navigation with lambda
 * 类型安全的lambda导航
 */
inline fun <reified T : Fragment> FragmentRouter.navigateForResult(
    path: String,
    block: Postcard.() -> Unit
): T? {
    val postcard = FragmentRouter.getInstance().build(path)
    postcard.block()
    return postcard.navigation() as? T
}

/**
 * Default router instance
 * 默认路由实例
 */
val defaultRouter: FragmentRouter
    get() = FragmentRouter.getInstance()

/**
 * Extension function to configure the extras of a postcard
 * 配置Postcard附加数据的扩展函数
 */
inline fun Postcard.withExtras(
    block: Bundle.() -> Unit
): Postcard = apply {
    extras.block()
}

/**
 * Run the block on the SharedDataStore instance
 * 在共享的SharedDataStore实例上执行代码块
 */
inline fun withRouter(block: SharedDataStore.() -> Unit) {
    SharedDataStore.getInstance().block()
}

/**
 * Extension function to wrap context with RouterContext
 * 使用RouterContext包装context的扩展函数
 */
fun Context.wrapContext(): RouterContext = RouterContext(this)

/**
 * Cache the provided fragment and navigate with RouterContext
 * 缓存提供的Fragment并使用RouterContext导航
 */
inline fun RouterContext.navigateWithNewFragment(
    path: String,
    fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    SharedDataStore.getInstance().put(
        StringCipher.decode(byteArrayOf(), 204),
        fragment
    )
    router.build(path).navigation(baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun FragmentRouter.showFragment(path: String, fragmentPath: String) {
    val fragment = FragmentRouter.getInstance().getFragment<Fragment>(fragmentPath) ?: return
    SharedDataStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 84), fragment)
    FragmentRouter.getInstance().build(path).navigation()
}


@Deprecated("使用[ArouterContext]来跳")
inline fun FragmentRouter.navigateWithFragment(
    path: String,
    fragmentProvider: () -> Fragment
) {
    val fragment = fragmentProvider()
    SharedDataStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 218), fragment)
    FragmentRouter.getInstance().build(path).navigation()
}

/**
 * Extension function to create RouterContext from Fragment
 * 从Fragment创建RouterContext的扩展函数
 */
fun Fragment.routerOf(): RouterContext {
    return RouterContext(requireActivity())
}

/**
 * Cache the fragment resolved from fragmentPath, then navigate to path with this context;
 * does nothing if no fragment is resolved
 * 缓存由fragmentPath解析出的Fragment后使用当前context导航到path；未解析到Fragment时不做任何操作
 */
fun RouterContext.showAndNavigate(
    path: String,
    fragmentPath: String
) {
    val fragment = FragmentRouter.getInstance().getFragment<Fragment>(fragmentPath) ?: return
    SharedDataStore.getInstance().put(
        StringCipher.decode(byteArrayOf(), 81),
        fragment
    )
    router.build(path).navigation(baseContext)
}
