/*
 * Loads a plugin file's dex code. After the base existence check, it makes an optimized-output
 * directory beside the plugin file and fills it with optimized dex files, reusing any that are
 * already there. It then checks those files against the expected md5 values held by source and
 * injects the directory into a parent class loader. Each step turns its failure into a
 * PluginError.LoadError with its own code: 4003 for the directory, 4004 for dex preparation and
 * for injection, and 4008 or 4001 from verification. settings must be non-null because it is used
 * without a check.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.library.solder.lib.dex.DexUtils;
import com.kwad.library.solder.lib.ext.ClassLoaderInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class DexPluginLoader extends PluginFileLoader {

    public DexPluginLoader(String id) {
        super(id);
    }

    @Override
    public void loadPlugin(Context context, String fileName) throws PluginError.LoadError {
        // Runs the base existence check first, so a missing file fails with 4001 before any
        // directory is created.
        super.loadPlugin(context, fileName);
        new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 126)).append(getId());
        File file = new File(fileName);

        try {
            // optDir is a field, so the prepared directory stays on this loader after the call and
            // is the one later injected.
            optDir = createOptDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        Set<File> dexFileset;
        try {
            dexFileset = prepareDexFiles(context, file, optDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        try {
            verifyFiles(dexFileset);
        } catch (PluginError.LoadError loadError) {
            FileUtils.delete(file);
            throw loadError;
        }

        // Prefers the class loader supplied by source and falls back to the loader that loaded
        // this class.
        ClassLoader parentClassLoader = null;
        if (source != null && source.parentClassLoader != null) {
            parentClassLoader = source.parentClassLoader;
        }
        if (parentClassLoader == null) {
            //根据当前插件的loadclass, 得到它的全局ClassLoader
            parentClassLoader = getClass().getClassLoader();
        }
        // Locking on the Runtime singleton means two loads through this code never inject into a
        // class loader at the same time.
        synchronized (Runtime.getRuntime()) {
            try {
                ClassLoaderInjector.inject(parentClassLoader, optDir);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    // Compares each expected file's md5 with the extracted files
    private void verifyFiles(Set<File> fileset) throws PluginError.LoadError {
        // Verification is skipped when there is no source, no expected md5 values, or no file set,
        // and entries with an empty md5 are ignored. For example, with expected {classes.dex:
        // abc}, an extracted classes.dex hashing to abd deletes every extracted file and throws
        // 4008. If no file is named classes.dex, the method throws 4001 without deleting anything.
        if (source != null && source.fileMd5s.size() > 0 && fileset != null) {
            for (Map.Entry<String, String> entry : source.fileMd5s.entrySet()) {
                String fileName = entry.getKey();
                String md5 = entry.getValue();
                if (TextUtils.isEmpty(md5)) {
                    continue;
                }
                boolean fileFound = false;
                for (File file : fileset) {
                    String fileMd5 = Md5Utils.getFileMd5(file);
                    if (file.getName().equals(fileName)) {
                        fileFound = true;
                        if (!TextUtils.equals(fileMd5, md5)) {
                            deleteFiles(fileset);
                            throw new PluginError.LoadError(new Exception(file.getName()
                                    + oOOOoOOO.oOOOoOOO(new byte[]{}, 133) + fileMd5
                                    + lerq.oOOOoOOO(new byte[]{}, 195) + md5), 4008);
                        }
                        break;
                    }
                }
                if (!fileFound) {
                    //校验没有根据已安装的dex文件发现预期的文件，出异常
                    throw new PluginError.LoadError(new Exception(fileName + oOOOoOOO.oOOOoOOO(new byte[]{}, 160)), 4001);
                }
            }
        }
    }

    private static void deleteFiles(Set<File> fileset) {
        for (File file : fileset) {
            FileUtils.delete(file);
        }
    }

    /**
     * If dexdir exists and lists at least one entry, every entry is returned as-is with no
     * re-extraction. Otherwise the dex files are extracted into a temp directory beside dexdir and
     * each one is optimized into dexdir. Only non-null optimized files are collected.
     */
    private Set<File> prepareDexFiles(Context context, File pluginFile, File dexdir) throws IOException {
        new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 113)).append(dexdir);
        Set<File> resultSet = new HashSet<>();
        if (dexdir.exists()) {
            //准备完成过，直接使用
            String[] existingDexFiles = dexdir.list();
            // An empty directory, or one whose listing returns null, falls through to a fresh
            // extraction.
            if (existingDexFiles != null && existingDexFiles.length > 0) {
                for (int i = 0; i < existingDexFiles.length; i++) {
                    String name = existingDexFiles[i];
                    resultSet.add(new File(dexdir.getAbsolutePath() + File.separator + name));
                }
                return resultSet;
            }
        }
        File tempDir = new File(dexdir.getParentFile(), settings.getDexTempDirName());
        FileUtils.ensureDir(tempDir);

        for (String dexPath : DexUtils.extractDexFiles(pluginFile, tempDir)) {
            new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 55)).append(dexPath);
            File optFile = DexUtils.optimizeDex(tempDir, dexPath, dexdir);
            if (optFile != null) {
                resultSet.add(optFile);
            }
        }
        //优化完毕，删除dex文件，节约存储空间
        FileUtils.delete(tempDir);
        return resultSet;
    }

    private File createOptDir(File file) throws IOException {
        // The opt directory is a sibling of the plugin file and takes its name from settings.
        File optDir = new File(file.getParentFile(), settings.getOptDirName());
        FileUtils.ensureDir(optDir);
        return optDir;
    }
}
