/*
 * Turns a click on the inflated layout into a check. When AppOpsHelper reports the operation as
 * not allowed, a PopupDialogFragment is shown; otherwise DialogLauncher opens a page. The click
 * listener is set in onViewAttached, so clicks do nothing before that callback runs.
 */
package com.app.ads.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.common.util.text.codec.StringDecoder
import app.ui.binding.mapper2.PopupDialogFragment
import app.databinding.layout3.PxlBinding
import app.ui.lifecycle.LifecycleConstraintLayout
import app.databinding8.launcher.DialogLauncher
import app.system.device.access.ops.AppOpsHelper

/**
 * 门控操作视图
 *
 * 点击时先做检查: 未通过时弹出对话框, 通过时打开页面.
 *
 */
class GatedActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs) {

    /**
     * findViewById 查询结果缓存
     */
    @JvmField
    var cache44: MutableMap<Int, View> = mutableMapOf()

    /**
     * 视图绑定实例 (使用 ViewBinding)
     */
    private val binding: PxlBinding = PxlBinding.inflate(LayoutInflater.from(context), this, true)

    // ==================== 操作门控 ====================
    /**
     * 点击处理
     *
     * 实现流程：
     * 1. 检查未通过时弹出对话框
     * 2. 检查通过时直接打开页面
     */
    private fun performAuthorization() {
        // The check runs on every click, so a change in the allowed state takes effect on the next
        // tap without reattaching the view.
        if (!AppOpsHelper.isOpAllowed(context)) {
            val dialog = PopupDialogFragment()
            // The dialog is shown through the host activity's fragment manager under a decoded tag
            // string.
            dialog.show(hostActivity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 119))
        } else {
            DialogLauncher.launch(context, StringDecoder.decode(byteArrayOf(), 116))
        }
    }

    /**
     * 在此注册根视图的点击事件监听器
     */
    override fun onViewAttached() {
        binding.root.setOnClickListener {
            performAuthorization()
        }
    }

    override fun onViewVisible() {
    }

    override fun onViewHidden() {
    }

    override fun onViewDetached() {
    }

    /**
     * 清空 findViewById 查询结果缓存.
     */
    override fun clearViewCache() {
        cache44.clear()
    }

    /**
     * 查找缓存视图
     *
     * 实现：
     * 1. 检查缓存中是否有指定ID的视图
     * 2. 没有则通过findViewById查找并加入缓存
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findCachedView(id: Int): T? {
        // Misses that find no view are not cached and are looked up again on the next call.
        return (cache44[id] ?: findViewById<View>(id)?.also {
            cache44[id] = it
        }) as T?
    }
}
