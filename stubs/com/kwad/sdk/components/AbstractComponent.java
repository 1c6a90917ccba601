// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.AbstractComponent (SDK not served): the base of an SDK
// component (the type it serves, its start-up, its load order). Only the members the tree's Kuaishou code uses.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class AbstractComponent {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public int priority() {
        return 0;
    }
}
