/*
 * Shows a dialog that loops a PAG animation from assets and offers two buttons. One opens settings
 * through PermissionChecker.openSettings and then dismisses; the other only dismisses. initViews
 * also sizes the window and makes its background transparent, while initObservers does nothing.
 */
package app.ui.binding.mapper2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import app.battery.status.PermissionChecker
import app.databinding.layout3.Ba2Binding
import app.base.ui.ScreenMetrics
import app.ui.binding4.BindingDialogFragment
import com.text.decoder.TextDecoder
import org.libpag.PAGFile
import kotlin.math.roundToInt

class PopupDialogFragment : BindingDialogFragment<Ba2Binding>() {

    override fun inflateBinding(): Ba2Binding {
        return Ba2Binding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.animationView.apply {
            visibility = View.VISIBLE
            composition = PAGFile.Load(
                requireContext().assets,
                /* path = */ TextDecoder.decode(byteArrayOf(), 234)
            )
            repeatCount = 0
            play()
        }
        // If the dialog is null, window sizing and background changes are skipped.
        dialog?.window?.apply {
            // Integer division runs first: a 1080 px screen gives 1080 / 100 = 10, times 95 = 950
            // px, a little under a true 95% (1026).
            val width = (ScreenMetrics.screenWidth / 100) * 95
            // Converts 350 dp to pixels; at density 3.0 this yields 1050 px.
            val height = TypedValue.applyDimension(
                /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
                /* value = */ 350f,
                /* metrics = */ resources.displayMetrics
            ).roundToInt()
            setLayout(width, height)
            // Clearing padding and the background lets the layout's own edges and shapes meet the
            // window edge.
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.actionButton.setOnClickListener {
            // Settings are opened before dismiss so requireContext still runs while the fragment
            // is attached.
            PermissionChecker.openSettings(requireContext())
            dismiss()
        }
        binding.button.setOnClickListener {
            dismiss()
        }
    }

    override fun initObservers() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
