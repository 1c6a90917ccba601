/*
 * Wipes the app's local storage. clearAppData works through the internal cache, the external cache
 * (only when the storage state matches a decoded string), two directories whose paths are built
 * around the package name, and the files directory, then any extra paths it is given. Every target
 * goes through deleteContents, which removes files depth-first, logs each child and its delete
 * result, and then removes the emptied directory itself.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.common.text.TextCipher;
import com.codec.text.StringCodec;

import java.io.File;

public class CacheCleaner {

    /**
     * Steps run in the order listed and none stops the rest; with no extra paths the varargs array
     * is empty and the final loop does nothing.
     */
    public static void clearAppData(Context context, String... paths) {
        clearCache(context);
        clearExternalCache(context);
        clearPackageDirectory(context);
        clearPackageStorage(context);
        clearFilesDir(context);
        for (String path : paths) {
            deletePath(path);
        }
    }

    private static void clearCache(Context context){
        deleteContents(context.getCacheDir());
    }
    private static void clearExternalCache(Context context){
        // The external cache is touched only when the state string equals the decoded value;
        // otherwise this step is skipped.
        if(Environment.getExternalStorageState().equals(TextCipher.decode(new byte[]{}, 104))){
            deleteContents(context.getExternalCacheDir());}
    }
    private static void clearPackageDirectory(Context context){
        // The path is a decoded prefix, then the package name, then a decoded suffix, so it
        // follows whatever package the context reports.
        deleteContents(new File(TextCipher.decode(new byte[]{}, 162)+context.getPackageName()
                +StringCodec.decode(new byte[]{}, 38)));
    }
    private static void clearFilesDir(Context context) {
        deleteContents(context.getFilesDir());
    }
    private static void clearPackageStorage(Context context) {
        deleteContents(new File(StringCodec.decode(new byte[]{}, 34) + context.getPackageName()
                + TextCipher.decode(new byte[]{}, 205)));
    }
    /**
     * A path that is missing or names a plain file is left alone, because deleteContents acts only
     * on directories.
     */
    private static void deletePath(String path) {
        deleteContents(new File(path));
    }

    private static void deleteDatabase(Context context, String name) {
        context.deleteDatabase(name);
    }

    private static void deleteContents(File dir) {
        if ((dir != null) && dir.exists() && dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                Log.i(TextCipher.decode(new byte[]{}, 195),
                        StringCodec.decode(new byte[]{}, 110) + child.getPath());
                // Each child is tried on its own, so an exception is logged and the loop moves on
                // to the next child.
                try {
                    if (child.isDirectory()) {
                        deleteContents(child);
                    } else {
                        boolean result = child.delete();
                        Log.i(TextCipher.decode(new byte[]{}, 225),
                                StringCodec.decode(new byte[]{}, 243)+ result);
                    }
                } catch (Exception e) {
                    Log.i(TextCipher.decode(new byte[]{}, 25),
                            TextCipher.decode(new byte[]{}, 158)+ e.toString());
                }

            }
            // Runs after the children so the directory is empty; if any child stayed, this delete
            // returns false and the directory remains.
            dir.delete();
        }
    }
    private static void deleteDirectory(File dir) {
        if ((dir != null) && dir.exists() && dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                Log.i(StringCodec.decode(new byte[]{}, 230),
                        TextCipher.decode(new byte[]{}, 93) + child.getPath());
                try {

                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.deleteOnExit();
                    }
                } catch (Exception e) {
                    Log.i(TextCipher.decode(new byte[]{}, 222),
                            TextCipher.decode(new byte[]{}, 127) + e.toString());
                }

            }
            dir.delete();
        }
    }
}
