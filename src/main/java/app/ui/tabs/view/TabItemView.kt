/*
 * Shows one tab item, an icon and a label, inside a FrameLayout. The setters only store values.
 * Each time the view is attached, it inflates the item layout into itself and pushes the stored
 * icon, text, color, size and selected state onto the bound views, and detaching unbinds them.
 */
package app.ui.tabs.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.mapper2.binding.TabItemBinding
import com.dkj.wfmrmfl.R

class TabItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned only in onAttachedToWindow, and onDetachedFromWindow relies on that having run.
     */
    private lateinit var binding: TabItemBinding

    private var icon: Drawable? = null
    private var text: CharSequence = ""
    @ColorRes
    private var textColorRes: Int = 0
    private var textSize: Float = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.u88,
            this,
            true
        )

        val colors = ContextCompat.getColorStateList(context, textColorRes)
        binding.textView.setTextColor(colors)
        // A size of 0 or less keeps the layout's own text size, and positive values are taken in
        // sp.
        if (textSize > 0) binding.textView.textSize = textSize
        binding.textView.text = text
        binding.iconView.setImageDrawable(icon)
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable) {
        icon = drawable
    }

    fun setText(value: CharSequence) {
        text = value
    }

    fun setTextColors(@ColorRes resId: Int) {
        textColorRes = resId
    }

    fun setTextSize(size: Float) {
        textSize = size.toFloat()
    }
}
