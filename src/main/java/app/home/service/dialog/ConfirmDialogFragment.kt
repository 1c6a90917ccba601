/*
 * Shows a centered, non-cancelable confirmation dialog built on the ItemDetailBinding layout,
 * sized to the screen width minus 80dp and wrapping its content height. Tapping the primary text
 * runs DialogHelper.setup, dismisses the dialog and then asks ActivityTracker to finish other
 * activities; tapping the secondary text only dismisses it.
 */
package app.home.service.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.ui.base3.BaseBindingDialogFragment
import app.resource.DensityUtil
import ooO0Oo0o.oOOOoOOO.ooO00O00.databinding.ItemDetailBinding
import app.dialog.helper.DialogHelper
import app.window.ActivityTracker
import com.dkj.wfmrmfl.R

class ConfirmDialogFragment : BaseBindingDialogFragment<ItemDetailBinding>(R.layout.a7x) {

    val height2: Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Because the gravity is CENTER, subtracting 80dp leaves a 40dp margin on each side.
     */
    override val width: Int
        get() = resources.displayMetrics.widthPixels - DensityUtil.dpToPx(80f)

    override val height: Int
        get() = this.height2

    override val gravity: Int
        get() = Gravity.CENTER

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                // An empty Bundle keeps arguments non-null for any code that reads it.
                arguments = Bundle()
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        binding.apply {
            primaryText.setOnClickListener {
                confirm()
            }

            secondaryText.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removing the window background drops the default dialog frame, so only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, neither back press nor an outside touch closes the dialog; only the two
        // buttons do.
        isCancelable = false
    }

    fun confirm() {
        confirmAndDismiss()
    }

    fun confirmAndDismiss() {
        // Setup runs before dismissal; dismissAllowingStateLoss avoids an exception if the state
        // has already been saved.
        DialogHelper.setup()
        dismissAllowingStateLoss()
        ActivityTracker.finishOtherActivities()
    }

}
