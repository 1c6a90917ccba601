/*
 * Turns theme attributes into color resource ids or color ints by resolving each attribute through
 * the context's theme. When an attribute resolves to no resource, it falls back to a fixed color
 * resource or a parsed color string.
 */
package app.net.connectivity

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dkj.wfmrmfl.R
import com.common.util.Decoder

object ThemeColors {

    @JvmStatic
    fun getDefaultColorRes(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.fo0)
        return if (resId != 0) resId else R.color.g9g
    }

    @JvmStatic
    fun resolveAttrResId(context: Context, attr: Int): Int {
        val tv = TypedValue()
        // With resolveRefs set to true, references are followed to the final value. If the
        // attribute is unset or holds a raw value, resourceId stays 0, which the callers treat as
        // missing.
        context.theme.resolveAttribute(attr, tv, true)
        return tv.resourceId
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.dcx)
        // Only the presence of R.attr.dcx is checked here; the returned color comes from
        // R.attr.fo0's resource.
        return if (resId != 0) {
            ContextCompat.getColor(
                context,
                resolveAttrResId(context, R.attr.fo0)
            )
        } else {
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color string.
            Color.parseColor(Decoder.decode(byteArrayOf(), 208))
        }
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.kd2)
        return if (resId != 0) {
            ContextCompat.getColor(
                context,
                resolveAttrResId(context, R.attr.fo0)
            )
        } else {
            Color.parseColor(Decoder.decode(byteArrayOf(), 45))
        }
    }

    @JvmStatic
    fun getTextColor(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.fo0)
        return if (resId != 0) {
            ContextCompat.getColor(
                context,
                resolveAttrResId(context, R.attr.fo0)
            )
        } else {
            Color.parseColor(Decoder.decode(byteArrayOf(), 150))
        }
    }
}
