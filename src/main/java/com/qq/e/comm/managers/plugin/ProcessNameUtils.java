/*
 * Finds and caches the current process name in the shared volatile processName field, and derives
 * process-specific names from it. Both methods are synchronized on the class. Until
 * getCurrentProcessName or other code has set processName, appendProcessSuffix returns its input
 * unchanged.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.codec.text.ByteDecoder;

import java.util.Iterator;
import java.util.List;

public final class ProcessNameUtils {
    public static volatile String processName;

    /**
     * Returns a null or empty origin as it is. Otherwise it appends a separator, left out when the
     * process name ends with a particular suffix, followed by DigestUtil.digestString of the
     * process name.
     */
    public static synchronized String appendProcessSuffix(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        String endsWith = ProcessNameUtils.processName;
        if (!TextUtils.isEmpty(endsWith)) {
            boolean endsWith2 = endsWith.endsWith(ByteDecoder.decode(new byte[]{}, 221));
            StringBuilder sb = new StringBuilder();
            sb.append(origin);
            sb.append(endsWith2 ? "" : ByteDecoder.decode(new byte[]{}, 225));
            sb.append(DigestUtil.digestString(endsWith));
            return sb.toString();
        }
        return origin;
    }

    /**
     * A non-empty cached name is returned at once. On API 28+ the name comes from
     * Application.getProcessName. Older versions scan the running processes for this pid, skipping
     * entries that throw. A null or empty result is not treated as cached, so the next call looks
     * it up again.
     */
    public static synchronized String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(ProcessNameUtils.processName)) {
            return ProcessNameUtils.processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ProcessNameUtils.processName = Application.getProcessName();
            return ProcessNameUtils.processName;
        }
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> lists = context.getSystemService(ActivityManager.class).getRunningAppProcesses();
        if (lists != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = lists.iterator();
            while (iterator.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo process = iterator.next();
                    if (process.pid == pid) {
                        ProcessNameUtils.processName = process.processName;
                        return ProcessNameUtils.processName;
                    }
                } catch (Exception e2) {
                }
            }
        }
        return null;
    }
}
