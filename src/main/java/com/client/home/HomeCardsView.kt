/*
 * Fills a six-card home panel and makes each card open a card dialog through showCard when tapped.
 * The layout is inflated into this view when it is constructed, and onViewAttached then sets each
 * card's image, title, subtitle and click listener from decoded text. Four cards parse a color
 * string and store one decoded string argument, while the second and fourth cards take both color
 * and a serializable argument from a SettingsType entry. The other lifecycle hooks do nothing.
 */
package com.client.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.base.widget.dialog.showCard
import app.ui.lifecycle.LifecycleConstraintLayout
import app.ui.feature.home.model.settings.SettingsType
import app.ui.binding.panel.SixChildLayoutBinding
import app.util.text.codec.decoder.StringDecoder
import com.core.util.StringUtil
import com.dkj.wfmrmfl.R

/**
 * 六个功能卡片的面板控件。
 *
 * 每个卡片点击后弹出对应的卡片弹窗。
 */
class HomeCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LifecycleConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the six card layouts become children of this
     * view at construction, before onViewAttached runs.
     */
    private val binding: SixChildLayoutBinding = SixChildLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定每个卡片的点击事件，并设置对应的图标与文字。
     */
    override fun onViewAttached() {
        // Each block touches only its own binding child, so the order of these blocks does not
        // matter. If this method runs again, setOnClickListener replaces the earlier listener
        // rather than adding a second one.
        binding.sixthChild.root.setOnClickListener {
            // Color.parseColor runs only when the card is tapped. It throws
            // IllegalArgumentException if the decoded text is not a valid color string, so a bad
            // value shows up at click time, not at attach time.
            context.showCard(StringDecoder.decode(byteArrayOf(), 252), settingsColor = Color.parseColor(StringUtil.decode(byteArrayOf(), 54))) { bd ->
                bd.putString(StringUtil.decode(byteArrayOf(), 177), StringUtil.decode(byteArrayOf(), 28))
            }
        }
        binding.sixthChild.image.setImageResource(R.drawable.zbl)
        binding.sixthChild.title.setText(StringDecoder.decode(byteArrayOf(), 55))
        binding.sixthChild.subtitle.setText(StringDecoder.decode(byteArrayOf(), 125))

        binding.secondChild.root.setOnClickListener {
            // Unlike the parsed-color cards, this one passes a second decoded string to showCard.
            // Both its color and its serializable argument come from SettingsType.Fallback, which
            // keeps the two in step.
            context.showCard(StringUtil.decode(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 89), settingsColor = SettingsType.Fallback.color) { bd ->
                bd.putSerializable(StringUtil.decode(byteArrayOf(), 27), SettingsType.Fallback.argument)
            }
        }
        binding.secondChild.image.setImageResource(R.drawable.g9)
        binding.secondChild.title.setText(StringDecoder.decode(byteArrayOf(), 210))
        binding.secondChild.subtitle.setText(StringDecoder.decode(byteArrayOf(), 226))

        binding.thirdChild.root.setOnClickListener {
            context.showCard(StringUtil.decode(byteArrayOf(), 104), settingsColor = Color.parseColor(StringUtil.decode(byteArrayOf(), 88))) { bd ->
                bd.putString(StringUtil.decode(byteArrayOf(), 27), StringUtil.decode(byteArrayOf(), 109))
            }
        }
        binding.thirdChild.image.setImageResource(R.drawable.gu9)
        binding.thirdChild.title.setText(StringUtil.decode(byteArrayOf(), 184))
        binding.thirdChild.subtitle.setText(StringUtil.decode(byteArrayOf(), 185))

        binding.fourthChild.root.setOnClickListener {
            // Same pattern as the second card, with SettingsType.Default supplying both the color
            // and the argument.
            context.showCard(StringUtil.decode(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 94), settingsColor = SettingsType.Default.color) { bd ->
                bd.putSerializable(StringUtil.decode(byteArrayOf(), 223), SettingsType.Default.argument)
            }
        }
        binding.fourthChild.image.setImageResource(R.drawable.c6i)
        binding.fourthChild.title.setText(StringDecoder.decode(byteArrayOf(), 193))
        binding.fourthChild.subtitle.setText(StringDecoder.decode(byteArrayOf(), 210))

        binding.fifthChild.root.setOnClickListener {
            context.showCard(StringDecoder.decode(byteArrayOf(), 228), settingsColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 254))) { bd ->
                bd.putString(StringUtil.decode(byteArrayOf(), 52), StringUtil.decode(byteArrayOf(), 114))
            }
        }
        binding.fifthChild.image.setImageResource(R.drawable.gz)
        binding.fifthChild.title.setText(StringUtil.decode(byteArrayOf(), 140))
        binding.fifthChild.subtitle.setText(StringDecoder.decode(byteArrayOf(), 43))

        binding.firstChild.root.setOnClickListener {
            context.showCard(StringUtil.decode(byteArrayOf(), 157), settingsColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 38))) { bd ->
                bd.putString(StringDecoder.decode(byteArrayOf(), 48), StringUtil.decode(byteArrayOf(), 211))
            }
        }
        binding.firstChild.image.setImageResource(R.drawable.uyd)
        binding.firstChild.title.setText(StringUtil.decode(byteArrayOf(), 219))
        binding.firstChild.subtitle.setText(StringDecoder.decode(byteArrayOf(), 10))
    }

    /**
     * Nothing is cleared on hide or detach, so the listeners and texts set in onViewAttached stay
     * on the child views.
     */
    override fun onViewHidden() = Unit
    override fun onViewVisible() = Unit
    override fun onViewDetached() = Unit
}
