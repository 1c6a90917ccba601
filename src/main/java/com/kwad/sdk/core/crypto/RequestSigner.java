/*
 * Computes a request signature and puts it into a header map. The text to sign is the URL path,
 * the query parameters sorted as whole segments, and the body, joined with fixed separators. That
 * text goes to the external doSign routine, which needs the app context. A missing context, an
 * empty source, a thrown error or a null result all give an empty signature, which is still
 * written to the header.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class RequestSigner {

    // Signing input: path, sorted query parameters and body.
    private static String buildSignSource(String url, String body) {
        Uri parsed = Uri.parse(url);
        return parsed.getPath() + oOOOoOOO.oOOOoOOO(new byte[]{}, 107)
                + sortQuery(parsed.getQuery())
                + oOOOoOOO.oOOOoOOO(new byte[]{}, 105) + body;
    }

    public static void sign(String url, Map<String, String> headers, String body) {
        String signature = signWithContext(buildSignSource(url, body));
        headers.put(lerq.oOOOoOOO(new byte[]{}, 32), signature);
    }

    /**
     * Example: segments ["b=1", "a=2"] sort to ["a=2", "b=1"], so two URLs that differ only in
     * parameter order produce the same text to sign.
     */
    private static String sortQuery(String query) {
        // A null or empty query contributes "" to the text to sign.
        if (TextUtils.isEmpty(query)) return emptyIfNull(query);
        String[] segments = query.split(lerq.oOOOoOOO(new byte[]{}, 56));
        Arrays.sort(segments);
        return TextUtils.join(oOOOoOOO.oOOOoOOO(new byte[]{}, 55), segments);
    }

    private static String signWithContext(String source) {
        Context ctx = ServiceProvider.get(AppInfoService.class).getContext();
        // Without a context nothing is signed; the empty string returned here still ends up in the
        // header.
        if (ctx == null || TextUtils.isEmpty(source)) return "";
        String result;
        try {
            result = KWEGIDDFP.doSign(ctx, source);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
            return "";
        }
        if (result == null) return "";
        return result;
    }

    private static String emptyIfNull(String nullable) {
        if (nullable == null) return "";
        return nullable;
    }

}
