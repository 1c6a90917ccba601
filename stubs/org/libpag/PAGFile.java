// Stand-in for libpag (native library, not served): loading gives an empty composition.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile extends PAGComposition {
    public final String path;

    private PAGFile(String path) { this.path = path; }

    /**
     * Never null and reads nothing; libpag gives null when the file cannot be loaded.
     */
    public static PAGFile Load(AssetManager manager, String path) { return new PAGFile(path); }
}
