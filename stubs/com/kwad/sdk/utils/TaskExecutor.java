// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.TaskExecutor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class TaskExecutor {
    public static Object execute(Object p0) { return null; }
    public static Object schedule(Object p0, Object p1, Object p2) { return null; }
}
