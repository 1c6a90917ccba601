/*
 * Deletes stale files from a folder under the app's data directory, away from the caller's thread.
 * scheduleCleanup captures the current time and runs the deletion pass ten seconds later on the
 * single shared instance from InstanceHolder. The pass keeps the newest matching files and any
 * file written after the captured time.
 */
package com.kwad.components.core.clean;

import android.content.Context;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.TaskExecutor;
import com.text.decode.Strings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class CacheCleaner {
    public CacheCleaner(byte b) {
        this();
    }

    private CacheCleaner() {
    }

    private static File getCacheFile(Context context) {
        return new File(context.getApplicationInfo().dataDir, Strings.decode(new byte[]{}, 73));
    }

    public static void cleanExpiredFiles(CacheCleaner cleaner, Context context, long startTime) {
        cleaner.deleteExpiredFiles(context, startTime);
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The time is taken here rather than when the task runs, so files written during the
     * ten-second delay survive. Any throw from the pass is logged and dropped.
     */
    public final void scheduleCleanup(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.cleanExpiredFiles(CacheCleaner.this, context, currentTimeMillis);
                } catch (Throwable throwable) {
                    LogManager.printStackTraceOnly(throwable);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }

    private void deleteExpiredFiles(Context context, final long startTime) {
        File[] listFiles = getCacheFile(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(Strings.decode(new byte[]{}, 53)) && name.endsWith(Strings.decode(new byte[]{}, 12));
            }
        });
        // listFiles returns null when the folder is missing or cannot be read. Both that case and
        // having no matches end the pass without deleting anything.
        if (listFiles == null || listFiles.length <= 0) {
            return;
        }
        long newestModified = 0;
        for (File file : listFiles) {
            newestModified = Math.max(newestModified, file.lastModified());
        }
        // Only the newest files (and none newer than the start time) are kept
        long min = Math.min(startTime, newestModified);
        // Example: files modified at 100, 200 and 300 with startTime 250 give min 250, so 100 and
        // 200 are deleted. With startTime 400, min becomes 300 and the same two go, while 300
        // stays because the test is strict.
        for (File file : listFiles) {
            if (file.exists() && file.lastModified() < min) {
                file.delete();
            }
        }
    }

    public static final class InstanceHolder {
        private static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }
}
