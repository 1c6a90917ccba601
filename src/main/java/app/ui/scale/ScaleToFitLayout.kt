package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.strings.StringDecoder

/**
 * 缩放自适应布局
 * 按给定的宽高比例测量子 View，并按可用宽度缩放
 */
class ScaleToFitLayout @JvmOverloads constructor(context: Context, attr : AttributeSet?=null, defStyleAttr : Int = 0) : FrameLayout(context,attr,defStyleAttr) {

    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 138)

        /**
         * 适应比例
         */
        private const val FIT_RATIO = 4
    }


    /**
     * 宽
     */
    private var ratioWidth = 0

    /**
     * 高
     */
    private var ratioHeight = 0

    /**
     * 布局比例模式
     */
    private var layoutMode = 0


    private var scale: Float = 1f


    /**
     * 摆放子view
     * @param l 左边
     * @param t 顶边
     * @param r 右边
     * @param b 底边
     */
    private fun layoutChild(l : Int,t : Int,r : Int,b : Int){
        getChildAt(0)?.let { child->
            val widthS = r - l
            val heightS = b - t
            val headSW = widthS - paddingStart - paddingEnd
            val headSH = heightS - paddingTop - paddingBottom
            val wx = (ratioWidth - headSW) / 2
            val wy = (ratioHeight - headSH) / 2
            child.scaleX = scale
            child.scaleY = scale
            child.layout(-wx + paddingStart, -wy + paddingTop, widthS + wx - paddingEnd,heightS + wy - paddingBottom)
        }

    }


    /**
     * 测量子View
     * @param widthMeasureSpec 宽度测量模式
     * @param heightMeasureSpec 高度测量模式
     */
    private fun measureChild(widthMeasureSpec: Int, heightMeasureSpec: Int){

        getChildAt(0)?.let { child->
            val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val dx = widthSize - (paddingStart + paddingEnd)
            scale = dx.toFloat() / ratioWidth.toFloat()
            setMeasuredDimension(widthSize, (ratioHeight * scale).toInt() + paddingTop + paddingBottom)
            val newWidthSpec = MeasureSpec.makeMeasureSpec(ratioWidth, MeasureSpec.EXACTLY)
            val newHeightSpec = MeasureSpec.makeMeasureSpec(ratioHeight, MeasureSpec.EXACTLY)
            child.measure(newWidthSpec, newHeightSpec)
        }

    }


    /**
     * 是否存在比例
     */
    private fun hasRatio() = (layoutMode == FIT_RATIO) && ratioWidth > 0 && ratioHeight > 0


    /**
     * 设置内容
     * @param view 按比例显示的View
     * @param width 宽度
     * @param height 高度
     * @param mode 模式=[ScaleToFitLayout.FIT_RATIO]
     */
    fun setContent(
        view: View,
        width : Int,
        height : Int,
        mode : Int
    ){
        ratioWidth = width
        ratioHeight = height
        layoutMode = mode
        scale = 1.0f
        addView(view)
    }


    /**
     * # 摆放子 View
     * @param changed 是否改变
     * @param l 左边
     * @param t 顶边
     * @param r 右边边
     * @param b 底边
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if(hasRatio()){ layoutChild(l,t,r,b) }else { super.onLayout(changed, l, t, r, b) }
    }


    /**
     * # 测量子View
     * @param widthMeasureSpec 宽度测量模式
     * @param heightMeasureSpec 高度测量模式
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(hasRatio()){ measureChild(widthMeasureSpec, heightMeasureSpec) }else{ super.onMeasure(widthMeasureSpec, heightMeasureSpec) }
    }


}
