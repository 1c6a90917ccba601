/*
 * create reads Build.MANUFACTURER and Build.DISPLAY once into final fields, and the getters return
 * those snapshots.
 */
package app.rom;

import android.os.Build;

/** The device's system build (ROM): maker name and build display version. */
public final class RomInfo {
    private final String name;
    private final String version;

    private RomInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static RomInfo create() {
        // String.valueOf turns a null field into the text "null" rather than storing null.
        return new RomInfo(String.valueOf(Build.MANUFACTURER), String.valueOf(Build.DISPLAY));
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
