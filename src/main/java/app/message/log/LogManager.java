/*
 * Central log entry point: each call goes to an optional caller-supplied printer and then to this
 * manager's logcat printer, which receives long messages in pieces. The singleton is created
 * lazily with double-checked locking on a volatile field. setForceLog and setTagWhitelist
 * configure the logcat side.
 */
package app.message.log;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {
    private static volatile LogManager instance = null;
    private static ReentrantLock lock = new ReentrantLock();
    private LogcatPrinter defaultPrinter = new LogcatPrinter();
    private LogPrinter printer;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public void setForceLog(boolean forceLog) {
        LogcatPrinter logcatPrinter = this.defaultPrinter;
        if (logcatPrinter != null) {
            logcatPrinter.setForceLog(forceLog);
        }
    }

    public void setTagWhitelist(List<String> list) {
        LogcatPrinter.setTagWhitelist(list);
    }

    /**
     * Returns null for a null array or a length below one, and the whole array decoded when length
     * reaches its size. Otherwise it decodes the first length bytes and drops the last character,
     * e.g. "hello" with length 3 gives "he".
     */
    public String bytesToString(byte[] bytes, int length) {
        if (bytes == null || length < 1) {
            return null;
        }
        if (length >= bytes.length) {
            return new String(bytes);
        }
        String str = new String(Arrays.copyOf(bytes, length));
        return str.substring(0, str.length() - 1);
    }

    public void setPrinter(LogPrinter printer) {
        this.printer = printer;
    }

    public void log(int priority, String tag, String msg, Throwable tr) {
        // The custom printer sees every call, even one with an empty message, which the logcat
        // branch skips.
        LogPrinter printer = this.printer;
        if (printer != null) {
            printer.println(priority, tag, msg, tr);
        }
        LogcatPrinter logcatPrinter = this.defaultPrinter;
        if (logcatPrinter != null && !TextUtils.isEmpty(msg)) {
            // long messages are split into chunks of 3000 characters
            int length = msg.length() / 3000;
            // Each piece is 3000 characters except the last, which takes the whole remainder: 7500
            // characters give pieces of 3000 and 4500, while 2999 characters go out as one call.
            if (length >= 1) {
                int chunkIndex = 0;
                while (chunkIndex < length) {
                    String chunk = chunkIndex == length - 1 ? msg.substring(3000 * chunkIndex) : msg.substring(chunkIndex * 3000, (chunkIndex + 1) * 3000);
                    this.defaultPrinter.println(priority, tag, chunk, tr);
                    chunkIndex++;
                }
                return;
            }
            this.defaultPrinter.println(priority, tag, msg, tr);
        }
    }
}
