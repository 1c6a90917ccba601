// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.Task (SDK not served): only the members the
// tree's Kuaishou code uses: a runnable whose work is doTask().
package com.kwad.sdk.utils;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        doTask();
    }
}
