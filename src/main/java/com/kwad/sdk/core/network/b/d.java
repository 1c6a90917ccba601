/*
 * Records the timing and metadata of one network request into a j object, then hands that object
 * to a k listener when the request is reported. Callers mark phases in order: GT, GX, GW, GU, GV,
 * GY, GZ. Each call stores a SystemClock.elapsedRealtime() stamp and derives a duration from an
 * earlier stamp. -1 marks an unset stamp, and a step whose earlier stamp is -1 computes nothing.
 * Setters for URL, host, HTTP code, status, result, error and session fill the same object and
 * return this for chaining. report() filters by URL, sends a reduced record for non-200 codes, and
 * otherwise sends the full record only when the total time is within 30 seconds.
 */
package com.kwad.sdk.core.network.b;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.network.i;
import com.kwad.sdk.core.network.j;
import com.kwad.sdk.core.network.k;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

import app.sdk.core.common.base.logbackend.LogHelper;
import runtime.strings.decoding.core.impl.StringDecoder;

public final class d implements b {
    /**
     * Gates every debug line written by ei; it starts true and nothing shown reassigns it.
     */
    private static boolean aCU = true;
    public static double aCV = 1.0d;
    /**
     * Stamp taken by He; it opens the interval that Hd closes with aCX.
     */
    private long aCW = -1;
    /**
     * The single record every phase and setter writes into, so one instance tracks exactly one
     * request.
     */
    private j aDb = new j();
    /**
     * Stamp taken by Hf; Hg measures from here.
     */
    private long aCY = -1;
    /**
     * Stamp taken by Hc; Hd and Hf both measure from it.
     */
    private long aCX = -1;

    private static String aDa = "";
    private static volatile boolean aCZ;

    public d() {
        aCV = new Random().nextDouble();
    }

    private d Hb() {
        this.aDb.aCf = SystemClock.elapsedRealtime();
        return this;
    }

    private d Hc() {
        this.aCX = SystemClock.elapsedRealtime();
        ei(StringCipher.decode(new byte[]{}, 245) + this.aCX);
        return this;
    }

    private d Hd() {
        // Both GW and GU must have run, otherwise aCm keeps its previous value.
        if (ay(this.aCW) && ay(this.aCX)) {
            this.aDb.aCm = this.aCX - this.aCW;
            ei(StringDecoder.decode(new byte[]{}, 3) + this.aDb.aCm);
        }
        return this;
    }

    private d He() {
        if (ay(this.aDb.aCf)) {
            this.aCW = SystemClock.elapsedRealtime();
            // aBZ is time since GT. It is reduced by aBX from GX: with the start at 100, GX at 160
            // and GW at 250, aBZ is 150 and aBY is 90.
            this.aDb.aBZ = this.aCW - this.aDb.aCf;
            if (ay(this.aDb.aBX)) {
                this.aDb.aBY = this.aDb.aBZ - this.aDb.aBX;
            }
            ei(StringCipher.decode(new byte[]{}, 47) + this.aDb.aBZ);
            ei(StringCipher.decode(new byte[]{}, 71) + this.aDb.aBY);
        }
        return this;
    }

    private d Hf() {
        if (ay(this.aCX)) {
            this.aCY = SystemClock.elapsedRealtime();
            this.aDb.aCk = this.aCY - this.aCX;
            ei(StringCipher.decode(new byte[]{}, 111) + this.aDb.aCk);
        }
        return this;
    }

    private d Hg() {
        if (ay(this.aCY)) {
            // With aCY at 1000 and the current time at 1030, aCr is 30, which Hh then resets when
            // aCq is 1.
            this.aDb.aCr = SystemClock.elapsedRealtime() - this.aCY;
            Hh();
            ei(StringDecoder.decode(new byte[]{}, 1) + this.aDb.aCr);
        }
        return this;
    }

    // Discards durations below 50 ms when aCq is 1.
    private void Hh() {
        if (this.aDb == null) return;
        if (this.aDb.aCq != 1
                || aB(this.aDb.aCr)) {
            return;
        }
        // -1 is the same unset marker that ay tests, so the duration reads as never measured.
        this.aDb.aCr = -1;
    }

    private d Hi() {
        // Latency figures from HttpDnsManager are narrowed to int when stored.
        this.aDb.aCu =
                (int) com.kwad.sdk.ip.direct.HttpDnsManager.getRecommendAvgLatency();
        this.aDb.aCv =
                (int) com.kwad.sdk.ip.direct.HttpDnsManager.getBackUpAvgLatency();
        this.aDb.aCw =
                (int) com.kwad.sdk.ip.direct.HttpDnsManager.getOtherBestLatency();
        return this;
    }

    private void Hj() {
        // Failed requests send only the identifying fields copied by c(j); no timing data is
        // included.
        i model = c(this.aDb);
        k listener = ServiceProvider.get(k.class);
        if (listener != null) {
            listener.a(model);
        }
        com.kwad.sdk.core.log.LogManager.d(StringDecoder.decode(new byte[]{}, 150),
                StringCipher.decode(new byte[]{}, 50) + model.toJson().toString());
    }

    private d aA(long cost) {
        this.aDb.aCn = cost;
        ei(StringCipher.decode(new byte[]{}, 192) + cost);
        return this;
    }

    private d az(long time) {
        this.aDb.aCl = time;
        ei(StringCipher.decode(new byte[]{}, 109) + time);
        return this;
    }

    // Requests without a URL, or whose URL matches one of the excluded markers, are not reported.
    private static boolean c(@NonNull final i info) {
        if (TextUtils.isEmpty(info.url)) {
            return true;
        }
        String lowerCaseUrl = info.url.toLowerCase();
        // Markers are matched against the lowercased URL, so case differences in the request URL
        // do not bypass the filter.
        return lowerCaseUrl.contains(StringDecoder.decode(new byte[]{}, 172))
                || lowerCaseUrl.contains(StringCipher.decode(new byte[]{}, 89))
                || lowerCaseUrl.contains(StringCipher.decode(new byte[]{}, 225));
    }

    private d dj(int httpCode) {
        this.aDb.httpCode = httpCode;
        ei(StringDecoder.decode(new byte[]{}, 95) + httpCode);
        return this;
    }

    private d dk(int status) {
        this.aDb.aCq = status;
        ei(StringCipher.decode(new byte[]{}, 61) + status);
        return this;
    }

    private d dl(int result) {
        this.aDb.result = result;
        ei(StringDecoder.decode(new byte[]{}, 194) + result);
        return this;
    }

    private static void ei(String msg) {
        if (aCU) {
            com.kwad.sdk.core.log.LogManager.d(StringCipher.decode(new byte[]{}, 78), msg);
        }
    }

    private d ej(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        this.aDb.url = url;
        // The stored url keeps the full value; only the logged copy is cut before the first
        // separator match, and split treats the separator as a regular expression.
        if (url.contains(StringCipher.decode(new byte[]{}, 238))) {
            String[] split = url.split(StringDecoder.decode(new byte[]{}, 215));
            if (split.length > 0) {
                url = split[0];
            }
        }
        if (!TextUtils.isEmpty(url)) {
            ei(StringCipher.decode(new byte[]{}, 163) + url);
        }
        return this;
    }

    private d ek(String url) {
        try {
            Uri parse = Uri.parse(url);
            this.aDb.host = parse.getHost();
            ei(StringDecoder.decode(new byte[]{}, 65) + this.aDb.host);
        } catch (Exception e) {
            com.kwad.sdk.core.log.LogManager.e(StringCipher.decode(new byte[]{}, 129), LogHelper.getStackTraceString(e));
        }
        return this;
    }

    private d el(String msg) {
        ((com.kwad.sdk.commercial.c.a) this.aDb).errorMsg = msg;
        ei(msg);
        return this;
    }

    private d em(String sessionId) {
        this.aDb.aBV = sessionId;
        ei(StringCipher.decode(new byte[]{}, 0) + sessionId);
        // Setting the session also snapshots the current IP and latency figures, so they reflect
        // the moment eg is called.
        eo(com.kwad.sdk.ip.direct.HttpDnsManager.getCurrentIp());
        Hi();
        return this;
    }

    private d en(String tag) {
        this.aDb.aCp = tag;
        ei(StringDecoder.decode(new byte[]{}, 168) + tag);
        return this;
    }

    private d eo(String address) {
        this.aDb.aCs = address;
        return this;
    }

    @Override
    public final b GT() {
        return Hb();
    }

    @Override
    public final b GU() {
        return Hc();
    }

    @Override
    public final b GV() {
        return Hd();
    }

    @Override
    public final b GW() {
        return He();
    }

    @Override
    public final b GX() {
        if (ay(this.aDb.aCf)) {
            this.aDb.aBX = SystemClock.elapsedRealtime() - this.aDb.aCf;
            ei(StringCipher.decode(new byte[]{}, 27) + this.aDb.aBX);
        }
        return this;
    }

    @Override
    public final b GY() {
        return Hf();
    }

    @Override
    public final b GZ() {
        return Hg();
    }

    @Override
    public final b ax(long time) {
        return az(time);
    }

    @Override
    public final b df(int code) {
        return dj(code);
    }

    @Override
    public final b dg(int result) {
        return dk(result);
    }

    @Override
    public final b dh(int result) {
        return dl(result);
    }

    @Override
    public final b di(int result) {
        this.aDb.aCt = result;
        // A zero result leaves aBW unchanged rather than clearing it.
        if (result != 0) {
            this.aDb.aBW = 1;
        }
        return this;
    }

    @Override
    public final b ed(String url) {
        return ej(url);
    }

    @Override
    public final b ee(String host) {
        return ek(host);
    }

    @Override
    public final b ef(String error) {
        return el(error);
    }

    @Override
    public final b eg(String session) {
        return em(session);
    }

    @Override
    public final b eh(String tagValue) {
        return en(tagValue);
    }

    @Override
    public final void report() {
        // The cast selects the URL filter overload rather than the copying c(j).
        if (c((i) this.aDb)) {
            return;
        }
        // Any code other than 200 takes the reduced path and skips the 30-second check.
        if (this.aDb.httpCode != 200) {
            Hj();
            return;
        }
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long elapsed = -1;
        // elapsed stays -1 when GT never ran, and aA still stores that -1 as aCn.
        if (ay(this.aDb.aCf)) {
            elapsed = currentTimeMillis - this.aDb.aCf;
        }
        long totalCost = elapsed;
        aA(totalCost);
        // Only requests that finished within 30 seconds are reported.
        if (totalCost > 30000 || totalCost <= -1) {
            return;
        }
        k listener = ServiceProvider.get(k.class);
        if (listener != null) {
            listener.a(this.aDb);
        }
        ei(StringDecoder.decode(new byte[]{}, 127) + this.aDb.toString());
    }

    private static i c(j networkInfo) {
        // Only six fields are copied; timing and status values are left at the new object's
        // defaults.
        i reportInfo = new i();
        reportInfo.errorMsg = networkInfo.errorMsg;
        reportInfo.host = networkInfo.host;
        reportInfo.httpCode = networkInfo.httpCode;
        reportInfo.aBV = networkInfo.aBV;
        reportInfo.url = networkInfo.url;
        reportInfo.aBW = networkInfo.aBW;
        return reportInfo;
    }

    private static boolean aB(long cost) {
        // The boundary is inclusive: 50 ms survives Hh, 49 ms is discarded.
        return cost >= 50;
    }

    private static boolean ay(long latestElapsedTime) {
        // -1 is the only value treated as unset; any other stamp, including 0, counts as recorded.
        return latestElapsedTime != -1;
    }
}
