/*
 * Holds one host's probe outcome. probeIp fills in success and average latency, weight is set and
 * read through its accessors, and compareTo orders results by latency so an ascending sort puts
 * the lowest first.
 */
package com.kwad.sdk.ip.direct;

import com.k.y.lerq;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class IpProbeResult implements Comparable {
    private String ip;
    private int packetSize;
    private int probeCount;
    private boolean success;
    /**
     * Stays -1 until setLatency is called, so a result returned early by probeIp keeps -1.
     */
    private float latency = -1.0f;
    private int weight = 0;
    private StringBuffer log = null;

    public IpProbeResult(String str) {
        this.success = false;
        this.ip = str;
        this.packetSize = 20;
        // There is no setter, so every probeIp run makes exactly three probes.
        this.probeCount = 3;
        this.log = new StringBuffer();
        this.success = false;
    }

    private int compareLatency(IpProbeResult ipProbeResult) {
        // The difference is truncated to int. For example, 12.7 vs 12.2 gives (int) 0.5 = 0, so
        // latencies less than 1 ms apart compare as equal, and -1 sorts before any probed value.
        return (int) (this.latency - ipProbeResult.latency);
    }

    public final int getProbeCount() {
        return this.probeCount;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareLatency((IpProbeResult) obj);
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float f) {
        this.latency = f;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilderAppend = new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 176)).append(this.ip).append('\'');
        stringBuilderAppend.append(lerq.oOOOoOOO(new byte[]{}, 142)).append(this.probeCount).append(lerq.oOOOoOOO(new byte[]{}, 46)).append(this.packetSize).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 141)).append(this.latency).append(lerq.oOOOoOOO(new byte[]{}, 117)).append(lerq.oOOOoOOO(new byte[]{}, 199)).append(this.success).append('}');
        return stringBuilderAppend.toString();
    }
}
