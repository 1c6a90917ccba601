/*
 * Shows a non-cancelable agreement dialog, 86% of the screen width, whose text comes from an
 * activity-scoped AgreementViewModel. The agree button goes on only when the checkbox is ticked.
 * It then logs an event, sets result -1, stores the current time in SettingsStore and
 * SessionPrefs, starts the SDK and dismisses. The exit button logs an event, sets result -2 and
 * dismisses. createBinding must run before onActivityCreated, because onActivityCreated reads the
 * lateinit binding it sets.
 */
package app.model3

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.AppContext
import app.base.ui.ScreenMetrics
import app.cache.marker.AnalyticsTracker
import app.cache.marker.SessionPrefs
import app.databinding.mapper.agreement.AgreementBinding
import app.feature.config.SdkDelegate
import app.settings.SettingsStore
import app.ui.cache.CachedViewFragment
import app.util.StringDecoder
import com.dkj.wfmrmfl.R
import util.Decoder
import kotlin.math.roundToInt

class AgreementDialogFragment : CachedViewFragment() {

    // 用于绑定布局资源文件和数据内容
    private lateinit var binding: AgreementBinding

    // View的数据源
    private val viewModel: AgreementViewModel by lazy {

        // Keyed on the activity's store, so the same instance is returned when this dialog is
        // recreated while the activity lives.
        val eventModel1 = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)

        return@lazy eventModel1

    }

    // 对话框宽度: 屏幕宽度的 86%
    override val dialogWidth: Int
        get() {

        // Example: a screen width of 1080 gives 928.8, which rounds to 929.
        val width1 = ScreenMetrics.screenWidth * 0.86f
        val value1 = width1.roundToInt()

        return value1

    }

    // 创建View
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        // 解析布局资源文件
        val keyboardBinding = AgreementBinding.inflate(inflater, container, false)
        // Kept in the lateinit field because onActivityCreated and confirmAgreement read it later;
        // reading it before this assignment throws.
        binding = keyboardBinding

        // 监听同意事件
        val agreeBtn = keyboardBinding.agreeButton
        agreeBtn.setOnClickListener {
            confirmAgreement()
        }

        // 监听拒绝事件
        val exitBtn = keyboardBinding.exitButton
        exitBtn.setOnClickListener {

            val eventName = Decoder.decode(byteArrayOf(), 30)
            AnalyticsTracker.logEvent(eventName, mapOf(StringDecoder.decode(byteArrayOf(), 25) to StringDecoder.decode(byteArrayOf(), 217)))

            // Returning BUTTON_NEGATIVE
            setResultCode(-2)

            // The state-loss-tolerant dismissal avoids an exception if the click lands after the
            // host has saved its state.
            dismissAllowingStateLoss()

        }

        return keyboardBinding

    }

    // 视图创建
    // 给视图和数据源进行绑定
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val _binding = binding
        val _viewModel = viewModel

        // 给视图和数据源进行绑定
        _binding.viewModel = _viewModel

        // 读取所有文本内容的数据
        _viewModel.loadAllText()

        // 阅读文本内容时, 允许超链操作
        _binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        _binding.policyText.movementMethod = LinkMovementMethod.getInstance()

        // Logs an event each time the dialog's view is set up, so a recreated dialog logs it
        // again.
        val eventName = StringDecoder.decode(byteArrayOf(), 0)
        AnalyticsTracker.logEvent(eventName, mapOf(StringDecoder.decode(byteArrayOf(), 199) to StringDecoder.decode(byteArrayOf(), 113)))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back press cannot close the dialog, so it ends only through the agree or exit
        // button.
        setCancelable(false)
    }

    // 用户同意了用户协议
    private fun onAgreed() {

        val eventName = StringDecoder.decode(byteArrayOf(), 128)
        AnalyticsTracker.logEvent(eventName, mapOf(Decoder.decode(byteArrayOf(), 195) to Decoder.decode(byteArrayOf(), 242)))

        // Returning BUTTON_POSITIVE
        setResultCode(-1)

        // 保存当前时间戳作为用户同意隐私协议的标记
        val currentTime = System.currentTimeMillis()
        // The same timestamp goes to both stores, so they record one acceptance time.
        SettingsStore.instance.storedLong4 = currentTime
        SessionPrefs.saveTime(currentTime)

        // 启动SDK
        SdkDelegate.startSdk()

        dismissAllowingStateLoss()

    }

    // 执行协议确认操作
    private fun confirmAgreement() {

        val _checkBox = binding.agreeCheckBox

        // An unticked box shows a short toast and returns, leaving the dialog open with no result
        // set.
        if (!_checkBox.isChecked) {
            Toast.makeText(requireContext(), AppContext.getString2(R.string.mzw), Toast.LENGTH_SHORT).show()
            return
        }

        onAgreed()

    }

    companion object {

        @JvmStatic
        fun newInstance(): AgreementDialogFragment {

            // The arguments Bundle carries no entries.
            val args = Bundle()
            val fragment = AgreementDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
