/*
 * Writes log lines to Android logcat under a fixed tag prefix. A line is dropped only when its tag
 * is not whitelisted, forcing is off, and neither the global tag nor the line's tag is loggable.
 * When the global tag is loggable, each message is prefixed with the calling class, method and
 * line number.
 */
package app.message.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.k.y.util;

import java.util.HashMap;
import java.util.List;

import app.encoding.StringDecoder;

public class LogcatPrinter implements LogPrinter {
    /**
     * Shared by all instances and used as a set: only keys matter, and setTagWhitelist only adds,
     * so entries are never removed.
     */
    private static HashMap<String, String> tagWhitelist = new HashMap<>();
    /**
     * 是否强制打印，如果是false，则按照globalTag和tag来判断是否需要打印
     */
    private boolean forceLog = true;
    /**
     * 日志tag前缀
     */
    private String tagPrefix = StringDecoder.decode(new byte[]{}, 120);
    /**
     * 全局tag，当forceLog为false,并且tag判断的时候有用
     */
    private String globalTag = StringDecoder.decode(new byte[]{}, 76);
    public static void setTagWhitelist(List<String> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                tagWhitelist.put(list.get(i), "");
            }
        }
    }

    @Override
    public void println(int priority, String tag, String msg, Throwable tr) {
        String actualTag = tag;
        String actualMsg = msg;
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // On API 25 and lower Log.isLoggable rejects tags longer than 23 characters, so such tags
        // are swapped for a fixed one before the checks below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23) {
            actualTag = util.decode(new byte[]{}, 7);
        }
        boolean isLoggableG = Log.isLoggable(this.globalTag, priority);
        boolean isLoggableT = Log.isLoggable(actualTag, priority);
        HashMap<String, String> hashMap = tagWhitelist;
        if (hashMap != null && !hashMap.containsKey(actualTag) && !this.forceLog && !isLoggableG && !isLoggableT) {
            return;
        }
        if (isLoggableG) {
            // Takes the frame a fixed five levels up the current stack, so the reported caller is
            // right only while the call chain into this method keeps that depth.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            actualMsg = className.substring(className.lastIndexOf(StringDecoder.decode(new byte[]{}, 193)) + 1) + util.decode(new byte[]{}, 189)
                    + methodName + util.decode(new byte[]{}, 236) + stackTraceElement.getLineNumber()
                    + util.decode(new byte[]{}, 221) + actualMsg;
        }
        String fullTag = this.tagPrefix + actualTag;
        // The values 2 to 6 are the android.util.Log priorities VERBOSE to ERROR; any other value
        // is logged at info level without the throwable.
        if (priority == 2) {
            Log.v(fullTag, actualMsg, tr);
        } else if (priority == 3) {
            Log.d(fullTag, actualMsg, tr);
        } else if (priority == 4) {
            Log.i(fullTag, actualMsg, tr);
        } else if (priority == 5) {
            Log.w(fullTag, actualMsg, tr);
        } else if (priority != 6) {
            Log.i(fullTag, actualMsg);
        } else {
            Log.e(fullTag, actualMsg, tr);
        }
    }

    public void setForceLog(boolean forceLog) {
        this.forceLog = forceLog;
    }
}
