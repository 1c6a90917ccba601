/*
 * load leaves the map it is given untouched, so this loader adds no interceptor entries to
 * DRouter.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/** The app's interceptor table for DRouter (as its build step makes it): the app declares no route interceptor. */
public class InterceptorLoader extends MetaLoader {

    @Override
    public void load(Map data) {
    }
}
