/*
 * Keeps a cache directory within a limit that subclasses define through isWithinLimit.
 * scheduleTrim queues a TouchTask on the shared cache executor. The task marks the file as just
 * used, lists its directory oldest first and deletes from the oldest while the limit check fails.
 */
package com.kwad.sdk.core.videocache.limit;

import com.codec.strings.util;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import protect.strings.runtime.cipher.core.StringDecoder;

public abstract class CacheCleaner implements CacheListener {
  private final ExecutorService executor = GlobalThreadPools.getCacheExecutor();

  /**
   * Receives the directory's current total byte count; false makes trimCache delete the next file
   * in the list.
   */
  public abstract boolean isWithinLimit(long j);

  private void trimCache(List<File> list) {
    long totalLength = totalLength(list);
    list.size();
    for (File file : list) {
      // The list is oldest first. With sizes 60, 50 and 30 and a 100-byte limit, the 60-byte file
      // goes, and the total of 80 stops further deletes.
      if (!isWithinLimit(totalLength)) {
        long length = file.length();
        // An undeletable file is logged, and its size stays in the total.
        if (file.delete()) {
          totalLength -= length;
          continue;
        }
        LogManager.error(StringDecoder.decode(new byte[]{}, 111), new StringBuilder(
            util.decode(new byte[]{}, 164))
            .append(file)
            .append(util.decode(new byte[]{}, 154)).toString());
      }
    }
  }

  private static long totalLength(List<File> list) {
    long j = 0;
    for (File file : list) {
      j += file.length();
    }
    return j;
  }

  public static void touchFile(CacheCleaner cacheCleaner, File file) throws IOException {
    cacheCleaner.touchAndTrim(file);
  }

  private void touchAndTrim(File file) throws IOException {
    FileUtils.touch(file);
    trimCache(FileUtils.listFilesSorted(file.getParentFile()));
  }

  @Override
  public final void scheduleTrim(File file) {
    this.executor.submit(new TouchTask(file));
  }

  public final class TouchTask implements Callable {
    private final File file;

    public TouchTask(File file) {
      this.file = file;
    }

    private Void runTouch() throws IOException {
      CacheCleaner.touchFile(CacheCleaner.this, this.file);
      return null;
    }

    @Override
    public final Object call() throws IOException {
      return runTouch();
    }
  }
}
