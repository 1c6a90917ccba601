/*
 * Fragment that plays a PAG animation screen whose views all follow a ProgressViewModel state
 * flow. initViews starts the model with the page type resolved from the activity intent and loads
 * the main composition into pagView. initObservers then starts one coroutine per state field, and
 * each view is updated only when its value changes. While loading, a looping progress animation
 * runs in pp. A successful load stops it and turns on playback, while a load error stops the
 * model, shows a dialog and finishes the host activity.
 */
package app.pag.flow.player

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.main.common.core.event.bus.EventBus
import app.ui.binding3.PagBinding
import app.request.options.ArgumentType
import app.progress.viewmodel.ProgressViewModel
import app.databinding8.launcher.DialogLauncher
import app.ui.binding4.BindingFragment
import app.util.MessageDispatcher
import app.security.text.cipher.string.StringDecoder
import com.shield.text.TextCipher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class PagFragment : BindingFragment<PagBinding>() {
    /**
     * Resolved lazily, so the activity is read on first use. It picks the first entry whose code
     * equals the intent's int extra, and falls back to DEFAULT when the extra is absent or no
     * entry matches.
     */
    private val pageType by lazy {
        ArgumentType.entries.find {
            it.code == requireActivity().intent.getIntExtra(
                StringDecoder.decode(byteArrayOf(), 33),
                ArgumentType.DEFAULT.code
            )
        } ?: ArgumentType.DEFAULT
    }

    /**
     * viewModels() scopes the model to this fragment, not to the activity.
     */
    private val viewModel: ProgressViewModel by viewModels()

    companion object {
        @JvmField
        val KEY = TextCipher.decode(byteArrayOf(), 57)
        @JvmField
        val TAG = TextCipher.decode(byteArrayOf(), 69)
    }

    /**
     * Each field gets its own coroutine so a suspended collector cannot hold up the others.
     * distinctUntilChanged drops repeats, and runCatching swallows any exception from a view
     * update so the collector keeps running.
     */
    override fun initObservers() {
        //账号铭牌或日期
        lifecycleScope.launch {
            viewModel.state.map { it.accountLabel }.distinctUntilChanged().collectLatest { nowValue ->
                runCatching { binding.accountLabelText.text = nowValue }
            }
        }
        //选项是否可见
        lifecycleScope.launch {
            viewModel.state.map { it.isShowOption }.distinctUntilChanged().collectLatest { nowValue ->
                runCatching { binding.optionLayout.isVisible = nowValue }
            }
        }
        //进度
        lifecycleScope.launch {
            viewModel.state.map { it.pf }.distinctUntilChanged().collectLatest { nowValue ->
                runCatching { binding.progressView.setProgress(nowValue) }
            }
        }
        //播放
        lifecycleScope.launch {
            // This turns true through setPlayPag(true) in the load-success observer below.
            viewModel.state.map { it.isPlayPag }.distinctUntilChanged().collectLatest { nowValue ->
                runCatching { if (nowValue) binding.pagView.play() else binding.pagView.stop() }
            }
        }
        //播放动画
        lifecycleScope.launch {
            // Only a true value acts here: it reloads the path and resumes from the current pf.
            // Stopping is left to the isPlayPag observer.
            viewModel.state.map { it.isPlay }.distinctUntilChanged().collectLatest { nowPlay ->
                runCatching {
                    if (nowPlay) {
                        binding.pagView.apply {
                            setPath(StringDecoder.decode(byteArrayOf(), 163))
                            setProgress(viewModel.state.value.pf)
                        }
                    }
                }
            }
        }
        //加载进度动画
        lifecycleScope.launch {
            viewModel.state.map { it.pos }.distinctUntilChanged().collectLatest { position ->
                runCatching {
                    binding.pp.setPath(StringDecoder.decode(byteArrayOf(), 151))
                    // pos is read as a percentage, so 40 becomes progress 0.4.
                    binding.pp.setProgress(position / 100.0)
                }
            }
        }
        //加载动画
        lifecycleScope.launch {
            viewModel.state.map { it.loading }.distinctUntilChanged().collectLatest { showLoading ->
                runCatching {
                    if (showLoading) {
                        with(binding.pp) {
                            // The composition is reloaded and rewound each time loading turns
                            // true, so every loading phase starts from the beginning.
                            setComposition(PAGFile.Load(requireContext().assets, TextCipher.decode(byteArrayOf(), 155)))
                            setProgress(0.0)
                            //0 表示无限循环
                            setRepeatCount(0)
                            this.play()
                        }
                    } else {
                        binding.pp.stop()
                    }
                }
            }
        }
        //加载成功or播放失败
        lifecycleScope.launch {
            // Pairing both flags re-evaluates whenever either one changes. The error branch is
            // checked first, so it wins if both are true.
            viewModel.state.map { Pair(it.loadSuccess, it.errorLoadPag) }.distinctUntilChanged().collectLatest { (success, isError) ->
                runCatching {
                    if (isError) {
                        viewModel.stop(pageType)
                        showDialogAndFinish()
                    } else if (success) {
                        binding.pp.stop()
                        viewModel.setPlayPag(true)
                    }
                }
            }
        }
        //标题
        lifecycleScope.launch {
            viewModel.state.map { it.title }.distinctUntilChanged().collectLatest { title ->
                runCatching { binding.titleText.text = title }
            }
        }
        //关闭按钮是否可见
        lifecycleScope.launch {
            viewModel.state.map { it.isShowClose }.distinctUntilChanged().collectLatest { showClose ->
                runCatching { binding.closeButton.isVisible = showClose }
            }
        }
    }

    /**
     * SPECIAL also passes the type's dialog type and a black colour. Both branches put the page
     * type into the dialog arguments. The activity finishes right after show returns, without
     * waiting for the dialog.
     */
    private fun showDialogAndFinish() {
        when (pageType) {
            ArgumentType.SPECIAL -> {
                DialogLauncher.show(
                    context = requireContext(),
                    gravityMode = TextCipher.decode(byteArrayOf(), 149),
                    vipType = pageType.dialogType,
                    specialColor = Color.BLACK
                ) {
                    put(StringDecoder.decode(byteArrayOf(), 80), pageType)
                }
            }

            else -> {
                DialogLauncher.show(
                    context = requireContext(),
                    gravityMode = TextCipher.decode(byteArrayOf(), 138)
                ) {
                    put(StringDecoder.decode(byteArrayOf(), 158), pageType)
                }
            }
        }
        requireActivity().finish()
    }

    // Runs the action when the bus delivers an event for this key.
    private fun observeBus(function: () -> Unit) {
        EventBus.get().observe(this, StringDecoder.decode(byteArrayOf(), 80)) { function() }
    }

    override fun initViews() {
        // The model starts before the composition is set. pagView itself only plays once isPlayPag
        // turns true.
        viewModel.play(pageType)
        binding.pagView.apply {
            setComposition(PAGFile.Load(requireContext().assets, TextCipher.decode(byteArrayOf(), 155)))
            // One repeat, unlike the infinitely looping loading animation in pp.
            setRepeatCount(1)
        }
    }

    override fun inflateBinding() = PagBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), once the fragment itself (not just its view) is destroyed.
        MessageDispatcher.sendEmpty(100010)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
