package app.promo

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 推广项，在[PromoAdapter.convert]中进行赋值
 * @property expanded 是否已展开
 * @property highlighted 是否需要高亮显示
 */
data class PromoItem(
    @DrawableRes val iconRes:Int/*图标id*/, val title:String/*标题*/, val subtitle:String/*副标题*/,
    val buttonText:String/*主要按钮文本*/, @ColorRes val buttonColorRes:Int/*主要按钮的背景颜色*/,
    var expanded:Boolean = false/*是否已展开项。*/, val highlighted:Boolean = false/*是否需要突出显示*/
)
