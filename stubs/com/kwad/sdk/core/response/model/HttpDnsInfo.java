// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.HttpDnsInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
