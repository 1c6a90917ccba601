/*
 * Copies a plugin bundled in the app's assets to a target file and writes an info file that holds
 * the built-in version and the signature, joined by a separator. The asset must appear in the
 * listing of the storage-tag directory, which is searched with a binary search. If a XOR key is
 * configured, every byte after the first 64 is XORed with the repeating key; otherwise the asset
 * is copied as is. Failures are logged and rethrown, and the streams are closed on both paths.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.guard.text.TextDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import guard.runtime.strings.decode.core.StringDecoder;

public class PluginAssetInstaller {
    public static void installAssetPlugin(Context context, File file, File infoFile) throws Throwable {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean success;
        try {
            String[] list = assets.list(PluginFileUtils.getStorageTag());
            if (Arrays.binarySearch(list, PluginFileUtils.getMarkerName()) >= 0) {
                String assetPath = PluginFileUtils.getStorageTag() + File.separator + PluginFileUtils.getMarkerName();
                // A null signature is written as an empty string, so the info file still has both
                // fields.
                String signature = Sig.ASSET_PLUGIN_SIG;
                if (signature == null) {
                    signature = "";
                }
                PluginFileUtils.cleanupStaleFiles(context);
                // The info file is written before the plugin copy, and PluginInfo.validate later
                // splits its text into exactly two parts: version, then signature.
                PluginFileUtils.writeTextToFile(SDKStatus.getBuildInPluginVersion() + StringDecoder.decode(new byte[0], 36) + signature, infoFile);
                success = false;
                // With no XOR key, the asset is streamed straight to the file, and success depends
                // on what the helper returns.
                if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                    if (PluginFileUtils.writeStreamToFile(assets.open(assetPath), file)) {
                        success = true;
                    }
                } else {
                    inputStream = assets.open(assetPath);
                    // An existing read-only target is made writable so the FileOutputStream can
                    // open it.
                    if (!file.canWrite()) {
                        file.setWritable(true);
                    }
                    outputStream = new FileOutputStream(file);
                    // The key is non-empty here because the empty case took the other branch, so
                    // the modulo below cannot divide by zero.
                    byte[] key = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(TextDecoder.decode(new byte[0], 185)));
                    // position counts every byte across all buffers, and keyIndex advances only
                    // for transformed bytes, so the key starts at offset 64 whatever the chunk
                    // boundaries are. For example, with a 4-byte key, offset 64 uses key[0] and
                    // offset 69 uses key[1].
                    int keyIndex = 0;
                    int position = 0;
                    while (true) {
                        byte[] buffer = new byte[1024];
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        for (int i = 0; i < read; i++) {
                            int next = position + 1;
                            // the first 64 bytes of the asset are copied unchanged
                            if (position >= 64) {
                                buffer[i] = (byte) (buffer[i] ^ key[keyIndex % key.length]);
                                keyIndex++;
                            }
                            position = next;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    success = true;
                }
                // Only a successful copy goes on to the read-only step, and that step's result
                // becomes the final outcome.
                if (success) {
                    success = PluginFileUtils.setReadOnlyIfNeeded(file, context);
                }
            } else {
                // The error message lists the asset names that were found, or a fallback text when
                // the listing is empty.
                String join = list != null && list.length > 0 ? TextUtils.join(StringDecoder.decode(new byte[0], 148), list) : StringDecoder.decode(new byte[0], 11);
                String message = StringDecoder.decode(new byte[0], 244) + join;
                GDTLogger.e(message);
                throw new Exception(message);
            }
        } catch (Throwable th) {
            // The throwable is logged and rethrown, and both streams are closed before it leaves
            // the method.
            try {
                GDTLogger.e(TextDecoder.decode(new byte[0], 191), th);
                throw th;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
        closeQuietly(inputStream);
        closeQuietly(outputStream);
        // Reaching here with success false means the copy helper or the read-only step reported
        // failure without throwing.
        if (!success) {
            throw new Exception(StringDecoder.decode(new byte[0], 177));
        }
    }

    /**
     * Null is ignored, and an IOException from close is swallowed so cleanup does not hide an
     * earlier error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
