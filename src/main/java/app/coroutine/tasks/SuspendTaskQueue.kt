package app.coroutine.tasks

import app.sdk.core.common.base.logbackend.LogHelper
import app.util.text.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 任务队列：支持入队后驱动与（可选）自动执行。
 *
 * 特性：
 * - 接口支持两种任务：suspendCoroutine 回调方式与布尔方式
 * - 按添加顺序串行执行
 * - 支持失败回调处理
 * - 支持完成回调处理
 */
class SuspendTaskQueue private constructor() {

    /**
     * 任务基类
     */
    abstract class Task {
        /**
         * 执行任务
         * @return true 表示成功，false 表示失败
         */
        abstract suspend fun execute(): Boolean
    }

    /**
     * 布尔任务类实现
     */
    class BooleanTask(private val function: () -> Boolean) : Task() {
        override suspend fun execute(): Boolean = function()
    }

    /**
     * suspendCoroutine任务类实现
     */
    class SuspendFunctionTask(
        private val function: (Continuation<Boolean>) -> Unit
    ) : Task() {
        /**
         * 执行协程任务
         * @return true 表示成功，false 表示失败
         */
        override suspend fun execute(): Boolean {
            // The task's function gets a ResumeOnce wrapper instead of the raw continuation, so
            // execute suspends until the function first resumes it, and that first result becomes
            // the task's result.
            return suspendCoroutine { cont ->
                function(ResumeOnce(cont))
            }
        }
    }

    /**
     * 防止多次resume的包装类
     */
    class ResumeOnce(
        private val delegate: Continuation<Boolean>
    ) : Continuation<Boolean> {
        private val resumed = AtomicBoolean()
        override val context: CoroutineContext
            get() = delegate.context

        /**
         * A compareAndSet from false to true lets only the first resume reach the delegate.
         */
        override fun resumeWith(result: Result<Boolean>) {
            // Ensure only the first resume call is accepted, preventing IllegalStateException
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                // Any second or later resume is not forwarded to the delegate; it is only logged.
                LogHelper.logDefault(StringDecoder.decode(byteArrayOf(), 19))
            }
        }
    }

    /**
     * offer adds at the tail and pop takes from the head, so tasks run in the order they were
     * added.
     */
    private val tasks = LinkedList<Task>()
    /**
     * This flag is set by the first drain call and never reset, so each queue is drained at most
     * once.
     */
    private val running = java.util.concurrent.atomic.AtomicBoolean(false)

    /** 直接入队 */
    fun enqueue(task: Task) {
        tasks.offer(task)
    }

    /** 添加异步验证任务到队列（suspendCoroutine回调方式） */
    fun addSuspendTask(queue: SuspendTaskQueue, verificationFunction: (Continuation<Boolean>) -> Unit): Task {
        // Wrap the verification function in a SuspendFunctionTask
        val task = SuspendFunctionTask(verificationFunction)
        // The task goes into the queue passed as an argument, which need not be this receiver.
        queue.enqueue(task)

        return task
    }

    /** 添加布尔值任务到队列 */
    fun addBooleanTask(queue: SuspendTaskQueue, booleanFunction: () -> Boolean): Task {
        // Wrap the boolean function in a BooleanTask
        val task = BooleanTask(booleanFunction)
        queue.enqueue(task)

        return task
    }

    /** 依次执行队列任务，支持混合任务类型（队列只会被驱动一次） */
    suspend fun drain() {
        // A later drain call returns at once, even if tasks were added after the first drain.
        if (!running.compareAndSet(false, true)) return

        var queueDrained = false
        while (true) {
            val task: Task? = try {
                // pop throws on an empty list, and that exception is the only way queueDrained
                // becomes true.
                tasks.pop()
            } catch (e: Exception) {
                // 队列空，所有任务已完成
                queueDrained = true
                break
            }
            // If a task returns false, the loop stops and the rest stay queued. For example, with
            // A true, B false and C queued, A and B run, C is left, and errorCallback runs. An
            // exception thrown by execute leaves drain, and neither callback runs.
            val result = task?.execute() ?: false
            if (!result) {
                break // 任务返回 false 停止
            }
        }
        // 队列执行完毕走完成回调，否则走失败回调
        if (queueDrained) completionCallback?.run() else errorCallback?.run()
    }

    /** 失败回调 */
    var errorCallback: Runnable? = null

    /** 所有任务完成回调 */
    var completionCallback: Runnable? = null

    companion object Builder {
        /**
         * 创建一个新的 SuspendTaskQueue
         */
        @JvmStatic
        fun create(): SuspendTaskQueue {
            return SuspendTaskQueue()
        }

        /**
         * 便捷方法：创建并可选地异步运行队列
         * @param scope 协程作用域
         * @param runASAP 是否入队后立即异步执行（默认 true）
         * @param task 用于向队列添加任务的配置块
         */
        fun build(
            scope: CoroutineScope,
            runASAP: Boolean = true,
            task: (SuspendTaskQueue) -> Unit
        ): SuspendTaskQueue {
            val queue = create()
            // The block fills the queue before any drain starts.
            task(queue)
            if (runASAP) {
                // build returns without waiting for the tasks. Callbacks are read only when drain
                // ends, so ones set after build returns take effect only if drain has not finished
                // yet.
                scope.launch { queue.drain() }
            }
            return queue
        }
    }
}
