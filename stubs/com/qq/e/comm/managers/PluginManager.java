/* Stand-in for the Tencent GDT (YLH) ad SDK, plugin manager: written from the app's calls; it loads no ad. */
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.POFactory;

/** The SDK plugin; absent in the stand-in, so it has no factory. */
public class PluginManager {
    public POFactory getPOFactory() {
        return null;
    }
}
