// Stand-in for the Kuaishou ad SDK annotation com.ksad.annotation.invoker.InvokeBy (SDK not served):
// only the members the tree's Kuaishou code sets; it does no SDK work.
package com.ksad.annotation.invoker;

public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
