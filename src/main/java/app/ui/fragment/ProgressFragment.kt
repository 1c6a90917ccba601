/*
 * Shows a dialog that lists step entries while an animation plays, then switches to a result
 * summary. The ViewModel's stepsData fills the list, and its runningData decides which views are
 * visible. When running is true, showResult stores a random number in baseOffset, which the action
 * button later passes to emitAndDismiss. When running is false, it starts the animation. The
 * animator listener pauses playback on repeat once running is true, and onDestroyView cancels the
 * animation and removes the listeners.
 */
package app.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.codec.strings.decode.StringDecoder
import app.ui.base3.BaseBindingDialogFragment
import app.util2.KeyValuePair
import app.util2.setOnSafeClickListener
import app.util2.showToast
import app.binding.adapter.PairVisibilityAdapter
import app.core.feature.tools.boost.binding.ProgressFragmentBinding
import app.permission.fragment.viewmodel.ProgressViewModel
import app.text.SpanBuilder
import app.databinding10.SystemSettings
import com.dkj.wfmrmfl.R
import com.k.y.TextCipher

class ProgressFragment : BaseBindingDialogFragment<ProgressFragmentBinding>(R.layout.fragment_progress) {

    // 使用 ViewModelProvider 获取 ViewModel
    private val viewModelLazy = lazy {
        // The fragment is the owner, so the ViewModel lasts as long as this dialog rather than the
        // activity.
        ViewModelProvider(this)[ProgressViewModel::class.java]
    }
    private val model by viewModelLazy

    private val adapterModelLazy = lazy {PairVisibilityAdapter()
    }
    private val adapter by adapterModelLazy


    private fun observeViewModel() {
        model.stepsData.observe(this) { submitList(it) }
        model.runningData.observe(this) { showResult(it) }
    }

    override fun onDestroyView() {
        // Cancelling and removing listeners first stops the repeat callback, which reads binding,
        // from running on a destroyed view.
        binding.animationView.cancelAnimation()
        binding.animationView.removeAllAnimatorListeners()
        super.onDestroyView()
    }

    override fun onSetupViews() {

        observeViewModel()

        val context = binding.recyclerView.context

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        model.startAnimation()

        // Sets screen brightness to 10 percent through SystemSettings, using the recycler's
        // context.
        SystemSettings.setBrightnessPercent(context,10)

        binding.actionText.setOnSafeClickListener {

            showToast(TextCipher.decode(byteArrayOf(), 231))
            // baseOffset is assigned only in showResult(true), so pressing earlier passes whatever
            // value the ViewModel already holds.
            emitAndDismiss(model.baseOffset)
        }

        binding.animationView.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // Pausing on repeat halts the loop at the end of a cycle once the result is
                // showing.
                if (model.runningData.value == true) {
                    //重复播放，特殊逻辑
                    binding.animationView.pauseAnimation()
                }
            }
        })
    }

    //显示动画是的列表
    private fun submitList(data: List<KeyValuePair<String, Boolean>>?){
       // Null or empty lists are ignored, so the adapter keeps its previous items.
       if (data.isNullOrEmpty())return
        // The adapter is attached only when the first non-empty list arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        adapter.setList(data)
    }

    //显示动画播放完成后的界面
    private fun showResult(running: Boolean){
        // True shows the content and empty views and hides the list; false does the reverse.
        binding.contentView.visibility = if (running) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (running) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (running) View.GONE else View.VISIBLE

        if (running){
            // Picks an integer from 8 to 19 inclusive, for example 12, and stores it so the click
            // handler can read it.
            val value = (8..19).random()
            model.baseOffset = value
            val str = TextCipher.decode(byteArrayOf(), 5) + model.baseOffset.toString() + StringDecoder.decode(byteArrayOf(), 157)
            val color =  Color.parseColor(TextCipher.decode(byteArrayOf(), 218))
            // Only the substring matching the number, such as "12", gets the parsed color and size
            // 18.
            val span = SpanBuilder.applyColorAndSizeSpans(str, arrayOf(model.baseOffset.toString()), color, 18, true)
            binding.summaryText.text = span
        }else {
            binding.animationView.playAnimation()
        }

    }


}
