// Stand-in for the Kuaishou ad SDK annotation com.ksad.annotation.invoker.ForInvoker (SDK not served):
// only the member the tree's Kuaishou code sets; it does no SDK work.
package com.ksad.annotation.invoker;

public @interface ForInvoker {
    String methodId();
}
