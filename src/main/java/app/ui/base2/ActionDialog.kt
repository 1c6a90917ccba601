/*
 * Builds and shows a confirmation-style dialog with an optional title, an optional message, a
 * positive button and an optional negative button. Callers set everything on the nested Builder
 * and then call build(). build() constructs the dialog, which copies the builder's settings onto
 * views bound during BaseDialog's construction. build() also stores the new dialog back in the
 * builder so the button listeners can dismiss it. The listeners read the callbacks and the dismiss
 * flag from the builder when a button is clicked, so those values can still change after build().
 */
package app.ui.base2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.common.util.StringUtil
import com.dkj.wfmrmfl.R

/**
 * The constructor reads text, colors and gravity from the builder once. Later builder changes
 * reach only the click listeners.
 */
class ActionDialog(builder: Builder) : BaseDialog(builder.getContext()) {
    private lateinit var contentView: View
    private lateinit var titleView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var messageView: TextView

    /**
     * BaseDialog's init has already called createContentView, so the lateinit views are bound by
     * the time this block runs.
     */
    init {
        // A null or empty title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            this.titleView.setText(builder.getTitle())
        } else {
            this.titleView.setVisibility(View.GONE)
        }
        // -1 is the "unset" marker from Builder's init. Any other value is resolved as a color
        // resource id, so it must be a resource id and not an ARGB value.
        if (builder.getMessageColor() != -1) {
            this.messageView.setTextColor(getContext().getResources().getColor(builder.getMessageColor()))
        }
        if (builder.getTitleColor() != -1) {
            this.titleView.setTextColor(getContext().getResources().getColor(builder.getTitleColor()))
        }
        if (builder.getPositiveColor() != -1) {
            this.positiveButton.setTextColor(getContext().getResources().getColor(builder.getPositiveColor()))
        }
        // Without a positive button, this button keeps its layout text, gets no listener and stays
        // visible.
        if (builder.hasPositiveButton()) {
            this.positiveButton.setText(builder.getPositiveText())
            // The listener runs the callback first, then dismisses through builder.getDialog().
            // That value is only filled by build() or setDialog(), so a dismissing click needs one
            // of them to have run.
            this.positiveButton.setOnClickListener {
                if (builder.getPositiveCallback() != null) {
                    builder.getPositiveCallback()!!.onClick()
                }
                if (builder.isDismissOnClick()) {
                    builder.getDialog()!!.dismiss()
                }
            }
        }
        // A negative button is shown only when withNegativeButton was called or the flag was set
        // directly.
        if (builder.hasNegativeButton()) {
            this.negativeButton.setText(builder.getNegativeText())
            this.negativeButton.setOnClickListener {
                if (builder.getNegativeCallback() != null) {
                    builder.getNegativeCallback()!!.onClick()
                }
                if (builder.isDismissOnClick()) {
                    builder.getDialog()!!.dismiss()
                }
            }
        } else {
            // In the single-button case the positive button takes the vl6 background in place of
            // its layout background.
            this.negativeButton.setVisibility(View.GONE)
            this.positiveButton.setBackgroundResource(R.drawable.vl6)
        }
        // An empty message hides the message view entirely.
        if (!TextUtils.isEmpty(builder.getMessage())) {
            this.messageView.setText(builder.getMessage())
        } else {
            this.messageView.setVisibility(View.GONE)
        }
        // The default of 0 and any negative value keep the layout's gravity. For example, 17
        // (Gravity.CENTER) is applied.
        if (builder.getGravity() > 0) {
            this.messageView.setGravity(builder.getGravity())
        }
    }

    /**
     * The with* methods return this for chaining, while the set* methods return nothing. Both
     * write the same fields that ActionDialog reads through the getters.
     */
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var positiveCallback: ClickCallback? = null
        private var negativeCallback: ClickHandler? = null
        private var hasPositiveButton = false
        private var hasNegativeButton = false
        private var canceledOnTouchOutside = false
        private var cancelable = false
        private var gravity = 0
        private var dismissOnClick = true
        private var dialog: ActionDialog? = null
        /**
         * The 0 defaults for the three colors are overwritten by the init block at the end of the
         * class, which runs after these initializers. The dialog therefore sees -1 unless a color
         * is set.
         */
        private var messageColor = 0
        private var titleColor = 0
        private var positiveColor = 0

        /**
         * Resolves the text with the builder's context at call time, so the resource id is stored
         * as a fixed String.
         */
        private fun resolveString(resId: Int): String {
            val resourceString = context.getResources().getString(resId)
            return resourceString
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        fun setPositiveText(text: CharSequence?) {
            this.positiveText = text
        }

        /**
         * Giving the negative text also marks the button as present. setNegativeText alone does
         * not do this.
         */
        fun withNegativeButton(text: CharSequence?, callback: ClickHandler?): Builder {
            this.negativeText = text
            this.negativeCallback = callback
            hasNegativeButton = true
            return this
        }

        fun getPositiveCallback(): ClickCallback? {
            return positiveCallback
        }

        fun setTitleColor(color: Int) {
            this.titleColor = color
        }

        fun setPositiveCallback(callback: ClickCallback?) {
            this.positiveCallback = callback
        }

        fun withCanceledOnTouchOutside(touchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = touchOutside
            return this
        }

        fun getDialog(): ActionDialog? {
            return dialog
        }

        fun withTitle(text: CharSequence?): Builder {
            this.title = text
            return this
        }

        fun setDismissOnClick(dismiss: Boolean) {
            this.dismissOnClick = dismiss
        }

        /**
         * Resolves the message resource right away. The dialog later receives the text, not the
         * id.
         */
        fun withMessage(resId: Int): Builder {
            this.message = resolveString(resId)
            return this
        }

        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        fun setMessageColor(color: Int) {
            this.messageColor = color
        }

        /**
         * Same as the CharSequence overload, but the label comes from a string resource.
         */
        fun withNegativeButton(resId: Int, callback: ClickHandler?): Builder {
            this.negativeText = resolveString(resId)
            this.negativeCallback = callback
            hasNegativeButton = true
            return this
        }

        fun withDismissOnClick(dismiss: Boolean): Builder {
            this.dismissOnClick = dismiss
            return this
        }

        fun getGravity(): Int {
            return gravity
        }

        fun hasNegativeButton(): Boolean {
            return hasNegativeButton
        }

        /**
         * Stores the new dialog in this builder before returning, so both click listeners can
         * dismiss it. The last setCancelable call applies the builder's cancelable flag, which
         * defaults to true.
         */
        fun build(): BaseDialog {
            val act = ActionDialog(this)
            this.dialog = act
            if (act != null) {
                act.setCancelable(false)
                act.setCanceledOnTouchOutside(canceledOnTouchOutside)
                act.setCancelable(cancelable)
                return act
            }
            throw NullPointerException(StringUtil.decode(byteArrayOf(), 233))
        }

        /**
         * Clearing this after withNegativeButton keeps the stored text and callback, but the
         * dialog hides the negative button.
         */
        fun setHasNegativeButton(has: Boolean) {
            this.hasNegativeButton = has
        }

        fun getNegativeCallback(): ClickHandler? {
            return negativeCallback
        }

        fun getMessageColor(): Int {
            return messageColor
        }

        fun setMessage(text: CharSequence?) {
            this.message = text
        }

        fun isDismissOnClick(): Boolean {
            return dismissOnClick
        }

        fun getPositiveColor(): Int {
            return positiveColor
        }

        fun setNegativeCallback(callback: ClickHandler?) {
            this.negativeCallback = callback
        }

        fun setPositiveColor(color: Int) {
            this.positiveColor = color
        }

        /**
         * Replaces the instance that the click listeners dismiss. A null value makes a dismissing
         * click throw at the !! in ActionDialog.
         */
        fun setDialog(dialog: ActionDialog?) {
            this.dialog = dialog
        }

        fun withPositiveColor(color: Int): Builder {
            this.positiveColor = color
            return this
        }

        fun getNegativeText(): CharSequence? {
            return negativeText
        }

        fun withGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setNegativeText(text: CharSequence?) {
            this.negativeText = text
        }

        /**
         * Sets the label from a string resource and marks the positive button as present, so the
         * dialog installs its listener.
         */
        fun withPositiveButton(resId: Int, callback: ClickCallback?): Builder {
            this.positiveText = resolveString(resId)
            this.positiveCallback = callback
            hasPositiveButton = true
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setHasPositiveButton(has: Boolean) {
            this.hasPositiveButton = has
        }

        fun getTitle(): CharSequence? {
            return title
        }

        fun withTitle(resId: Int): Builder {
            this.title = resolveString(resId)
            return this
        }

        fun getTitleColor(): Int {
            return titleColor
        }

        fun withMessageColor(color: Int): Builder {
            this.messageColor = color
            return this
        }

        fun getContext(): Context {
            return context
        }

        fun hasPositiveButton(): Boolean {
            return hasPositiveButton
        }

        fun withTitleColor(color: Int): Builder {
            this.titleColor = color
            return this
        }

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        /**
         * Any label, including null, still counts as a present button.
         */
        fun withPositiveButton(text: CharSequence?, callback: ClickCallback?): Builder {
            this.positiveText = text
            this.positiveCallback = callback
            hasPositiveButton = true
            return this
        }

        fun withMessage(text: CharSequence?): Builder {
            this.message = text
            return this
        }

        fun getMessage(): CharSequence? {
            return message
        }

        /**
         * Runs after all property initializers. It sets every color to -1 ("unset") and makes both
         * cancel flags default to true.
         */
        init {
            titleColor = -1
            messageColor = titleColor
            positiveColor = titleColor
            cancelable = true
            canceledOnTouchOutside = true
        }
    }

    /**
     * Called from BaseDialog's init before this class's init block. The four ids must exist in
     * layout smv, or a null result fails the cast.
     */
    override fun createContentView(): View {
        this.contentView = getInflater().inflate(R.layout.smv, null)
        this.titleView = this.contentView.findViewById<View>(R.id.rna) as TextView
        this.positiveButton = this.contentView.findViewById<View>(R.id.wob) as Button
        this.negativeButton = this.contentView.findViewById<View>(R.id.plq) as Button
        this.messageView = this.contentView.findViewById<View>(R.id.y5g) as TextView
        return this.contentView
    }
}
