/*
 * Shows a non-cancelable prompt dialog whose terms and privacy texts hold tappable links, bound to
 * an AgreementViewModel shared at activity scope. The start button plays an animation, waits 500
 * ms, then logs an event, sets resultCode to RESULT_OK, writes the current time to SettingsStore
 * and SessionPrefs, starts the SDK and dismisses. The close button logs another event, sets
 * resultCode to -2 and dismisses. createBinding must run before onActivityCreated or any click,
 * since they all read the lateinit binding.
 */
package app.model3

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ScreenMetrics
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SessionPrefs
import app.databinding.mapper.dialog.PromptBinding
import app.feature.config.SdkDelegate
import app.settings.SettingsStore
import app.ui.cache.CachedViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder
import util.StringCodec
import kotlin.math.roundToInt

/**
 * 带有可点击链接文本的提示对话框
 */
class PromptDialogFragment : CachedViewFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PromptBinding
    
    /** 获取或创建的ViewModel实例 */
    private val viewModel by lazy { 
        // 通过ViewModelProvider获取ViewModel实例，使用当前Activity的上下文
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }
    
    /**
     * Gives the fragment an empty arguments Bundle, so arguments is non-null rather than absent.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(): PromptDialogFragment {
            val fragment = PromptDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 计算对话框的宽度
     */
    override val dialogWidth: Int
        // 对话框宽度占屏幕宽度的86%，四舍五入为整数
        get() = (ScreenMetrics.screenWidth * 0.86F).roundToInt()

    /**
     * Each listener captures this fragment, so clicks act on the instance that inflated the view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // 通过绑定类加载布局
        val root = PromptBinding.inflate(inflater, container, false)
        // 将绑定结果保存到binding变量中
        binding = root
        // 设置开始按钮点击监听器
        binding.startButton.setOnClickListener {
            // 处理【开始使用】的点击事件
            onStartClicked(this, it)
        }

        // The close result is -2, which differs from both RESULT_OK (-1) and RESULT_CANCELED (0),
        // so callers can tell it apart.
        binding.closeButton.setOnClickListener {
            // 关闭按钮的点击事件
            onCloseClicked(this, it)
        }
        // 返回绑定对象
        return binding
    }

    /**
     * The ViewModel is fetched with requireActivity, so any other user of the same activity and
     * class shares this instance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置ViewModel
        binding.viewModel = viewModel
        // 加载所有文本
        viewModel.loadAllText()

        // 设置超链接
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // Without LinkMovementMethod, link spans in these texts render but do not respond to taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

        // Runs on every onActivityCreated call, so a recreated view logs this event again.
        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 36), mapOf(StringDecoder.decode(byteArrayOf(), 129) to StringDecoder.decode(byteArrayOf(), 119)))
    }

    /**
     * Back presses and outside taps cannot dismiss it, so only the two buttons close the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置不可取消对话框
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onStartClicked(fragment: PromptDialogFragment, view: View) {
        // 播放动画后延迟关闭
        fragment.startAnimationDelay()
    }

    private fun startAnimationDelay() {
        // If the coroutine is cancelled during the delay, trackAndDismiss is skipped and nothing
        // is recorded or dismissed.
        viewScope.launch(Dispatchers.Main) {
            val binding = getBinding(this@PromptDialogFragment)
            binding.animationView.playAnimation()
            // Gives the animation 500 ms to show before the dialog closes.
            delay(500)
            finishAfterDelay(this@PromptDialogFragment)
        }
    }

    private fun finishAfterDelay(fragment: PromptDialogFragment) {
        fragment.trackAndDismiss()
    }

    private fun getBinding(fragment: PromptDialogFragment): PromptBinding {
        return fragment.binding
    }

    /**
     * 关闭按钮的点击事件
     */
    private fun onCloseClicked(fragment: PromptDialogFragment, button: View) {
        // 返回关闭结果，并关闭对话框
        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 4), mapOf(StringDecoder.decode(byteArrayOf(), 105) to StringCodec.decode(byteArrayOf(), 236)))
        // 设置关闭结果码
        fragment.resultCode = -2
        // 关闭对话框，允许状态丢失
        fragment.dismissAllowingStateLoss()
    }

    /**
     * The result code is set before dismissAllowingStateLoss, so it is in place when the dialog
     * closes.
     */
    private fun trackAndDismiss() {
        AnalyticsTracker.logEvent(StringDecoder.decode(byteArrayOf(), 118), mapOf(StringDecoder.decode(byteArrayOf(), 179) to StringDecoder.decode(byteArrayOf(), 77)))
        
        // 设置返回结果为确定
        resultCode = Activity.RESULT_OK
        
        // 更新本地存储的时间戳
        val timestamp = System.currentTimeMillis()
        // One timestamp value goes to both SettingsStore and SessionPrefs, so both record the same
        // moment.
        SettingsStore.instance.storedLong4 = timestamp
        
        // 更新会话时间
        SessionPrefs.saveTime(timestamp)
        
        // 启动SDK (as the other agreement dialogs do after agreeing)
        SdkDelegate.startSdk()
        
        // 关闭对话框，允许状态丢失
        dismissAllowingStateLoss()
    }
}
