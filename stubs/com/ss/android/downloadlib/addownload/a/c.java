// Stand-in for the Pangle download library (not served): the option listener of its operation dialog.
package com.ss.android.downloadlib.addownload.a;

public interface c {
    void a();
}
