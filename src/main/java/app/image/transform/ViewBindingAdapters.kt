/*
 * Data-binding adapters that map layout attributes onto Android view state: backgrounds, activated
 * and selected flags, visibility with optional animation, theme text colors, image sources, Glide
 * image loading with crop or corner transformations, and a vertical RecyclerView setup. Generated
 * binding code calls each function when its bound attributes change, and the functions share no
 * state. The two image loaders log the error and return if the Glide request manager cannot be
 * obtained, and otherwise give Glide one configured request for the view.
 */
package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide as ImageLoader
import app.sdk.core.common.base.logbackend.LogHelper
import app.net.connectivity.ThemeColors
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.kit.text.TextDecoder
import com.support.text.codec.core.StringDecoder

@BindingAdapter(requireAll = false, value = ["enable", "enableBackground", "disEnableBackground"])
fun setEnableBackground(view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
    if (enable) view.setBackgroundResource(enableBackground) else view.setBackgroundResource(disEnableBackground)
}

@BindingAdapter("isActive")
fun setActive(view: View, isActive: Boolean) {
    view.isActivated = isActive
}

@BindingAdapter("isSelected")
fun setSelectedState(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("isGone")
fun setGone(view: View, isGone: Boolean) {
    // False gives VISIBLE, never INVISIBLE, so the view's space is either taken or fully released.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(view: TextView, isDataTextColor: Boolean) {
    // True uses the theme text color and false the accent color. The hint adapter below uses the
    // opposite mapping for the same flag value.
    if (isDataTextColor) {
        view.setTextColor(ThemeColors.getTextColor(view.context))
    } else {
        view.setTextColor(ThemeColors.getAccentColor(view.context))
    }
}

@BindingAdapter("isDataHintColor")
fun setDataHintColor(view: TextView, isDataHintColor: Boolean) {
    // True gives the accent color here, while false uses a fixed color parsed from a decoded
    // string.
    if (isDataHintColor) {
        view.setTextColor(ThemeColors.getAccentColor(view.context))
    } else {
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 161)))
    }
}

/**
 * Two overloads bind android:src, and binding picks one by the expression's type, either an Int
 * resource id or a Bitmap.
 */
@BindingAdapter("android:src")
fun setSrcResource(view: ImageView, resource: Int) {
    view.setImageResource(resource)
}

@BindingAdapter("android:src")
fun setSrcBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter("isAnimGone")
fun setAnimGone(view: View, isAnimGone: Boolean) {
    val visibility = if (isAnimGone) View.GONE else View.VISIBLE

    // Only animate if the visibility is actually changing
    if (view.visibility != visibility) {
        (view.parent as? ViewGroup)?.let { parent ->
            TransitionManager.beginDelayedTransition(parent)
        }
        // This must come after beginDelayedTransition so the transition sees both the old and the
        // new layout.
        view.visibility = visibility
    }
}

@BindingAdapter(
    requireAll = false,
    value = [
        "imageFromUrl",
        "circleCrop",
        "placeHolder"
    ]
)
fun loadImage(view: ImageView, url: String?, circleCrop: Boolean? = false, placeHolder: Drawable?) {
    // Clearing cancels any earlier request on this view, so a recycled view cannot later get a
    // stale image. A null placeholder leaves the view empty.
    if (url == null || url.isEmpty()) {
        ImageLoader.with(view).clear(view)
        view.setImageDrawable(placeHolder)
        return
    }

    val requests = try {
        ImageLoader.with(view)
    } catch (e: Throwable) {
        LogHelper.logDefault(TextDecoder.decode(byteArrayOf(), 48) + e.message)
        return
    }
    val builder = requests.load(url)

    // The placeholder is also used as the error drawable. With no placeholder, the request has
    // neither.
    val requestBuilder = placeHolder?.let { placeHolderDrawable ->
        builder.placeholder(placeHolderDrawable).error(placeHolderDrawable)
    } ?: builder

    (if (circleCrop == true) requestBuilder.circleCrop() else requestBuilder.centerCrop()).into(view)
}

@BindingAdapter(
    value = [
        "url",
        "circle",
        "corners",
        "leftTopCorners",
        "leftBottomCorners",
        "rightBottomCorners",
        "rightTopCorners",
        "defResId",
        "errResId",
        "thumbnail"
    ],
    requireAll = false
)
fun loadImageWithCorners(
    iv: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f
) {
    val activity = iv.context as? Activity
    // The load is skipped for a destroyed activity. A context that is not an Activity skips this
    // check.
    if (activity != null && activity.isDestroyed) {
        return
    }

    // Fallback transformation matching the view's scale type
    val scaleTransform = when (iv.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }

    val requests = try {
        ImageLoader.with(iv)
    } catch (e: Throwable) {
        LogHelper.logDefault(StringDecoder.decode(byteArrayOf(), 131) + e.message)
        return
    }
    // Unlike loadImage, a null or empty url is passed straight to the loader, and the view is not
    // cleared first.
    val builder = requests.load(url)

    // Circle wins over uniform corners, and uniform corners win over per-corner radii. For
    // example, circle=true with corners=8 gives only a circle crop. Any rounding replaces the
    // scale-type transform.
    val transformation: Array<out BitmapTransformation> = when {
        circle -> arrayOf(CircleCrop())
        corners > 0 -> arrayOf(RoundedCorners(corners))
        leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> arrayOf(
            RoundedCornersTransformation(iv.context, leftTopCorners.toFloat(), leftBottomCorners.toFloat(), rightTopCorners.toFloat(), rightBottomCorners.toFloat())
        )
        else -> arrayOf(scaleTransform)
    }

    builder
        .transform(*transformation)
        .placeholder(defResId)
        .error(errResId)
        .into(iv)
}

/**
 * RecyclerView layout
 */
@BindingAdapter(requireAll = false, value = ["bindVerticalLayout", "stackFromEnd"])
fun bindVerticalLayout(
    view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {
    // A null adapter leaves the RecyclerView unchanged. Each non-null binding installs a new
    // layout manager and item animator.
    adapter?.let {
        view.layoutManager = LinearLayoutManager(view.context).apply {
            this.stackFromEnd = stackFromEnd
            orientation = LinearLayoutManager.VERTICAL
        }
        view.itemAnimator = DefaultItemAnimator()
        view.adapter = it
        // This turns off the overscroll effect at the list edges.
        view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}
