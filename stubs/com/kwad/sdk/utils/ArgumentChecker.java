// Stand-in for the Kuaishou SDK's argument check (SDK not served): a null argument is refused.
package com.kwad.sdk.utils;

public final class ArgumentChecker {
    private ArgumentChecker() {
    }

    public static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
