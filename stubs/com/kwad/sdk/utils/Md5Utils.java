// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.Md5Utils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class Md5Utils {
    public static String getFileMd5(Object p0) { return null; }
    public static String md5(Object p0) { return null; }
}
