/*
 * Lets the image view give up its drawable while it is off-window and get it back when reattached.
 * onDetachedFromWindow moves the current drawable into savedDrawable and clears the view.
 * onAttachedToWindow sets it again, unless it is a BitmapDrawable whose bitmap is null or
 * recycled. onDraw catches drawing exceptions, logs them and clears the drawable.
 */
package com.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.sdk.core.common.base.logbackend.LogHelper
import app.common.util.text.codec.StringDecoder

/**
 * 可回收图片视图
 *
 * 从窗口分离时释放 drawable, 重新附加时在其仍有效的情况下恢复;
 * 绘制出现异常时清除 drawable.
 */
class RecyclableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the drawable between a detach and the next attach. It is not reset after restoring, so
     * it keeps the value saved at the latest detach.
     */
    private var savedDrawable: Drawable? = null

    /**
     * findViewById 查询结果缓存
     */
    @JvmField
    var viewCache19: MutableMap<Int, View> = mutableMapOf()

    /**
     * 视图重新附加到窗口
     *
     * 实现：
     * 1. 检查是否有保存的drawable
     * 2. 验证drawable的有效性(特别是BitmapDrawable)
     * 3. 安全地重新设置drawable
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 重新设置之前保持drawable, 但检查是否可以安全使用
        savedDrawable?.let { drawable ->
            val isDrawableValid = if (drawable is BitmapDrawable) {
                // 特别检查BitmapDrawable是否已回收
                val bitmap = drawable.bitmap
                // A recycled bitmap cannot be drawn, so such a drawable is skipped and the view
                // stays empty.
                bitmap != null && !bitmap.isRecycled
            } else {
                true
            }

            if (isDrawableValid) {
                setImageDrawable(drawable)
            }
        }
    }

    /**
     * 视图从窗口分离
     *
     * 实现：
     * 1. 保存当前drawable
     * 2.清除drawable以允许垃圾回收
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 保存 drawable 并清除, 允许 GC 回收
        savedDrawable = drawable
        setImageDrawable(null)
    }

    /**
     * 绘制视图内容
     *
     * 实现：
     * 1. 在draw方法中添加try-catch保护
     * 2. 发生异常时清除drawable防止级联异常
     */
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // 记录绘制异常
            LogHelper.logFormatThrowable(e, StringDecoder.decode(byteArrayOf(), 10))
            // 清除有问题的drawable防止级联异常
            setImageDrawable(null)
        }
    }

    /**
     * 清空 findViewById 查询结果缓存.
     */
    fun clearViewCache() {
        viewCache19.clear()
    }

    /**
     * 查找缓存视图
     *
     * 实现：
     * 1. 检查缓存中是否有指定ID的视图
     * 2. 没有则通过findViewById查找并加入缓存
     */
    fun findCachedViewById(id: Int): View? {
        return viewCache19[id] ?: findViewById<View>(id)?.also {
            viewCache19[id] = it
        }
    }
}
