// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.HttpDnsInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;
    public static class IpInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String ip;
        public int weight;
    }
}
