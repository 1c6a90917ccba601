// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.function.ItemConsumer (SDK not served): a callback handed
// each item of a collection; only the member its callers use.
package com.kwad.sdk.function;

public interface ItemConsumer<T> {
    void accept(T item);
}
