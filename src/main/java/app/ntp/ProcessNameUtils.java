/*
 * Finds the current process name by trying three sources in turn: a reflective call, a file read,
 * then the running-process list from ActivityManager. Each source returns an empty string on
 * failure so the next can be tried. isMainProcess compares the result with the package name, and
 * getProcessNameByPid does the list lookup for any pid.
 */
package app.ntp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.core.util.text.codec.TextDecoder;

import com.s.g.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessNameUtils {
    private ProcessNameUtils() {
    }

    /**
     * Matches this process's pid against the running-process list; empty when the list is null or
     * has no entry for the pid.
     */
    private static String findCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processInfos == null) return "";

        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return "";
    }

    /**
     * Returns the file's bytes up to the first NUL, end of file (read returns -1), or 256 bytes,
     * decoded with the charset named by a decoded string; any error gives an empty string.
     */
    private static String readCmdlineProcessName() {
        String filePath = StringDecoder.decode(new byte[]{}, 72);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[256];
            int length = 0;
            int ch;
            // read up to the first NUL byte or the end of the buffer
            while ((ch = inputStream.read()) > 0 && length < buffer.length) {
                buffer[length++] = (byte) ch;
            }
            if (length > 0) {
                return new String(buffer, 0, length, TextDecoder.decode(new byte[]{}, 248));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Each later source runs only when the earlier one returned empty; the final result may still
     * be empty.
     */
    public static String getProcessName(Context context) {
        String processName = getProcessNameReflective(context);
        if (processName.isEmpty()) {
            processName = readCmdlineProcessName();
            if (processName.isEmpty()) {
                processName = findCurrentProcessName(context);
            }
        }
        return processName;
    }

    /**
     * Loads a class by name without initializing it and invokes a no-argument static method
     * reflectively; a null or non-String result, or any throwable, gives an empty string.
     */
    private static String getProcessNameReflective(Context context) {
        try {
            Class<?> activityThread = Class.forName(TextDecoder.decode(new byte[]{}, 56), false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 200));
            method.setAccessible(true);
            Object returnObj = method.invoke(null);
            if (returnObj instanceof String) {
                return (String) returnObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // True only for an exact match, so a process whose name adds a suffix to the package name
        // gives false.
        return packageName.equals(processName) && processName.length() > 0;
    }

    /**
     * Same lookup as findCurrentProcessName but for any pid; empty when no running process has it.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        List<ActivityManager.RunningAppProcessInfo> processInfos = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (processInfos == null) return "";

        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
}
