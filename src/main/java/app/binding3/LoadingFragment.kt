/*
 * Shows a list of SuspendTask rows under a header that spins while the view model reports no
 * connection. Setting up the views attaches the adapter and starts runAllChecks. The listeners
 * then feed each networks update into the adapter and, on every connectedLiveData change, switch
 * the header between the spinning loading look and the status text.
 */
package app.binding3

import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.layout.RecyclerScreenBinding
import app.ui.base3.BaseBindingFragment
import app.util.strings.StringDecoder
import app.util2.setOnSafeClickListener
import com.dkj.wfmrmfl.R

class LoadingFragment :
    BaseBindingFragment<RecyclerScreenBinding, WifiStatusViewModel>(R.layout.ouj) {


    private val adapter by lazy { LoadingAdapter() }

    // 缓存动画实例
    private val spinAnimation by lazy {
        RotateAnimation(
            0f, 359f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1500L
            repeatCount = RotateAnimation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun setupViews() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LoadingFragment.adapter
        }

        viewModel.runAllChecks()

        // Clicking the first image closes the hosting activity.
        binding.firstImage.setOnSafeClickListener { requireActivity().finish() }
    }

    override fun createViewModel() = ViewModelProvider(this).get(WifiStatusViewModel::class.java)

    override fun setupListeners() {

        // 根据状态切换加载显示
        viewModel.connectedLiveData.observe(this) {
            if (it) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        viewModel.networks.observe(this) {
            adapter.setList(it)
        }
    }

    private fun showLoading() {
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 215)
        binding.thirdImage.setBackgroundResource(R.drawable.b7v)
        binding.secondImage.setImageResource(R.drawable.szq)
        binding.thirdImage.startAnimation(spinAnimation)
    }

    private fun hideLoading() {
        // Cancel stops the running spin and reset returns it to its start, so the next showLoading
        // begins again from 0 degrees.
        spinAnimation.cancel()
        spinAnimation.reset()
        binding.thirdImage.setBackgroundResource(R.drawable.k92)
        binding.secondImage.setImageResource(R.drawable.zj6)
        // The status text is read from the view model once each time the state switches to
        // connected.
        binding.titleText.text = viewModel.getStatusText()
    }

}
