package app.router.context

import android.content.Context
import android.content.ContextWrapper
import app.routing.registry.FragmentRouter
import com.alibaba.android.arouter.facade.Postcard

/**
 * Router context wrapper for type-safe context handling
 * 路由上下文包装器 - 持有路由实例并使用被包装的Context进行导航
 *
 * @param baseContext 被包装的Context
 */
class RouterContext(baseContext: Context) : ContextWrapper(baseContext) {
    val router: FragmentRouter = FragmentRouter.getInstance()

    /**
     * Build and navigate with current context
     * 使用当前context构建并导航
     *
     * @param path Router路径
     * @param configure Postcard配置块
     * @return 导航结果
     */
    inline fun navigateWith(path: String, configure: Postcard.() -> Unit): Any? {
        val postcard = router.build(path)
        postcard.configure()
        return postcard.navigation(baseContext)
    }
}
