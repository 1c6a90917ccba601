package app.bar.components

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Fragment that styles the system bars for its page once its view exists. */
abstract class BarFragment : Fragment() {

    open fun initBar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBar()
    }
}
