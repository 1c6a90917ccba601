// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.request.model.AdRequestInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.request.model;

public class AdRequestInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String str01;
    public String str02;
    public String str03;
    public String str04;
    public String str05;
    public String str06;
    public String str07;
    public String str08;
    public int int01;
    public int int02;
    public String str09;
    public String str10;
    public int int03;
    public int int04;
    public int int05;
    public int int06;
    public String str11;
    public String str12;
    public String str13;
    public int int07;
    public String str14;
    public String str15;
    public String str16;
    public String str17;
    public org.json.JSONArray array01;
    public String str18;
    public String uaid;
    public String str19;
    public int int08;
    public String str20;
    public String str21;
    public String str22;
    public long long01;
    public String str23;
    public String str24;
}
