/*
 * Keeps one disk cache in the app's cache directory, opened on demand, and runs every URL or
 * caller key through CacheKeyUtils.toKey before storing, looking up, writing or removing. Each
 * public method first calls initAndCheck, which tries to open the cache with the context from
 * AppInfoService and makes the method return false, null or nothing while it stays unopened.
 * delete drops the cache so the next call opens a new one.
 */
package com.kwad.sdk.core.diskcache.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kit.strings.util;
import com.kwad.sdk.core.diskcache.reader.DiskCache;
import com.kwad.sdk.core.network.download.ProxyDownloader.DownloadResult;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.utils.ArgumentChecker;
import com.kwad.sdk.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public final class DiskCacheManager {
   /**
    * Null until init succeeds and again after delete; every method reaches it only after
    * initAndCheck.
    */
   private DiskCache diskCache;

   private DiskCacheManager() {
   }

   public DiskCacheManager(byte unused) {
      this();
   }

   public static DiskCacheManager getInstance() {
      return DiskCacheManager.Holder.INSTANCE;
   }

   // true when the cache could not be opened
   private boolean initAndCheck() {
      this.init(ServiceProvider.get(AppInfoService.class).getContext());
      return this.diskCache == null;
   }

   @Nullable
   private File getRawFile(String key) {
      // Takes an already converted key, so callers must run toKey first.
      return !this.initAndCheck() && !TextUtils.isEmpty(key) ? CacheOperations.getFile(this.diskCache, key) : null;
   }

   private synchronized void init(Context context) {
      // Checking inside the lock means concurrent first calls open the cache once; an open that
      // throws leaves the field null, so the next call retries.
      if (this.diskCache == null && context != null) {
         try {
            this.diskCache = DiskCache.open(StorageUtils.getCacheDir(context), 1, 1, 209715200L);
         } catch (Throwable e) {
         }
      }
   }

   public final boolean putAndVerify(String url, DownloadResult result) {
      if (!this.initAndCheck() && !TextUtils.isEmpty(url)) {
         String key = CacheKeyUtils.toKey(url);
         // Reports success only if the entry was stored and a file for the same key exists
         // afterwards.
         if (CacheOperations.putEntry(this.diskCache, url, key, result)) {
            File file = this.getRawFile(key);
            if (file != null && file.exists()) {
               return true;
            }
         }
      }

      return false;
   }

   public final boolean putAndVerifyWithKey(String url, @NonNull String key, DownloadResult result) {
      if (!this.initAndCheck() && !TextUtils.isEmpty(url)) {
         // The key comes from the caller's string, not from url, so getFile(url) finds this entry
         // only when both convert to the same key.
         key = CacheKeyUtils.toKey(key);
         if (CacheOperations.putEntry(this.diskCache, url, key, result)) {
            File file = this.getRawFile(key);
            if (file != null && file.exists()) {
               return true;
            }
         }
      }

      return false;
   }

   @Nullable
   public final File getFile(String url) {
      return !this.initAndCheck() && !TextUtils.isEmpty(url) ? this.getRawFile(CacheKeyUtils.toKey(url)) : null;
   }

   public final void delete() {
      if (!this.initAndCheck()) {
         try {
            this.diskCache.delete();
         } catch (IOException e) {
         }
         // Cleared even if delete throws, so the next call reopens the cache.
         this.diskCache = null;
      }
   }

   public final void writeEntry(String url) {
      if (!this.initAndCheck() && !TextUtils.isEmpty(url)) {
         String key = CacheKeyUtils.toKey(url);
         CacheOperations.writeEntry(this.diskCache, url, key);
      }
   }

   public final boolean remove(String url) {
      if (this.initAndCheck()) {
         return false;
      } else {
         try {
            ArgumentChecker.check(url, util.decode(new byte[0], 107));
            String key = CacheKeyUtils.toKey(url);
            return this.diskCache.remove(key);
         } catch (IOException e) {
            return false;
         }
      }
   }

   public static final class Holder {
      public static final DiskCacheManager INSTANCE;

      static {
         INSTANCE = new DiskCacheManager();
      }
   }
}
