/*
 * Binds each PromoItem into a data-bound row showing an icon, a title and subtitle rendered as
 * HTML, and a styled button. Highlighted items get a white, outlined button with decoded text, and
 * their PAG animation is stopped and hidden. Other items use the item's own button text and fill
 * colour, and loop the PAG animation only while expanded. Because holders are recycled, every
 * branch sets the animation's play state and visibility explicitly.
 */
package app.promo

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.main.item.PagLayoutBinding
import app.text.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.app.R
import com.kit.strings.util
import common.view.util.DensityUtils
import common.view.util.applyColor
import common.view.util.setBackgroundColorRes
import org.libpag.PAGFile

/**用于展示推广条目的适配器**/
class PromoAdapter : BaseItemAdapter<PromoItem, BaseDataBindingHolder<PagLayoutBinding>>(R.layout.pag_layout) {
    override fun onCreateViewHolder(view:View):BaseDataBindingHolder<PagLayoutBinding> = BaseDataBindingHolder(view)

    override fun convert(holder:BaseDataBindingHolder<PagLayoutBinding>, item:PromoItem) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.run {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
            titleView.text = Html.fromHtml(item.title)
            subtitleView.text = Html.fromHtml(item.subtitle)
            if(item.highlighted) {
                //如果需要高亮显示，则设置按钮样式并隐藏`PAGView`
                buttonView.text = StringDecoder.decode(byteArrayOf(), 108)
                buttonView.shapeDrawableBuilder.run {
                    setSolidColor(Color.WHITE)
                    setStrokeColor(Color.parseColor(util.decode(byteArrayOf(), 74)))
                    setStrokeWidth(DensityUtils.dp(context, 1))
                    intoBackground()
                }
                buttonView.applyColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 83)))
                // Stopping before hiding keeps a recycled view that was animating for another item
                // from playing while invisible.
                if(pagView.isPlaying)pagView.stop()
                pagView.visibility = View.GONE
            } else {
                when {//根据item信息设置状态信息
                    item.expanded -> {//如果item已展开，则播放PAG动画
                        // The composition is loaded from assets only once per view and then kept
                        // across rebinds.
                        if(pagView.composition == null) {
                            pagView.composition = PAGFile.Load(context.assets,
                                util.decode(byteArrayOf(), 132)
                            )
                        }
                        // Checking isPlaying keeps a rebind of an already expanded row from
                        // restarting the animation from the start.
                        if(!pagView.isPlaying) {
                            //如果PAG动画没有播放，则进行循环播放
                            pagView.repeatCount = -1//无限播放
                            pagView.play()
                        }
                        pagView.visibility = View.VISIBLE//显示
                    }
                    else -> {
                        //未展开时停止播放
                        if(pagView.isPlaying)pagView.stop()
                        pagView.visibility = View.GONE//不显示
                    }
                }
                buttonView.text = item.buttonText//btn文本
                buttonView.setBackgroundColorRes(R.color.white)
                buttonView.shapeDrawableBuilder.run {
                    // The fill colour comes from the item's colour resource, resolved against the
                    // row's context.
                    setSolidColor(ContextCompat.getColor(context, item.buttonColorRes))//使用item的按钮颜色作为填充色
                    intoBackground()//使其在btn的背景中生效
                }
            }
        }
    }
}
