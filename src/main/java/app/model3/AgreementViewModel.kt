/*
 * Turns string resources into clickable, styled text and publishes it through three LiveData
 * fields for a view to observe. Each load method builds a SpannableStringBuilder, attaches spans
 * where keywords match using the two span helpers, and assigns the result to its LiveData. The
 * terms and privacy texts share buildLinkedText, so both carry the same two links with the same
 * analytics and report calls.
 */
package app.model3

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.ui.AppContext
import app.viewmodel.rx.RxViewModel
import app.net.connectivity.ThemeColors
import app.cache.marker.AnalyticsTracker
import app.session.state.SdkManager
import app.text.codec.core.decode.StringDecoder
import app.crash2.ReportSender
import com.dkj.wfmrmfl.R
import com.k.y.util

class AgreementViewModel : RxViewModel() {

    val termsText = MutableLiveData<CharSequence>()

    val privacyText = MutableLiveData<CharSequence>()

    // Header text
    val headerText = MutableLiveData<CharSequence>()


    /**
     * Inserts a ClickableSpan into the provided SpannableStringBuilder on the given keyword.
     */
    private fun setLinkSpan(builder: SpannableStringBuilder, keyword: String, action: () -> Unit) {
        // Only the first occurrence of the keyword gets a span; if the keyword is missing, the
        // text is left unchanged and no error is raised.
        val start = builder.indexOf(keyword)
        if (start == -1) return
        val end = start + keyword.length
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either of its
        // edges.
        builder.setSpan(
            ClickableLinkSpan(action),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Inserts a HighlightLinkSpan, which removes the highlight color on click, on the given keyword.
     */
    private fun setHighlightedLinkSpan(builder: SpannableStringBuilder, keyword: String, action: () -> Unit) {
        val start = builder.indexOf(keyword)
        if (start == -1) return
        val end = start + keyword.length
        builder.setSpan(
            HighlightLinkSpan(action),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Loads the header, then the terms, then the privacy text; each one is assigned with setValue,
     * so this must run on the main thread.
     */
    fun loadAllText() {
        loadHeaderText()
        loadTermsText()
        loadPrivacyText()
    }

    fun loadTermsText() {
        val tosString = AppContext.application.getText(R.string.rba)


        // Build the linked spans: tracking call and ReportSender call
        val builder = buildLinkedText(tosString)
        // Update LiveData with the built CharSequence
        termsText.value = builder
    }

    /**
     * Each link first tracks a page with the analytics tracker and then calls ReportSender; both
     * calls happen only when the span is clicked, not while the text is built.
     */
    fun buildLinkedText(stringRes: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(stringRes)
        setHighlightedLinkSpan(builder, StringDecoder.decode(byteArrayOf(), 58)) {
            AnalyticsTracker.instance.trackPage(StringDecoder.decode(byteArrayOf(), 104))
            ReportSender.ScreenTracker.sendAppInfo()
        }
        setHighlightedLinkSpan(builder, util.decode(byteArrayOf(), 37)) {
            AnalyticsTracker.instance.trackPage(util.decode(byteArrayOf(), 26))
            ReportSender.ScreenTracker.sendAppEvent()
        }
        return builder
    }

    fun loadPrivacyText() {
        val privacyTextString = AppContext.application.getText(R.string.mrr
        )
        // Build the linked spans: tracking call and ReportSender call
        val builder = buildLinkedText(privacyTextString)
        privacyText.value = builder
    }

    fun loadHeaderText() {

        // The app name is read here and again below; the link goes on its first match anywhere in
        // the combined string.
        val headerStr = StringDecoder.decode(byteArrayOf(), 217) + SdkManager.getAppName()
        val header = SpannableStringBuilder(headerStr)

        // Link span on the app name, with no click action
        setLinkSpan(header, SdkManager.getAppName().toString(), {})
        headerText.value = header
    }

    fun initialize() {
    }

    // --- Clickable spans classes ---

    private class ClickableLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color string is parsed on every redraw, and parseColor throws
            // IllegalArgumentException if it is not a valid color.
            ds.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 55))
            ds.isUnderlineText = true
        }
    }

    private class HighlightLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Remove highlight on click
            if (widget is TextView) {
                // Zero is fully transparent, so the pressed-link background disappears before the
                // action runs.
                widget.highlightColor = 0
            }
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link color follows the theme's text color, read again on each draw rather than
            // fixed once.
            ds.color = ThemeColors.getTextColor(AppContext.getApplication())
            ds.isUnderlineText = true
        }
    }
}
