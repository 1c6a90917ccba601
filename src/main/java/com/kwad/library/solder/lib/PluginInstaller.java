/*
 * Installs plugin files into a private app directory laid out as plugin dir/id/version/file
 * suffix, and answers the VersionStore lookups over that layout. install works out the target path
 * and reuses an existing file there when it passes verifyFile and no forced update is set.
 * Otherwise it checks the downloaded file named by plugin.getPluginName() and moves it into place,
 * falling back to a free-space check and a copy. verifyFile is shared by install and isPluginValid
 * and removes any file whose MD5 differs. Cache files go to the app cache directory, not the
 * plugin directory.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.text.ByteDecoder;
import com.kwad.library.solder.lib.plugin.VersionStore;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.utils.HashUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

public final class PluginInstaller implements VersionStore {
    private final Context mContext;
    private final PluginConfig config;
    private final File pluginDir;
    private final File cacheDir;
    
    public PluginInstaller(final Context context, final PluginConfig config) {
        // Keeps the application context, so the installer does not hold on to a shorter-lived
        // context passed by the caller; getDir creates the named private directory when it is
        // absent.
        this.mContext = context.getApplicationContext();
        this.config = config;
        this.pluginDir = this.mContext.getDir(config.getDirName(), Context.MODE_PRIVATE);
        this.cacheDir = this.mContext.getCacheDir();
    }
    
    /**
     * Yields a version directory: id "a" and version "2" give plugin dir/a/2, which is the parent
     * of getInstallFilePath("a", "2").
     */
    private String buildPath(final String s, final String s2) {
        return this.getPluginDirPath() + File.separator + s + File.separator + s2;
    }
    
    @Nullable
    private String getInstalledPath(final Plugin plugin) {
        return this.getInstallFilePath(plugin.getId(), plugin.getVersion());
    }
    
    private static void delete(final String s) {
        FileUtils.delete(s);
    }
    
    // Checks that the file exists and, when an MD5 is given, that it matches; a mismatching file is deleted.
    private boolean verifyFile(final String str, final String s, final boolean b) {
        if (!FileUtils.isFileExist(str)) {
            return false;
        }
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        // On a checksum mismatch the file is deleted. A bad installed copy is therefore gone
        // before install writes it again, and a bad source file is gone once install throws 3003.
        if (!TextUtils.equals(s, Md5Utils.getFileMd5(str))) {
            new StringBuilder(ByteDecoder.decode(new byte[] {}, 248)).append(s).append(ByteDecoder.decode(new byte[] {}, 165)).append(str);
            delete(str);
            return false;
        }
        return true;
    }
    
    private String getPluginDirPath() {
        return this.pluginDir.getAbsolutePath();
    }
    
    @Override
    public final void deleteVersion(final String s, final String s2) {
        final File file = new File(this.buildPath(s, s2));
        if (!file.exists()) {
            return;
        }
        // Removes the whole version directory, including the installed file and anything else
        // stored beside it.
        FileUtils.deleteRecursively(file);
    }
    
    @Override
    public final String getInstallFilePath(final String str, final String str2) {
        return this.getPluginDirPath() + File.separator + str + File.separator + str2 + File.separator + this.config.getFileSuffix();
    }
    
    @Override
    public final String install(final Plugin plugin) throws PluginError.InstallError {
        final String installedPath = this.getInstalledPath(plugin);
        if (TextUtils.isEmpty(installedPath)) {
            throw new PluginError.InstallError(ByteDecoder.decode(new byte[] {}, 54), 3006);
        }
        new StringBuilder(ByteDecoder.decode(new byte[] {}, 54)).append(plugin.getId()).append(StringDecoder.decode(new byte[] {}, 32)).append(installedPath);
        final File file = new File(installedPath);
        // An existing target is reused only when forced update is off and it passes verifyFile,
        // with getSourcePath() as the expected MD5; an empty value skips the hash check, so the
        // file only has to exist.
        if (file.exists() && !this.config.isForceUpdate() && this.verifyFile(file.getAbsolutePath(), plugin.getSourcePath(), true)) {
            return installedPath;
        }
        final String pluginName = plugin.getPluginName();
        new StringBuilder(ByteDecoder.decode(new byte[] {}, 164)).append(plugin.getId()).append(ByteDecoder.decode(new byte[] {}, 168)).append(pluginName);
        // The plugin name is used as the path of the downloaded source file.
        final File file2 = new File(pluginName);
        if (!file2.exists()) {
            throw new PluginError.InstallError(StringDecoder.decode(new byte[] {}, 230), 3001);
        }
        new StringBuilder(ByteDecoder.decode(new byte[] {}, 171)).append(plugin.getId());
        if (!this.verifyFile(pluginName, plugin.getSourcePath(), true)) {
            new StringBuilder(StringDecoder.decode(new byte[] {}, 167)).append(plugin.getSourcePath()).append(ByteDecoder.decode(new byte[] {}, 117)).append(pluginName);
            throw new PluginError.InstallError(new StringBuilder(ByteDecoder.decode(new byte[] {}, 93)).append(plugin.getSourcePath()).append(StringDecoder.decode(new byte[] {}, 243)).append(pluginName).toString(), 3003);
        }
        // A rename is tried first because it moves the file without copying; when it fails, for
        // example across file systems, the copy path below runs.
        if (file2.renameTo(file)) {
            new StringBuilder(ByteDecoder.decode(new byte[] {}, 244)).append(plugin.getId());
            return installedPath;
        }
        try {
            // Space is checked only before a copy, which writes a second full copy of the file; a
            // failure here maps to error 3005.
            this.checkFreeSpace();
        }
        catch (Throwable t) {
            SolderLog.e(StringDecoder.decode(new byte[] {}, 150), t);
            throw new PluginError.InstallError(t, 3005);
        }
        try {
            FileUtils.copyFile(file2, file);
            // The source is deleted only after a successful copy, so a failed copy leaves it in
            // place and throws 3004.
            FileUtils.deleteRecursively(file2);
            return installedPath;
        }
        catch (Throwable t2) {
            SolderLog.e(ByteDecoder.decode(new byte[] {}, 242), t2);
            throw new PluginError.InstallError(t2, 3004);
        }
    }
    
    @Override
    public final void deleteFileByName(final String s) {
        final File file = new File(this.getFilePath(s));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteRecursively(file);
    }
    
    @Override
    public final String getFilePath(@NonNull final String str) {
        return this.getPluginDirPath() + File.separator + str;
    }
    
    @Override
    public final File createCacheFile(final String s, final boolean b) throws IOException {
        File file = null;
        if (s == null) {
            return null;
        }
        final String md5 = HashUtils.getMD5(s);
        if (md5 == null) {
            return null;
        }
        // With b set the name is stable: the same key always maps to its md5 plus the cache
        // suffix, and an existing file is returned as is. If createNewFile returns false, the
        // result is null.
        if (b) {
            final StringBuilder sb = new StringBuilder();
            sb.append(md5);
            if (this.config.getCacheSuffix() != null) {
                sb.append(this.config.getCacheSuffix());
            }
            final File file2 = new File(this.cacheDir, sb.toString());
            if (file2.exists() || file2.createNewFile()) {
                return file2;
            }
            return file;
        }
        else {
            // Otherwise each call makes a new file, with the timestamp in the prefix; a null cache
            // suffix makes createTempFile use ".tmp".
            return File.createTempFile(md5 + System.currentTimeMillis(), this.config.getCacheSuffix(), this.cacheDir);
        }
    }
    
    @Override
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes free on the plugin directory's volume; for example,
        // 9,500,000 free bytes throws.
        if (this.pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(StringDecoder.decode(new byte[] {}, 235));
        }
    }
    
    @Override
    public final boolean isPluginValid(final String s, final String s2, final String s3) {
        // A forced update makes every installed plugin report invalid, so callers reinstall.
        // Otherwise the installed file must exist and, when s3 is non-empty, match it as MD5.
        return !this.config.isForceUpdate() && this.verifyFile(this.getInstallFilePath(s, s2), s3, true);
    }
}
