package app.feature.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.dkj.wfmrmfl.R

/** Binding of the ad overlay layout: the ad's container and the placeholder shown until it loads. */
class AdOverlayBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    @JvmField
    val placeholderImage: ImageView = root.findViewById(R.id.placeholder_image)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdOverlayBinding {
            val root = inflater.inflate(R.layout.ad_overlay, parent, false)
            if (attachToParent) parent?.addView(root)
            return AdOverlayBinding(root)
        }
    }
}
