/*
 * Fills a summary screen from RequestConfig values published by the same activity-scoped
 * ImageViewModel used by StatusFragment. Each non-null config sets a progress bar from batchSize
 * and sets the query, host, token and cookie text views. Token and cookie are written twice, first
 * as plain text and then as spanned text, so the order of the bind calls decides what is finally
 * shown.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import app.databinding.home.SummaryBinding
import app.fragment.support.DebugGatedLog
import app.net.request.RequestConfig
import app.text.SpanBuilder
import app.ui.base3.BaseBindingFragment
import app.util.strings.StringDecoder
import app.viewmodel.ImageViewModel
import com.dkj.wfmrmfl.R
import com.text.cipher.StringCipher

class SummaryFragment : BaseBindingFragment<SummaryBinding, ImageViewModel>(R.layout.ko0) {

    override fun setupViews() {
        viewModel.load(lifecycle, binding.root.context);
        viewModel.getResults().observe(this) { configs -> bindData(configs) }
    }

    override fun createViewModel(): ImageViewModel = ViewModelProvider(requireActivity())[ImageViewModel::class.java]

    private fun bindData(configs: RequestConfig?) {
        DebugGatedLog.logInfo(StringDecoder.decode(byteArrayOf(), 157))
        if (configs == null) return;
        // bindFooter and bindDescription must run after bindLabels. Otherwise the plain token and
        // cookie strings set by bindLabels would replace their spans.
        bindProgress(configs)
        bindLabels(configs)
        bindFooter(configs)
        bindDescription(configs)
    }

    fun bindDescription(configs: RequestConfig) {
        val span = SpanBuilder.applySpans(configs.cookie, arrayOf(StringCipher.decode(byteArrayOf(), 125)), 12, false)
        binding.cookieText.setText(span)
    }

    fun bindProgress(configs: RequestConfig) {
        // This uses float division, so a batchSize of 75 gives 0.75 and a batchSize of 100 gives
        // 1.0.
        binding.progress.setProgress(configs.batchSize / 100f)
        val span = SpanBuilder.applySpans(configs.host, arrayOf(StringCipher.decode(byteArrayOf(), 167)), 12, false)
        binding.hostText.setText(span)
    }

    fun bindLabels(configs: RequestConfig) {
        // The query text is only ever set as plain text, unlike host, token and cookie.
        binding.queryText.setText(configs.query  )
        binding.tokenText.setText(configs.token)
        binding.cookieText.setText(configs.cookie)
    }

    fun bindFooter(configs: RequestConfig) {
        val span = SpanBuilder.applySpans(configs.token, arrayOf(StringCipher.decode(byteArrayOf(), 216)), 12, false)
        binding.tokenText.setText(span)
    }
}
