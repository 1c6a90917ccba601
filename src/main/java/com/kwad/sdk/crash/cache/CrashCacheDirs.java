/*
 * Works out where crash data is cached on disk: a root directory taken from a custom path or from
 * the app's data area, plus three fixed subdirectories under it. init stores a context and the
 * custom path in static fields, and getRootDir reads them on every call, so init should run before
 * the first lookup. Without init, the root falls back to a context from ServiceProvider or from
 * reflection.
 */
package com.kwad.sdk.crash.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.vendor.strings.StringUtil;

import java.io.File;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

/**
 * 崩溃信息本地缓存文件路径
 */
public final class CrashCacheDirs {

    /**
     * 允许外部指定路径
     */
    private static String customDir;
    /**
     * Set by init; used before ServiceProvider's context when the default root is resolved.
     */
    private static Context cachedContext;

    /**
     * 崩溃信息根路径
     */
    public static File getRootDir() {
        File rootFile = null;
        if (!TextUtils.isEmpty(customDir)) {
            rootFile = new File(customDir);
        } else {
            Context context = cachedContext != null ? cachedContext : ServiceProvider.getContext();

            if (context == null) {
                try {
                    context = ReflectUtils.getContext();
                } catch (Throwable ignored) {
                }
            }
            if (context != null) {
                rootFile = new File(getDataDir(context), StringUtil.decode(new byte[]{}, 83));
            }
        }
        // mkdir creates only the last path element, so the parent must already exist. When there
        // is neither a custom path nor a context, null is returned.
        if (rootFile != null && !rootFile.exists()) {
            rootFile.mkdir();
        }
        return rootFile;
    }

    public static File getFirstSubDir() {
        // The subdirectory is not created here; callers can pass the result to ensureDirectory.
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 252));
    }

    public static File getSecondSubDir() {
        return new File(getRootDir(), StringUtil.decode(new byte[]{}, 219));
    }

    public static File getThirdSubDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 223));
    }

    private static File getDataDir(Context context) {
        // On Q and later, the external files directory is used. From N, the internal data
        // directory is used if it is non-null. Older releases, or a null data dir, fall through to
        // paths built from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File dataDir = context.getDataDir();
            if (dataDir != null) {
                return dataDir;
            }
        }
        File androidPath = new File(Environment.getDataDirectory().getPath() +
                StringDecoder.decode(new byte[]{}, 18) + context.getPackageName());
        if (androidPath.exists()) {
            return androidPath;
        }
        File dataPath = new File(StringUtil.decode(new byte[]{}, 146) + context.getPackageName());
        return dataPath;
    }


    public static void init(@NonNull Context context, @Nullable String dir) {
        cachedContext = context;
        customDir = dir;
        // A null or empty argument is replaced by a value read through FileUtils. If that is also
        // empty, the default root stays in use.
        if (TextUtils.isEmpty(customDir)) {
            customDir = FileUtils.getString(context, StringUtil.decode(new byte[]{}, 184));
        }
    }

    public static boolean ensureDirectory(File dir) {
        if (dir != null) {
            // mkdirs also creates missing parents; true means the directory exists afterwards.
            return dir.exists() || dir.mkdirs();
        }
        return false;
    }
}
