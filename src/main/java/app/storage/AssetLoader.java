/*
 * Lists one assets folder and reads every entry in full into a UTF-8 string. loadTexts and
 * readTexts are aliases of loadAssetList, so all three behave the same.
 */
package app.storage;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the text of every file in one assets folder. */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** The texts of the files in the assets folder {@code dir}, in listing order; empty if none. */
    public static List<String> loadAssetList(Context context, String dir) throws IOException {
        List<String> texts = new ArrayList<>();
        // A null folder gives an empty list instead of an exception, while an empty folder name
        // lists the assets root.
        if (dir == null) {
            return texts;
        }
        AssetManager assets = context.getAssets();
        String[] names = assets.list(dir);
        if (names == null) {
            return texts;
        }
        for (String name : names) {
            // Entries in the root are opened by bare name; otherwise the path is dir/name, so
            // "cfg" and "a.json" give "cfg/a.json".
            String path = dir.isEmpty() ? name : dir + "/" + name;
            // Try-with-resources closes each stream. An IOException on any file ends the whole
            // call, so a partial list is never returned.
            try (InputStream in = assets.open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Bytes are collected in 4096-byte chunks and decoded once at the end, so a
                // multi-byte UTF-8 character split across two chunks still decodes correctly.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                texts.add(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        return texts;
    }

    public static List<String> loadTexts(Context context, String dir) throws IOException {
        return loadAssetList(context, dir);
    }

    public static List<String> readTexts(Context context, String dir) throws IOException {
        return loadAssetList(context, dir);
    }
}
