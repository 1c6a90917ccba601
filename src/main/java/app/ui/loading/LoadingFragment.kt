/*
 * Shows a list from the AdInfo view model in a vertical RecyclerView and swaps a spinner, icon and
 * message as the view model's loading flag changes. setupViews wires the list and back button,
 * then calls loadData. observeViewModel reacts to the loading and adList LiveData, observed with
 * the fragment as lifecycle owner. A true flag stops the rotation and shows the view model's
 * loadingText. A false flag sets other drawables and a decoded message and starts the endless
 * rotation.
 */
package app.ui.loading

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.base.BaseFragment
import app.core.common.view.setBackClickListener
import app.ui.loading.databinding.LoadingBinding
import com.dkj.wfmrmfl.R
import com.s.g.StringDecoder

class LoadingFragment : BaseFragment<LoadingBinding, AdInfo>(R.layout.ljy) {
    private val adapter by lazy { LoadingListAdapter() }
    /**
     * Turns from 0 to 359 degrees around the view's own centre (0.5 of its width and height) in
     * 1500 ms per turn, repeating forever at a constant speed.
     */
    private val spinAnimation by lazy {
        RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // The adapter is attached before loading starts, so the first adList value already has an
        // adapter to receive it.
        viewModel.loadData()
        binding.backButton.setBackClickListener {
            requireActivity().finish()
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                showLoadingState()
            } else {
                showEmptyState()
            }
        }
        viewModel.adList.observe(this) { list ->
            adapter.submitList(list)
        }
    }


    private fun showEmptyState() {
        binding.messageView.text = StringDecoder.decode(byteArrayOf(), 202)
        binding.spinView.setBackgroundResource(R.drawable.oly)
        binding.iconView.setImageResource(R.drawable.dfz)
        binding.spinView.startAnimation(spinAnimation)
    }

    private fun showLoadingState() {
        // Cancel alone stops the run; reset also clears the rotation, so the spinner is drawn
        // unrotated before its background changes.
        spinAnimation.cancel()
        spinAnimation.reset()
        binding.spinView.setBackgroundResource(R.drawable.at0)
        binding.iconView.setImageResource(R.drawable.u24)
        binding.messageView.text = viewModel.loadingText
    }

    override fun createViewModel(): AdInfo {
        return ViewModelProvider(this)[AdInfo::class.java]
    }
}
