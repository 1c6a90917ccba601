/*
 * View binding for the PAG progress page. The constructor finds seven views by id on the inflated
 * root, and inflate is the only way to create one.
 */
package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dkj.wfmrmfl.R
import org.libpag.PAGView

/** Views of the PAG progress page (app.pag.flow.player.PagFragment), layout fragment_pag_progress. */
class PagBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs when the object is built, so the layout must contain every id.
     */
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val closeButton: ImageView = rootView.findViewById(R.id.closeButton)
    val accountLabelText: TextView = rootView.findViewById(R.id.accountLabelText)
    val optionLayout: LinearLayout = rootView.findViewById(R.id.optionLayout)
    val pagView: PAGView = rootView.findViewById(R.id.pagView)
    val progressView: PAGView = rootView.findViewById(R.id.progressView)
    val pp: PAGView = rootView.findViewById(R.id.pp)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and attach false, so the root's layout_ attributes wait until
         * the caller adds it to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PagBinding =
            PagBinding(inflater.inflate(R.layout.fragment_pag_progress, null, false))
    }
}
