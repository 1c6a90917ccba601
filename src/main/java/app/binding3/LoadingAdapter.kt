/*
 * Binds each SuspendTask to one list row through data binding. A task whose state is 3 hides the
 * icon and shows a result text and colour chosen by its result flag. Any other state shows the
 * icon spinning with a fixed pending text and colour.
 */
package app.binding3

import android.graphics.Color
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.binding.layout.ItemTextBinding
import app.util.strings.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R
import com.text.codec.StringCipher

class LoadingAdapter : BaseItemAdapter<SuspendTask, BaseDataBindingHolder<ItemTextBinding>>(R.layout.m1q) {

    override fun convert(holder: BaseDataBindingHolder<ItemTextBinding>, item: SuspendTask) {
        // 旋转动画，首次使用时创建
        val rotationAnimation by lazy {
            RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1500L
                repeatCount = RotateAnimation.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        // dataBinding may be null on the holder, in which case the row is left unbound.
        holder.dataBinding?.apply {
            // 状态为3时显示结果文本，否则显示旋转图标
            val isCompleted = item.state == 3

            subtitleText.text = item.name

            // 根据完成状态设置UI
            titleText.isVisible = isCompleted
            iconImage.isVisible = !isCompleted

            if (isCompleted) {
                rotationAnimation.cancel()
            } else {
                iconImage.startAnimation(rotationAnimation)
            }

            // 设置状态文本
            if(isCompleted) {
                // Text and colour are each picked from two decoded values by item.result;
                // Color.parseColor throws if a decoded colour string cannot be parsed.
                titleText.text = if (item.result) StringCipher.decode(byteArrayOf(), 102) else StringCipher.decode(byteArrayOf(), 121)
                titleText.setTextColor(
                    if (item.result) Color.parseColor(StringCipher.decode(byteArrayOf(), 145))
                    else Color.parseColor(StringDecoder.decode(byteArrayOf(), 140)))
            } else {
                // Pending rows get one fixed text and colour whatever their result flag holds.
                titleText.text = StringDecoder.decode(byteArrayOf(), 101)
                titleText.setTextColor(Color.parseColor(StringCipher.decode(byteArrayOf(), 110)))
            }
        }
    }
}
