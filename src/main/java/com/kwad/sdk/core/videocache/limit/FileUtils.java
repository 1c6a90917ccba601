/*
 * File helpers for the cache directory. They create the directory, list its files oldest first and
 * refresh a file's modification time so that it counts as just used. touch first asks the file
 * system to set the time. If that is refused, it forces an update by rewriting the last byte, or
 * for an empty file by deleting and recreating it.
 */
package com.kwad.sdk.core.videocache.limit;

import com.codec.strings.util;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import protect.strings.runtime.cipher.core.StringDecoder;

public final class FileUtils {
  /**
   * A missing directory is created with any parents; a path that exists but is not a directory is
   * an error.
   */
  public static void ensureDirectory(File file) throws IOException {
    if (!file.exists()) {
      if (!file.mkdirs()) {
        throw new IOException(String.format(StringDecoder.decode(new byte[]{}, 206),
                                            new Object[] {file.getAbsolutePath()}));
      }
    } else if (!file.isDirectory()) {
      throw new IOException(new StringBuilder(util.decode(new byte[]{}, 201))
          .append(file)
          .append(StringDecoder.decode(new byte[]{}, 156)).toString());
    }
  }

  public static List<File> listFilesSorted(File file) {
    List linkedList = new LinkedList();
    File[] listFiles = file.listFiles();
    // listFiles returns null when the path is not a readable directory, and the empty list is
    // returned in that case.
    if (listFiles != null) {
      linkedList = Arrays.asList(listFiles);
      // Sorted by ascending modification time: a file stamped 5 comes before one stamped 9.
      Collections.sort(linkedList, new LastModifiedComparator((byte) 0));
    }
    return linkedList;
  }

  public static void touch(File file) throws IOException {
    // A missing file is left alone without error.
    if (file.exists()) {
      long currentTimeMillis = System.currentTimeMillis();
      if (!file.setLastModified(currentTimeMillis)) {
        rewriteLastByte(file);
        // The warning is only logged; touch still returns normally.
        if (file.lastModified() < currentTimeMillis) {
          LogManager.warn(StringDecoder.decode(new byte[]{}, 63),
                          String.format(util.decode(new byte[]{}, 47),
                                        new Object[] {new Date(file.lastModified()),
                                                      file.getAbsolutePath()}));
        }
      }
    }
  }

  /** 重写最后一个字节以更新文件修改时间 */
  private static void rewriteLastByte(File file) throws IOException {
    long length = file.length();
    // A zero-length file has no last byte to rewrite, so it is recreated, which gives it a fresh
    // time.
    if (length == 0) {
      recreateFile(file);
      return;
    }
    RandomAccessFile randomAccessFile = null;
    try {
      randomAccessFile = new RandomAccessFile(file, util.decode(new byte[]{}, 127));
      long j = length - 1;
      randomAccessFile.seek(j);
      byte readByte = randomAccessFile.readByte();
      randomAccessFile.seek(j);
      randomAccessFile.write(readByte);
    } catch (IOException e) {
      LogManager.printStackTraceOnly(e);
    } finally {
      IoUtils.closeQuietly(randomAccessFile);
    }
  }

  private static void recreateFile(File file) throws IOException {
    if (!file.delete() || !file.createNewFile()) {
      throw new IOException(new StringBuilder(util.decode(new byte[]{}, 10)).append(file).toString());
    }
  }

  public static final class LastModifiedComparator implements Comparator {
    private LastModifiedComparator() {}

    private int compareByModified(File file, File file2) {
      return compareLong(file.lastModified(), file2.lastModified());
    }

    @Override
    public final int compare(Object obj, Object obj2) {
      return compareByModified((File) obj, (File) obj2);
    }

    public LastModifiedComparator(byte b) {
      this();
    }

    /**
     * Gives -1, 0 or 1, so the comparator's result depends only on order.
     */
    private static int compareLong(long first, long second) {
      if (first < second) {
        return -1;
      }
      return first == second ? 0 : 1;
    }
  }
}
