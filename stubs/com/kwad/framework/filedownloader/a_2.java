// Stand-in for the Kuaishou SDK's file download task (SDK not served): the calls PackageDownloader chains.
package com.kwad.framework.filedownloader;

public interface a_2 {
    a_2 f(Object tag);

    a_2 aY(String path);

    a_2 bd(boolean flag);

    a_2 a(m listener);

    int start();

    int vW();

    Object getTag();
}
