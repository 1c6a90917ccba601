// Stand-in for the Pangle download library (not served): the confirm/cancel listener of its
// operation dialog (addownload/a/e.java): a() on confirm, b() on cancel.
package com.ss.android.downloadlib.addownload.a;

public interface d {
    void a();

    void b();
}
