/*
 * A layout that inflates the progress host layout into itself and, once attached, reacts to taps.
 * With Wi-Fi connected a tap opens a dialog built from two decoded strings; otherwise it shows a
 * decoded toast.
 */
package com.app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.network.connectivity.ConnectivityHelper
import app.security.strings.StringDecoder
import app.ui.binding2.ProgressHostBinding
import app.ui.common.showDialog
import app.ui.lifecycle.LifecycleConstraintLayout
import app.util2.showToast

class ActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated hierarchy is added as a child of this layout during
     * construction.
     */
    private val binding = ProgressHostBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onViewAttached() {
        binding.root.setOnClickListener { v ->
            if (ConnectivityHelper.isWifiConnected()) {
                context.showDialog(
                    StringDecoder.decode(byteArrayOf(), 36),
                    StringDecoder.decode(byteArrayOf(), 145)
                )
            } else {
                showToast(StringDecoder.decode(byteArrayOf(), 5))
            }
        }
    }

    override fun onViewVisible() {
    }

    override fun onViewHidden() {
    }

    override fun onViewDetached() {
    }

}
