/*
 * Sets the alpha of eight icons from the RequestConfig values published by an activity-scoped
 * ImageViewModel. setupViews starts a load, then observes the results. Each non-null config is
 * turned into a status and a score that pick which icons are drawn at full alpha and which are
 * dimmed. SummaryFragment gets the same activity-scoped view model, so both screens render the
 * same configs.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import app.databinding.home.StatusBinding
import app.fragment.support.DebugGatedLog
import app.net.request.RequestConfig
import app.ui.base3.BaseBindingFragment
import app.util.strings.StringDecoder
import app.viewmodel.ImageViewModel
import com.dkj.wfmrmfl.R

class StatusFragment : BaseBindingFragment<StatusBinding, ImageViewModel>(R.layout.zsi) {

    override fun setupViews() {

        viewModel.load(lifecycle, binding.root.context);
        // The observer is bound to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getResults().observe(this) { configs -> onStatusChanged(configs) }
    }

    /**
     * Because the provider is the activity, every fragment in that activity that asks for
     * ImageViewModel gets this same instance and its results.
     */
    override fun createViewModel(): ImageViewModel = ViewModelProvider(requireActivity())[ImageViewModel::class.java]

    private fun onStatusChanged(configs: RequestConfig?) {
        DebugGatedLog.logInfo(StringDecoder.decode(byteArrayOf(), 190))
        // A null config returns early, so the icons keep whatever alpha they had before.
        if (configs == null) return;
        // threadCount is used as the status and batchSize as the score.
        updateAlphaForScore(configs.threadCount, configs.batchSize)
    }

    // Every icon is dimmed unless status is 2; otherwise more icons light up as the score rises.
    fun updateAlphaForScore(status: Int, score: Int) {
        if (status != 2) {
            binding.iconOne.alpha = 0.5f
            binding.iconTwo.alpha = 0.5f
            binding.iconThree.alpha = 0.5f
            binding.iconFour.alpha = 0.5f
            binding.iconFive.alpha = 0.5f
            binding.iconSix.alpha = 0.5f
            binding.iconSeven.alpha = 0.5f
            binding.iconEight.alpha = 0.5f
            return
        }
        // With status 2, a score of 50 falls in this range and lights icons one and four. A
        // negative score or one above 101 matches no range, so every icon keeps its previous
        // alpha.
        if (score in 0..80) {
            binding.iconOne.alpha = 1f
            binding.iconTwo.alpha = 0.5f
            binding.iconThree.alpha = 0.5f
            binding.iconFour.alpha = 1f
            binding.iconFive.alpha = 0.5f
            binding.iconSix.alpha = 0.5f
            binding.iconSeven.alpha = 0.5f
            binding.iconEight.alpha = 0.5f
        } else if (score in 81..98) {
            // A score of 90 lights five icons here: one, two, four, five and seven.
            binding.iconOne.alpha = 1f
            binding.iconTwo.alpha = 1f
            binding.iconThree.alpha = 0.5f
            binding.iconFour.alpha = 1f
            binding.iconFive.alpha = 1f
            binding.iconSix.alpha = 0.5f
            binding.iconSeven.alpha = 1f
            binding.iconEight.alpha = 0.5f
        } else if (score in 99..101) {
            // Scores of 99, 100 or 101 light all eight icons.
            binding.iconOne.alpha = 1f
            binding.iconTwo.alpha = 1f
            binding.iconThree.alpha = 1f
            binding.iconFour.alpha = 1f
            binding.iconFive.alpha = 1f
            binding.iconSix.alpha = 1f
            binding.iconSeven.alpha = 1f
            binding.iconEight.alpha = 1f
        }
    }
}
