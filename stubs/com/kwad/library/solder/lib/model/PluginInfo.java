// Stand-in for the Kuaishou SDK plug-in loader's plug-in description (SDK not served): the fields the
// loader reads.
package com.kwad.library.solder.lib.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginInfo {
    public String pluginName;
    public String version;
    public String sourcePath;
    public boolean preset;
    public String sourceKey;
    public long lastModified;
    public String downloadUrl;
    public boolean requireWifi;
    public boolean preferWifi;
    public ClassLoader parentClassLoader;
    public Map<String, String> fileMd5s = new HashMap<>();
    public List<String> parentFirstClassNames = new ArrayList<>();
    public List<String> parentFirstPackages = new ArrayList<>();
}
