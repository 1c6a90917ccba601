// Stand-in for the Kuaishou ad SDK type com.ksad.annotation.invoker.InvokeBy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.ksad.annotation.invoker;

public @interface InvokeBy {
}
