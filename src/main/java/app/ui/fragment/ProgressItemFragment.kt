package app.ui.fragment

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseBindingFragment
import app.net.request.RequestConfig
import app.ui.binding.detail.ProgressItemBinding
import app.core.feature.tools.boost.viewmodel.ProgressItemViewModel
import app.text.SpanBuilder
import com.dkj.toolkit.R

class ProgressItemFragment : BaseBindingFragment<ProgressItemBinding, ProgressItemViewModel>(R.layout.fragment_progress_item) {
    // 使用 ViewModelProvider 手动获取 ViewModel
    override fun createViewModel(): ProgressItemViewModel {
        return ViewModelProvider(requireActivity())[ProgressItemViewModel::class.java]
    }


    override fun setupViews() {
        val context = binding.container.context
        viewModel.observe(lifecycle, context)
        viewModel.items.observe(this) { bindItem(it) }
    }

    private fun bindItem(item: RequestConfig){
        val w1 = item.batchSize
        val w2 = 100 - w1

        val layout1 = binding.filledBar.layoutParams as LinearLayout.LayoutParams
        val layout2 = binding.emptyBar.layoutParams as LinearLayout.LayoutParams

        layout1.weight = w1.toFloat()
        layout2.weight = w2.toFloat()

        binding.filledBar.layoutParams = layout1
        binding.emptyBar.layoutParams = layout2

        val str = StringBuilder().append(item.batchSize.toString()).append("%").toString()
        val span = SpanBuilder.applySizeSpans(str, arrayOf(item.batchSize.toString()), 24)
        binding.percentText.text = span
    }

}
