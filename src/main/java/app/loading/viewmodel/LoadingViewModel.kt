/*
 * Runs a loading sequence of task suppliers one at a time and reports progress from 0 to 100
 * through the progress LiveData. startLoading builds the list from PermissionFlowController and
 * adds extra tasks when isGranted reports false. For each task it animates a ValueAnimator across
 * that task's share of the bar, suspends in awaitTask until the task's flow emits or its timeout
 * passes, then sets progress to the completed share. The animator and progress are state shared
 * between these steps: animation frames only raise progress, and onCleared cancels the animator.
 */
package app.loading.viewmodel

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.common.util.text.codec.StringDecoder
import app.sdk.core.common.base.logbackend.LogHelper
import app.sdk.core.common.base.logbackend.LogHelper.TagLogger
import app.live.session.PermissionFlowController
import app.live.session.StreamConfig
import app.ui.base2.BaseViewModel
import app.binding.mapper.WallpaperController
import com.kit.util.StringTools
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

/**
 * 加载界面的 ViewModel，负责管理加载进度和相关状态。
 *
 * 该类继承自 BaseViewModel，提供加载进度的动画功能，
 * 以及启动加载流程的核心逻辑。它管理加载流程中的进度显示，
 * 并通过 PermissionFlowController 处理异步任务的执行。
 */
class LoadingViewModel : BaseViewModel() {

    /**
     * 获取当前 ViewModel 的日志记录器，方便调试和跟踪。
     * @return TagLogger 实例，用于日志记录。
     */
    fun getLogger(): TagLogger = LogHelper.getTagLogger(StringDecoder.decode(byteArrayOf(), 123))


    // 用于进行加载进度动画的 ValueAnimator 实例
    private var animator: ValueAnimator? = null
    
    // 用于生成和管理加载任务的 PermissionFlowController 实例
    private val taskFactory = PermissionFlowController()

    /**
     * ViewModel 销毁时的回调，清理动画资源。
     * 调用父类的 onCleared() 以确保父类有机会执行自己的清理工作。
     */
    override fun onCleared() {
        // Parent cleanup runs first, then the animator is cancelled so no frames write to progress
        // after the ViewModel is cleared.
        super.onCleared()
        // 取消动画并清空动画实例
        animator?.cancel()
        animator = null
    }

    /**
     * 动画更新回调，监听动画的每一帧更新，并更新进度值。
     * @param animation 当前执行动画的 ValueAnimator 实例。
     */
    private fun onAnimationUpdate(animation: ValueAnimator) {
        // 获取当前动画的数值
        val value = animation.animatedValue as? Float  ?: return
        // 如果当前动画值大于当前进度值，则更新进度
        if (value > progress.value ?: 0f) {
            // Frames only move the bar forward, so an animation that starts below the value
            // already set never pulls it back.
            progress.value = value
        }
    }

    /**
     * 启动从起始值到结束值的进度动画。
     *
     * @param start 起始值。
     * @param end 结束值。
     * @param duration 动画持续时间。
     */
    private fun animateProgress(start: Float, end: Float, duration: Long) {
        // 移除之前的更新监听器
        animator?.removeAllUpdateListeners()
        // 结束当前的动画
        animator?.end()
        // 创建一个新的 ValueAnimator 实例，设置起始值、结束值和动画持续时间
        animator = ValueAnimator.ofFloat(start, end)
            .setDuration(duration)  // 设置动画持续时间
        // 设置动画的每一帧更新监听器
        animator?.addUpdateListener(::onAnimationUpdate)
        // 启动动画
        animator?.start()
    }

    /**
     * 任务执行的核心方法，等待特定加载任务的结果。
     *
     * @param config 启动的加载任务相关的配置信息。
     */
    private suspend fun awaitTask(config: StreamConfig) {
        // 判断超时设置是否为默认值（-1）
        if (config.timeout == -1L) {
            // 没有超时的情况，直接等待异步流的第一个结果
            val result = config.flow.first()
            getLogger().warnDefault(StringTools.decode(byteArrayOf(), 83) + "${config.name}" + StringDecoder.decode(byteArrayOf(), 40) + "$result")
        } else {
            // 如果超时不为默认值，则需要设置超时，超时后返回 null
            val result = withTimeoutOrNull(config.timeout) {
                // 获取当前任务异步流的第一个结果
                val result = config.flow.first()
                getLogger().warnDefault(StringDecoder.decode(byteArrayOf(), 63) + "${config.name}" + StringDecoder.decode(byteArrayOf(), 248) + "$result")
            }
            // 如果任务超过设定时间，则输出超时信息
            if (result == null) {
                // Reached when withTimeoutOrNull gives null, as when the timeout elapses before
                // the flow emits; a timeout is only logged, and the loop still moves on to the
                // next task.
                getLogger().warnDefault(StringDecoder.decode(byteArrayOf(), 151) + "${config.name}")
            }
        }
    }

    /**
     * 启动加载任务的主方法，通过 PermissionFlowController 生成相关任务并执行。
     *
     * @param fragment 用于启动加载任务的 Fragment 对象。
     * @return 是否启动成功。
     */
    suspend fun startLoading(fragment: Fragment): Boolean {
        // 创建任务列表
        val tasks: MutableList<() -> StreamConfig> = mutableListOf()
        // The order of adds is the order of execution, and each supplier is invoked only when the
        // loop reaches it.
        tasks.add(taskFactory.baseTask())  // 基础任务
        tasks.add(taskFactory.activityTask(fragment.requireActivity()))  // 活动任务
        // isGranted is asked again below, so each of the two optional groups depends on its own
        // call.
        if (!taskFactory.isGranted(fragment.requireActivity())) {
            tasks.add(taskFactory.fragmentTask(fragment))  // UI 任务
        }
        tasks.add(taskFactory.infoTask())  // 信息任务
        tasks.add(taskFactory.extraTask())  // 额外任务
        tasks.add(taskFactory.contextTask(fragment.requireContext()))  // 上下文任务
        if (!taskFactory.isGranted(fragment.requireActivity())) {
            tasks.add(taskFactory.permissionTask(fragment.requireActivity()))  // 权限任务
            tasks.add(taskFactory.lifecycleTask(fragment))  // 生命周期任务
            tasks.add(taskFactory.resultTask(fragment.requireActivity()))  // 结果任务
        } else {
            // Reached only when the second isGranted check reports true.
            WallpaperController.notifyBridgeState(false)
        }
        tasks.add(taskFactory.finalTask(fragment.requireActivity()))  // 最终任务

        // 计算每个任务的进度增量
        val increment = maxProgress / tasks.size

        // With both isGranted checks false there are 10 tasks, so the increment is 10f and
        // progress steps 10, 20 … 100; with both true there are 6 tasks and the increment is about
        // 16.67f.
        var currentProgress = 0f

        // 执行任务流程
        for (taskSupplier in tasks) {
            // The supplier runs here, so each config is built only after the previous task has
            // finished.
            val config = taskSupplier()
            // 计算动画时长，未设置超时时使用默认值
            val delay = if (config.timeout == -1L) 15000L else config.timeout

            // 如果时长大于 0，则启动动画进度
            if (delay > 0) {
                // animateProgress removes the old listeners before ending the old animator, so
                // ending it cannot jump progress to its end value; a delay of 0 or less skips the
                // animation.
                animateProgress(currentProgress, currentProgress + increment, delay)
            }

            getLogger().warnDefault(
                StringTools.decode(
                    byteArrayOf(), 203
                ) + "${config.name}"
            )
            // 异步等待任务的结果
            awaitTask(config)
            getLogger().warnDefault(
                StringTools.decode(
                    byteArrayOf(), 99
                ) + "${config.name}"
            )

            // 如果任务需要校验结果，检查是否执行成功，否则提前退出
            if (config.retry) {
                // Collects the flow a second time and casts its first value to Boolean; a value
                // that is not a Boolean throws ClassCastException.
                val r = config.flow.first() as Boolean
                // A false result skips all remaining tasks and the final progress update.
                if (!r) return false
            }

            // 每次完成任务后，更新进度
            currentProgress += increment
            // Summing float increments can drift past maxProgress, so the value is clamped here.
            if (currentProgress > maxProgress) {
                currentProgress = maxProgress
            }
            // LiveData.setValue must run on the main thread, so startLoading has to be called from
            // a main-thread coroutine.
            progress.value = currentProgress  // 更新 UI 上的进度条
        }

        // 最后，确保进度达到最大值
        progress.value = maxProgress

        // Returns true only when every task with retry set emitted true.
        return true
    }

    // 进度值，使用 LiveData 来供 UI 层观察进度变化
    val progress: MutableLiveData<Float> = MutableLiveData(0f)

    // 最大进度值
    private val maxProgress = 100f
}
