/*
 * Answers exact-match membership queries against a list of fifteen strings that is filled once in
 * the static initializer and only read afterwards.
 */
package com.kwad.sdk.core.webview.cache2;

import com.k.y.lerq;

import java.util.ArrayList;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class UrlWhitelist {

    /**
     * List.contains compares with String.equals against each entry in turn, so only a string
     * identical in full to an entry matches; a URL with an extra path segment, query or different
     * letter case is not whitelisted.
     */
    public static boolean isWhitelisted(String s) {
        return whitelist.contains(s);
    }

    /**
     * Written only by the static block below, so after class initialization every call to
     * isWhitelisted sees the same fifteen entries.
     */
    private static final List<String> whitelist;

    static {
        whitelist = new ArrayList<>();
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 217));
        whitelist.add(lerq.oOOOoOOO(new byte[]{}, 22));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 219));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 241));
        whitelist.add(lerq.oOOOoOOO(new byte[]{}, 112));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 69));
        whitelist.add(lerq.oOOOoOOO(new byte[]{}, 173));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 64));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 136));
        whitelist.add(lerq.oOOOoOOO(new byte[]{}, 242));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 145));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 182));
        whitelist.add(lerq.oOOOoOOO(new byte[]{}, 161));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 30));
        whitelist.add(oOOOoOOO.oOOOoOOO(new byte[]{}, 2));
    }
}
