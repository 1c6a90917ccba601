/* Stand-in for the Tencent GDT (YLH) ad SDK, delegate factory: written from the app's calls; it loads no ad. */
package com.qq.e.comm.pi;

import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

/** Factory of plugin delegates; the stand-in's plugin is never loaded, so none is handed out. */
public interface POFactory {
    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    DFA getGDTApkDelegate(IGDTApkListener listener);

    SVSD getAPKDownloadServiceDelegate(Service service);
}
