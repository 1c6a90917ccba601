/*
 * Provides small View helpers for visibility, layout params, the soft keyboard, detaching from a
 * parent and RecyclerView positions. adjustScrollOnLayout registers a global layout listener that
 * runs adjustScroll on every layout pass. adjustScroll uses the visible window frame to judge
 * whether the keyboard is up, then scrolls the container to keep the focused view visible or back
 * to the top.
 */
package ooO0Oo0o.o00oo0O.ooO0Oo0o.oOOOoOOO.oOOOoOOO.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.k.y.lerq
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO

object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Returns null without calling block when the view has no layout params. Otherwise whatever
     * block returns, even null, becomes the view's params and is returned.
     */
    fun updateLayoutParams(view: View, block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams?) =
        view.layoutParams?.let { lp ->
            val newParams = block(lp)
            view.layoutParams = newParams
            view.requestLayout()
            newParams
        }

    fun showKeyboard(view: View) {
        val inputMethodManager = view.context
            .getSystemService(InputMethodManager::class.java) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context
            .getSystemService(InputMethodManager::class.java) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun removeFromParent(view: View): Boolean {
        val parentView = view.parent
        if (parentView is ViewGroup) {
            parentView.removeView(view)
            return true
        }
        // Returns false, leaving the view untouched, when it has no parent or its parent is not a
        // ViewGroup.
        return false
    }

    /**
     * Always returns the adapter position, including NO_POSITION, while block runs only for a real
     * position.
     */
    inline fun RecyclerView.ViewHolder.callWithAdapterPosition(block: (position: Int) -> Unit): Int {
        val adapterPosition: Int = adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            block(adapterPosition)
        }
        return adapterPosition
    }

    // Scrolls the container on every layout pass so the focused view stays above the soft keyboard.
    fun adjustScrollOnLayout(
        containerView: View,
        focusedView: View,
        keyboardOpenBlock: (() -> Unit)? = null,
        keyboardHideBlock: (() -> Unit)? = null
    ) {
        // Each call adds a new listener, and its checks repeat on every layout pass of the
        // container.
        containerView.viewTreeObserver.addOnGlobalLayoutListener {
            containerView.adjustScroll(focusedView, keyboardOpenBlock, keyboardHideBlock)
        }
    }

    private fun View.adjustScroll(
        focusedView: View,
        keyboardOpenBlock: (() -> Unit)?,
        keyboardHideBlock: (() -> Unit)?
    ) {
        val windowRect = Rect()
        this.getWindowVisibleDisplayFrame(windowRect)
        // Treats the keyboard as shown when more than a quarter of the root height lies below the
        // visible frame. A 2000 px root gives a 500 px threshold, and a frame bottom of 1200
        // leaves 800 px, so the keyboard counts as open.
        val estimatedKeyboardHeight = this.rootView.height / 4
        val keyboardAppeared = this.rootView.height - windowRect.bottom > estimatedKeyboardHeight
        if (keyboardAppeared) {
            val location = IntArray(2)
            focusedView.getLocationInWindow(location)
            // Scrolls by how far the focused view's bottom passes the visible frame. A view with
            // its top at 1300 and a height of 100, against a frame bottom of 1200, scrolls the
            // container to 200.
            this.scrollTo(0, location[1] + focusedView.height - windowRect.bottom)
            keyboardOpenBlock?.let { it() }
        } else {
            // The hide callback runs before the container scrolls back to the top, while the open
            // callback runs after the scroll.
            keyboardHideBlock?.let { it() }
            this.scrollTo(0, 0)
        }
    }

}
