// Stand-in for the Kuaishou SDK plug-in loader's installed-version record (SDK not served): found by
// PluginTask's scan, sorted by version.
package com.kwad.library.solder.lib.model;

public class InstalledVersion implements Comparable<InstalledVersion> {
    public String pluginName;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(InstalledVersion other) {
        return String.valueOf(version).compareTo(String.valueOf(other.version));
    }
}
