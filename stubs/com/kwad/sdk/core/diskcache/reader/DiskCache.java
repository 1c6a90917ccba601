// Stand-in for the Kuaishou SDK's disk cache (SDK not served): a folder of files named by key.
package com.kwad.sdk.core.diskcache.reader;

import java.io.File;
import java.io.IOException;

public class DiskCache {
    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static DiskCache open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("no cache folder");
        }
        return new DiskCache(dir);
    }

    public File getDirectory() {
        return dir;
    }

    public boolean remove(String key) throws IOException {
        return new File(dir, key).delete();
    }

    public void delete() throws IOException {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
