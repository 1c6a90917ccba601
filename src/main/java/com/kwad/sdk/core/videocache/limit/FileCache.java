/*
 * Stores one downloaded resource in a file through a single RandomAccessFile, reached under the
 * instance lock by every public method. A missing target is replaced by a sibling whose name has
 * an added suffix. The cache counts as incomplete while the current name ends with the suffix that
 * isTempFile tests. Data is only appended until complete() closes the file, renames it by dropping
 * the last nine characters of its name and reopens it. Each close and each successful rename also
 * asks the listener to trim the cache directory.
 */
package com.kwad.sdk.core.videocache.limit;

import com.codec.strings.util;
import com.kwad.sdk.core.videocache.ProxyCache;
import com.kwad.sdk.core.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import protect.strings.runtime.cipher.core.StringDecoder;

public final class FileCache implements ProxyCache {
  /**
   * Receives the file on every close and after a successful rename, so its directory can be
   * trimmed.
   */
  private final CacheListener listener;
  /**
   * Replaced by the renamed file in complete(), so isCompleted reads the state from this name.
   */
  public File file;
  private RandomAccessFile randomAccessFile;

  public FileCache(File file, CacheListener cacheListener) throws ProxyCacheException {
    try {
      // A null listener fails here with NullPointerException, which the IOException handler below
      // does not catch.
      if (cacheListener == null) {
        throw new NullPointerException();
      }
      this.listener = cacheListener;
      FileUtils.ensureDirectory(file.getParentFile());
      boolean exists = file.exists();
      // An existing file is reused as it stands; otherwise writes go to the suffixed sibling. The
      // two branches open the file with different modes.
      this.file = exists ? file
          : new File(file.getParentFile(), file.getName() + util.decode(new byte[]{}, 129));
      this.randomAccessFile = new RandomAccessFile(this.file,
          exists ? util.decode(new byte[]{}, 229) : StringDecoder.decode(new byte[]{}, 160));
    } catch (IOException e) {
      throw new ProxyCacheException(new StringBuilder(
          util.decode(new byte[]{}, 23))
          .append(file)
          .append(
              StringDecoder.decode(new byte[]{}, 214)).toString(), e);
    }
  }

  private static boolean isTempFile(File file) {
    return file.getName().endsWith(util.decode(new byte[]{}, 202));
  }

  @Override
  public final synchronized long getLength() throws ProxyCacheException {
    long length;
    try {
      length = this.randomAccessFile.length();
    } catch (IOException e) {
      throw new ProxyCacheException(new StringBuilder(
          util.decode(new byte[]{}, 200))
          .append(this.file)
          .toString(), e);
    }
    return (int) length;
  }

  @Override
  public final synchronized int readAt(byte[] bArr, long j, int i) throws ProxyCacheException {
    try {
      this.randomAccessFile.seek(j);
      // Returns the count read, which can be below i, or -1 when j is at or past the end of the
      // file.
      return this.randomAccessFile.read(bArr, 0, i);
    } catch (IOException e) {
      throw new ProxyCacheException(String.format(
          util.decode(new byte[]{}, 143),
          Integer.valueOf(i),
          Long.valueOf(j),
          Long.valueOf(getLength()),
          Integer.valueOf(bArr.length)), e);
    }
  }

  @Override
  public final synchronized void close() throws ProxyCacheException {
    try {
      this.randomAccessFile.close();
      this.listener.scheduleTrim(this.file);
    } catch (IOException e) {
      throw new ProxyCacheException(new StringBuilder(
          util.decode(new byte[]{}, 0))
          .append(this.file).toString(), e);
    }
  }

  @Override
  public final synchronized void complete() throws ProxyCacheException {
    // An already completed cache is left unchanged.
    if (!isCompleted()) {
      close();
      // Drops the last nine characters of the current name to form the final name in the same
      // directory.
      String substring = this.file.getName().substring(0, this.file.getName().length() - 9);
      File file = new File(this.file.getParentFile(), substring);
      // If the rename fails, the handle stays closed and file still names the old path when the
      // exception is thrown.
      if (this.file.renameTo(file)) {
        this.file = file;
        try {
          this.randomAccessFile = new RandomAccessFile(this.file, StringDecoder.decode(new byte[]{}, 224));
          this.listener.scheduleTrim(this.file);
        } catch (IOException e) {
          throw new ProxyCacheException(new StringBuilder(
              util.decode(new byte[]{}, 176))
              .append(this.file)
              .append(
                  StringDecoder.decode(new byte[]{}, 54)).toString(), e);
        }
      } else {
        throw new ProxyCacheException(new StringBuilder(
            StringDecoder.decode(new byte[]{}, 37))
            .append(this.file)
            .append(
                util.decode(new byte[]{}, 235))
            .append(file)
            .append(
                util.decode(new byte[]{}, 46)).toString());
      }
    }
  }

  @Override
  public final synchronized boolean isCompleted() {
    return !isTempFile(this.file);
  }

  @Override
  public final synchronized void append(byte[] bArr, int i) throws ProxyCacheException {
    try {
      if (isCompleted()) {
        throw new ProxyCacheException(new StringBuilder(
            util.decode(new byte[]{}, 145))
            .append(this.file)
            .append(
                util.decode(new byte[]{}, 80)).toString());
      }
      // Seeking to the current length makes every write an append, whatever position an earlier
      // readAt left.
      this.randomAccessFile.seek(getLength());
      this.randomAccessFile.write(bArr, 0, i);
    } catch (IOException e) {
      throw new ProxyCacheException(String.format(
          util.decode(new byte[]{}, 63),
          Integer.valueOf(i),
          this.randomAccessFile,
          1024), e);
    }
  }
}
