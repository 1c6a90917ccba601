// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.Downloader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class Downloader {
}
