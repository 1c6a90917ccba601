/*
 * Builds a SpannableString in which fixed substrings become clickable. Set the text once, then
 * attach a ClickableSpan to each placeholder found in it, and call build to get the result.
 */
package app.window

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan

class ClickableTextBuilder {
    private var text = SpannableString("")

    // 添加点击事件
    fun addClickableSpan(clickableSpan: ClickableSpan, vararg placeholders: String): ClickableTextBuilder {
        forEachMatch({ start, end ->
            text.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *placeholders)
        return this
    }

    // 遍历指定文本
    private fun forEachMatch(action: (Int, Int) -> Unit, vararg placeholders: String) {
        for (placeholder in placeholders) {
            if (placeholder.isNotEmpty()) {
                val start = text.indexOf(placeholder)
                if (start >= 0) {
                    action(start, start + placeholder.length)
                }
            }
        }
    }

    // 设置文本本身，首次添加
    fun setInitialText(initialText: String): ClickableTextBuilder {
        // Once the text is non-empty, later calls are ignored, so spans that were already added
        // keep valid ranges.
        if (text.isEmpty()) {
            text = SpannableString(initialText)
        }
        return this
    }

    // 获取构建好的文本
    fun build(): SpannableString = text
}
