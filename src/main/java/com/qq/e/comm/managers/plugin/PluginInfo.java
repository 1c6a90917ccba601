/*
 * Holds a plugin file and its info file, and checks that the two belong together. validate reads
 * the info file as a version and a signature split by a fixed delimiter, and checks the signature
 * against the plugin file. Only after that check passes does it store the version and signature on
 * the object. verifyFiles moves both files to new locations unless they are already there.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import guard.runtime.strings.decode.core.StringDecoder;

public class PluginInfo {
    public String content;
    public final File primaryFile;
    public final File secondaryFile;
    public String signature;
    public int version;

    public PluginInfo(File primaryFile, File secondaryFile) {
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
    }

    public boolean validate(Context context, boolean makeReadOnly) {
        try {
        // Any exception in these steps, including I/O errors or a null file, is turned into false
        // by the outer catch.
        if (!this.secondaryFile.exists() || !this.primaryFile.exists()) {
            return false;
        }
        String readTextFile = PluginFileUtils.readTextFile(this.secondaryFile);
        this.content = readTextFile;
        if (TextUtils.isEmpty(readTextFile)) {
            return false;
        }
        String[] split = this.content.split(StringDecoder.decode(new byte[0], 165));
        // Exactly two parts are required, so a missing or repeated delimiter fails validation.
        if (split.length != 2) {
            return false;
        }
        String fileSignature = split[1];
        // A version that cannot be parsed falls back to 0 instead of failing, so only the
        // signature decides validity.
        int parsedVersion = parseVersion(split[0], 0);
        if (!PluginSignatureVerifier.getInstance().checkFileSignature(fileSignature, this.primaryFile)) {
            return false;
        }
        // These fields are set only after the signature check passes, so a failed validate leaves
        // their previous values.
        this.signature = fileSignature;
        this.version = parsedVersion;
        // From Android 14 onward, for apps that target it and only when makeReadOnly is set, the
        // plugin file is made read-only. The result then reports whether that worked or whether
        // the file is still readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && makeReadOnly) {
            if (this.primaryFile.canWrite() || this.primaryFile.canExecute()) {
                return this.primaryFile.setReadOnly();
            }
            return this.primaryFile.canRead();
        }
        return true;
        } catch (Throwable th){
            return false;
        }
    }

    public String getContent() {
        return this.content;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getVersion() {
        return this.version;
    }

    public final int parseVersion(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public boolean verifyFiles(File primaryTarget, File secondaryTarget, Context context) {
        // The plugin file is moved first, and the info file only if that move succeeded. A target
        // equal to the current file needs no move, and a null target returns false.
        return primaryTarget != null && secondaryTarget != null && ((primaryTarget.equals(this.primaryFile) || PluginFileUtils.moveFile(this.primaryFile, primaryTarget, context, true)) && (secondaryTarget.equals(this.secondaryFile) || PluginFileUtils.moveFile(this.secondaryFile, secondaryTarget, context, false)));
    }
}
