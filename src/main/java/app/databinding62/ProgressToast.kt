/*
 * Displays an overlay with an animated icon and a message. Showing starts the icon animation only
 * on first appearance, and hiding stops it. The suppressed flag freezes the overlay's visibility.
 */
package app.databinding62

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ui.base2.LayoutOverlay
import com.dkj.wfmrmfl.R

class ProgressToast (activity: Activity)
    : LayoutOverlay(activity, R.layout.kmc) {

    private val text: TextView = view.findViewById(R.id.yc_)
    private val icon: ImageView = view.findViewById(R.id.by)
    private val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.qmh)

    /**
     * While true, show and hide both return early, so the overlay keeps whatever visibility and
     * animation state it had.
     */
    var suppressed = false

    fun update(message :String){
        if (isShowing){
            text.text = message
        }
    }

    fun show(message: String?){
        // A null or empty message neither opens the overlay nor changes its text.
        if (suppressed || TextUtils.isEmpty(message))
            return
        // When the overlay is already visible, only the text is swapped, so the animation is not
        // restarted.
        if (!isShowing){
            icon.startAnimation(animation)
            super.show()
        }
        text.text = message
    }

    override fun hide() {
        if (suppressed)
            return
        icon.clearAnimation()
        super.hide()
    }

}
