/*
 * Extensions that tint a view's background, or a text view's text and compound drawables, with one
 * colour.
 */
package common.view.ext

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

/** Tints the view's background with [color]. */
fun View.setBackgroundTint(color: Int) {
    // ColorStateList.valueOf gives the same colour in every state, so pressed or disabled states
    // get no separate tint.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/** Gives the text and its compound drawables the colour [color]. */
fun TextView.setTextTint(color: Int) {
    setTextColor(color)
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}
