/*
 * Owns three thread pools (single-thread, cached, and fixed at two threads) and routes Task
 * objects to one of them by type. Plain Runnables are wrapped in a Task that sleeps for the
 * requested delay before running them, and they always go to the cached pool. The shared instance
 * comes from a lazily loaded holder.
 */
package app.message.task;

import com.k.y.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.encoding.StringDecoder;
import app.storage.LogUtils;

public class TaskExecutor {
    private static final int FIXED_POOL_SIZE = 2;
    public static final int TYPE_CACHED = 2;
    public static final int TYPE_FIXED = 3;
    public static final int TYPE_SINGLE = 1;
    private ExecutorService cachedPool = null;
    private ExecutorService fixedPool = null;
    private ExecutorService singlePool = null;

    public static TaskExecutor getInstance() {
        return ExecutorHolder.getInstance();
    }

    /**
     * Every construction starts its own three pools, separate from those of the shared instance.
     */
    public TaskExecutor() {
        this.fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
        this.cachedPool = Executors.newCachedThreadPool();
        this.singlePool = Executors.newSingleThreadExecutor();
    }

    public void execute(Runnable runnable) {
        executeDelayed(runnable, 0);
    }

    public void executeDelayed(final Runnable runnable, final long delayMillis) {
        if (runnable != null) {
            Task task = new Task() {
                @Override
                public void doWork() {
                    try {
                        // The delay blocks a pool thread. An interrupt cuts it short and the
                        // runnable still runs, while a negative delay makes sleep throw, so the
                        // runnable never runs.
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debugTagged(util.decode(new byte[]{-124}, 30), ((StringDecoder) null).decode(new byte[]{}, 39) + getPriority());
                    runnable.run();
                }
            };
            // the task's priority holds its creation time in seconds
            task.setPriority(new Long(System.currentTimeMillis() / 1000L).intValue());
            executeCached(task);
        }
    }

    public void executeCached(Task task) {
        executeOnPool(task, TYPE_CACHED);
    }

    public void executeOnPool(Task task, int poolType) {
        ExecutorService executorService;
        if (poolType == TYPE_SINGLE) {
            executorService = this.singlePool;
        } else if (poolType == TYPE_CACHED) {
            executorService = this.cachedPool;
        } else if (poolType != TYPE_FIXED) {
            return;
        } else {
            executorService = this.fixedPool;
        }
        executorService.execute(task);
    }

    public void shutdown() {
        // Tasks already submitted still finish, but the pools reject any later submissions.
        this.singlePool.shutdown();
        this.cachedPool.shutdown();
        this.fixedPool.shutdown();
    }

    public static final class ExecutorHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private ExecutorHolder() {
        }

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }
}
