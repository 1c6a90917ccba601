/*
 * Builds SpannableStrings that style fixed substrings of a text. Each non-null token is found by
 * its first occurrence and given an absolute text size. It can also be made bold and, in the
 * colour variant, given a foreground colour. applySizeSpans is the size-only shortcut and never
 * bolds.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanBuilder {

    fun applySizeSpans(input: String, sizedTokens: Array<String?>, textSizePx: Int): SpannableString {
        return applySpans(input, sizedTokens, textSizePx, false)
    }

    // Styles the first occurrence of each token; stops at the first token that is not found.
    fun applySpans(input: String, tokens: Array<String?>, textSizePx: Int, isBold: Boolean): SpannableString {
        val spannable = SpannableString(input)
        // A non-positive size returns the plain text with no spans, even when bold was requested.
        if (textSizePx <= 0) {
            return spannable
        }
        for (token in tokens) {
            if (token != null) {
                val start = input.indexOf(token)
                // Spans already set for earlier tokens are kept when a later token is missing:
                // with tokens {"a", "zz"} in "abc", only "a" is styled.
                if (start < 0) {
                    return spannable
                }
                val end = start + token.length
                setAbsoluteSize(spannable, textSizePx, start, end)
                setBold(spannable, isBold, start, end)
            }
        }
        return spannable
    }

    fun applyColorAndSizeSpans(
        candidate: String,
        matches: Array<String?>,
        color: Int,
        textSizePx: Int,
        isBold: Boolean
    ): SpannableString {
        val spannable = SpannableString(candidate)
        if (textSizePx <= 0) {
            return spannable
        }
        // Uses the same scan as applySpans: null entries are skipped and the loop returns early at
        // the first missing match.
        for (match in matches) {
            if (match != null) {
                val start = candidate.indexOf(match)
                if (start < 0) {
                    return spannable
                }
                val end = start + match.length
                setForegroundColor(spannable, color, start, end)
                setAbsoluteSize(spannable, textSizePx, start, end)
                setBold(spannable, isBold, start, end)
            }
        }
        return spannable
    }

    private fun setForegroundColor(target: SpannableString, color: Int, start: Int, endExclusive: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking on
        // the style.
        target.setSpan(ForegroundColorSpan(color), start, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setAbsoluteSize(target: SpannableString, textSizePx: Int, start: Int, endExclusive: Int) {
        // The true flag reads the size in device-independent pixels, so a value of 14 renders as
        // 14dp, not 14 raw pixels.
        target.setSpan(AbsoluteSizeSpan(textSizePx, true), start, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setBold(target: SpannableString, isBold: Boolean, start: Int, endExclusive: Int) {
        if (isBold) {
            target.setSpan(StyleSpan(Typeface.BOLD), start, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
