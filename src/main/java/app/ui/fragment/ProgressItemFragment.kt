/*
 * Draws a two-part horizontal bar and a percentage label from the RequestConfig published by an
 * activity-scoped ImageViewModel. setupViews starts the load and observes getResults, and each
 * emitted item resizes both bars by layout weight and rewrites the label.
 */
package app.ui.fragment

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseBindingFragment
import app.net.request.RequestConfig
import app.ui.binding.detail.ProgressItemBinding
import app.viewmodel.ImageViewModel
import app.text.SpanBuilder
import com.dkj.wfmrmfl.R

class ProgressItemFragment : BaseBindingFragment<ProgressItemBinding, ImageViewModel>(R.layout.fragment_progress_item) {
    // 使用 ViewModelProvider 手动获取 ViewModel
    override fun createViewModel(): ImageViewModel {
        // The activity is the owner, so this fragment shares the ViewModel instance with other
        // fragments of the same activity.
        return ViewModelProvider(requireActivity())[ImageViewModel::class.java]
    }


    override fun setupViews() {
        val context = binding.container.context
        viewModel.load(lifecycle, context)
        viewModel.getResults().observe(this) { bindItem(it) }
    }

    private fun bindItem(item: RequestConfig){
        val w1 = item.batchSize
        // batchSize is read as a percentage, so 30 gives weights 30 and 70 and the filled bar
        // takes 30 percent of the row.
        val w2 = 100 - w1

        val layout1 = binding.filledBar.layoutParams as LinearLayout.LayoutParams
        val layout2 = binding.emptyBar.layoutParams as LinearLayout.LayoutParams

        layout1.weight = w1.toFloat()
        layout2.weight = w2.toFloat()

        // Reassigning layoutParams makes each view lay itself out again with the new weight.
        binding.filledBar.layoutParams = layout1
        binding.emptyBar.layoutParams = layout2

        val str = StringBuilder().append(item.batchSize.toString()).append("%").toString()
        // Only the number part, for example "30" in "30%", gets size 24.
        val span = SpanBuilder.applySizeSpans(str, arrayOf(item.batchSize.toString()), 24)
        binding.percentText.text = span
    }

}
