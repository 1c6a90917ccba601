/*
 * Queries and acts on the system's process, task and memory state through the ActivityManager.
 * Most methods obtain that service from getActivityManager, which throws when it is missing and is
 * called afresh each time rather than cached. The foreground checks compare running process
 * records with the app's process or package name. bringAppToFront first calls isAppInForeground,
 * then scans up to 100 running tasks for one whose top activity belongs to this package. Memory
 * figures come from MemoryInfo snapshots. The cleanup path lists user-installed packages, asks the
 * system to kill their background processes, and samples available memory before and after.
 */
package app.crash2

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.base.ui.AppContext
import app.core.text.codec.strings.StringDecoder
import com.text.codec.util
import java.lang.reflect.InvocationTargetException

/**
 * 进程管理器
 * 处理进程、任务和内存相关操作
 */
object ProcessManager {
    private val TAG = StringDecoder.decode(byteArrayOf(), 212)

    /**
     * 检查应用是否在前台
     */
    fun isAppInForeground(): Boolean {
        val context = AppContext.getApplication()
        val am = getActivityManager()
        // A null process list from the system is treated the same as not being in the foreground.
        val appProcesses = am.runningAppProcesses ?: return false
        // Compares against the application's default process name, so the check concerns that
        // process entry whichever process makes the call.
        val packageName = context.applicationInfo.processName
        
        for (appProcess in appProcesses) {
            // Only IMPORTANCE_FOREGROUND counts, so a process that is merely visible or running a
            // foreground service gives false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }
    
    /**
     * 应用不在前台时，将应用切换到前台
     */
    fun bringAppToFront(): Boolean {
        // False is returned both when the app is already in front and when no task is found, so
        // callers cannot tell the two apart from the result.
        if (isAppInForeground()) {
            return false
        }
        val context = AppContext.getApplication()
        val packageName = context.packageName ?: return false
        
        val am = getActivityManager()
        
        // 尝试从recent tasks中找到应用并将其置于前台
        val runningTasks = am.getRunningTasks(100)
        // -1 is the "not found" value that is tested before moveTaskToFront is called; it stays -1
        // when no task matches.
        var taskId = -1
        
        // 查找我们应用的taskId，遇到取不到顶部包名的任务时停止查找
        for (task in runningTasks) {
            // The scan stops at the first task that has no top activity, so a matching task listed
            // after such an entry is never reached.
            val topPackageName = task.topActivity?.packageName ?: break
            AppLog2.logError(util.decode(byteArrayOf(), 237), util.decode(byteArrayOf(), 213) + topPackageName)
            if (topPackageName == packageName) {
                // From API 29 the public taskId field is read, and on older releases the id field
                // is read instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    taskId = task.taskId
                } else {
                    @Suppress("DEPRECATION")
                    taskId = task.id
                }
                break
            }
        }
        
        AppLog2.logError(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 17) + taskId)
        // 如果找到匹配的任务，将其置于前台
        if (taskId != -1) {
            // 使用moveTaskToFront
            am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            // True means only that the move was requested; the outcome of moveTaskToFront is not
            // checked.
            return true
        }
        
        return false
    }
    
    /**
     * 将进程置于前台 - 另一种实现方式（不检查是否已在前台）
     */
    fun bringAppTaskToFront(): Boolean {
        // Uses the same task scan as bringAppToFront but skips the foreground check, so it also
        // moves the task when the app is already in front.
        val packageName = AppContext.getApplication().packageName ?: return false
        val am = getActivityManager()
        
        // 尝试从recent tasks中找到应用并将其置于前台
        val runningTasks = am.getRunningTasks(100)
        var taskId = -1
        
        for (task in runningTasks) {
            val topPackageName = task.topActivity?.packageName ?: break
            AppLog2.logError(StringDecoder.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 46) + topPackageName)
            if (topPackageName == packageName) {
                // 使用兼容方式获取taskId
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    task.taskId
                } else {
                    @Suppress("DEPRECATION")
                    task.id
                }
                break
            }
        }
        
        AppLog2.logError(util.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 45) + taskId)
        if (taskId != -1) {
            // 将应用置于前台
            am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }
        
        return false
    }
    
    /**
     * 获取当前进程名
     */
    fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val activityManager = getActivityManager()
        // Returns null when the process list is null or when no entry carries this pid.
        val appProcesses = activityManager.runningAppProcesses ?: return null
        var processName: String? = null
        for (process in appProcesses) {
            // The loop does not break, so if several entries matched, the last one's name would be
            // kept.
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }
    
    /**
     * 获取所有运行中的应用包名
     */
    fun getRunningPackageNames(): List<String> {
        val context = AppContext.getApplication()
        // Looks the service up directly with a nullable result, so a missing ActivityManager gives
        // an empty list instead of the exception that getActivityManager throws.
        val activityManager = context.getSystemService(ActivityManager::class.java) as ActivityManager?
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
        // The LinkedHashSet drops packages that several processes share and keeps first-seen
        // order. For example, two processes that both list one package yield a single entry.
        val packageNames = LinkedHashSet<String>()
        
        for (appProcess in runningProcesses) {
            AppLog2.logError(StringDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 20) + appProcess.processName)
            for (pkg in appProcess.pkgList) {
                AppLog2.logError(util.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 85) + pkg)
                packageNames.add(pkg)
            }
        }
        
        return packageNames.toList()
    }
    
    /**
     * 检查当前进程是否为主进程
     */
    fun isMainProcess(): Boolean {
        val context = AppContext.getApplication()
        val currentProcessName = getCurrentProcessName()
        
        // 如果获取到进程名，检查是否与包名相同
        if (currentProcessName != null) {
            // This is the main process only if its name equals the package name exactly. For
            // example, a process named with a ":remote" suffix gives false.
            return context.packageName == currentProcessName
        }
        
        // 如果无法获取进程名，使用备选方法判断
        return !context.packageName.contains(StringDecoder.decode(byteArrayOf(), 77))
    }
    
    /**
     * 获取内存信息
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val am = getActivityManager()
        val mi = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place, which is why the freshly created
        // MemoryInfo is returned afterwards.
        am.getMemoryInfo(mi)
        return mi
    }
    
    /**
     * 获取内存使用百分比
     */
    fun getMemoryUsagePercent(): Long {
        val memoryInfo = getMemoryInfo()
        val total = memoryInfo.totalMem
        val used = total - memoryInfo.availMem
        // Float division keeps the fraction before scaling. For example, a total of 8000 MB with
        // 2000 MB available gives 6000 / 8000 * 100 = 75. toLong truncates toward zero, and a
        // total of zero gives NaN, which converts to 0.
        return ((used.toFloat() / total.toFloat()) * 100).toLong()
    }
    
    /**
     * 获取ActivityManager服务
     */
    fun getActivityManager(): ActivityManager {
        // Throwing here, instead of returning null, is what lets this method have a non-null
        // return type that callers use without checks.
        val systemService = AppContext.getApplication().getSystemService(ActivityManager::class.java)
            ?: throw NullPointerException(util.decode(byteArrayOf(), 147))
        return systemService
    }
    
    /**
     * 通过反射调用 ActivityManager 的隐藏方法，参数为包名
     */
    private fun invokeHiddenMethod(packageName: String) {
        try {
            val activityManager = getActivityManager()
            // The decoded method name is looked up with a single String parameter on the runtime
            // class only, because getDeclaredMethod does not search superclasses.
            val method = activityManager.javaClass
                .getDeclaredMethod(util.decode(byteArrayOf(), 176), String::class.java)
            method.isAccessible = true
            method.invoke(activityManager, packageName)
        } catch (e: NoSuchMethodException) {
            // Each reflection failure is printed and swallowed, so callers see neither a result
            // nor an error.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
    
    /**
     * 结束指定包名的后台进程
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            val activityManager = getActivityManager()
            // Any exception, such as a SecurityException when the kill permission is missing, is
            // printed and not rethrown.
            activityManager.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户安装的应用列表。
     * 获取用户已安装的软件包列表(不包括系统级应用程序)
     * @return PackageInfo列表
     */
    fun getUserInstalledPackages(): List<PackageInfo>? {
        // 获取PackageManager
        val pm = AppContext.getApplication().packageManager ?: return null
        // 获取所有安装的软件包
        val packages = pm.getInstalledPackages(0)
        val userApps = ArrayList<PackageInfo>()
        // Packages in the stopped state are skipped as well, so apps that were force-stopped or
        // never launched are left out.
        for (pkgInfo in packages) {
            val appInfo = pkgInfo.applicationInfo
            if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0              // 非系统预装
                && (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0      // 非更新过的系统应用
                && (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0     // 非已停止的应用
                && pkgInfo.packageName != AppContext.getApplication().packageName      // 排除当前应用
            ) {
                userApps.add(pkgInfo)
            }
        }
        return userApps
    }

    /**
     * 获取空闲内存大小(单位:MB)
     * @return 当前可用内存(MB)
     */
    private val availableMemory: Float
        get() {
            // 获取ActivityManager
            val am = getActivityManager()
            // 创建MemoryInfo对象
            val mi = ActivityManager.MemoryInfo()
            // 获取内存信息
            am.getMemoryInfo(mi)
            // 转换为MB并返回
            return mi.availMem / (1024 * 1024f)
        }

    /**
     * 清理所有第三方应用
     * @return 处理的应用数量，无法获取应用列表或出错时返回3
     */
    fun killAllBackgroundProcesses(): Int {
        return try {
            // 获取ActivityManager和应用列表
            val activityManager = getActivityManager()
            // This return exits the whole function with 3, not just the try expression.
            val installedPackages = getUserInstalledPackages() ?: return 3

            // 遍历所有包并杀死进程
            for (pkgInfo in installedPackages) {
                // Each call only asks the system to end that package's background processes, and
                // packages with nothing running are passed over without error.
                activityManager.killBackgroundProcesses(pkgInfo.packageName)
            }
            // The count is the number of packages in the list, not the number of processes
            // actually ended.
            installedPackages.size
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * 获取清理前后可用内存的差值(单位:MB)
     * @return 清理前可用内存减去清理后可用内存(MB)
     */
    @Suppress("unused")
    fun getFreedMemory(): Float {
        // 获取清理前的可用内存
        val before = availableMemory
        // 执行清理操作
        killAllBackgroundProcesses()
        // 计算清理前后可用内存的差值
        return before - availableMemory
    }

    /**
     * 获取被清理的内存比例
     * 用于提示用户清理效果
     */
    @Suppress("unused")
    fun getFreedMemoryRatio(): Float {
        // 获取清理前的可用内存
        val before = availableMemory
        // 执行清理操作
        killAllBackgroundProcesses()
        // 可用内存增量相对清理前可用内存的比例
        return (availableMemory - before) / before
    }
}
