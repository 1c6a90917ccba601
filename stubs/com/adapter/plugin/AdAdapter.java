// Stand-in for the Kuaishou ad SDK type com.adapter.plugin.AdAdapter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.adapter.plugin;

public class AdAdapter {
    public static int TAG;
}
