// Stand-in for the Kuaishou commercial logger type com.kwai.adclient.kscommerciallogger.model.c (SDK not served):
// only the members the tree's Kuaishou code uses; it logs nothing.
package com.kwai.adclient.kscommerciallogger.model;

public class c {
    public String Sh() { return ""; }

    public static class a {
        public static a Sn() { return new a(); }
        public static a So() { return new a(); }
        public a b(BusinessType type) { return this; }
        public a b(SubBusinessType type) { return this; }
        public a hJ(String tag) { return this; }
        public a hI(String scene) { return this; }
        public a z(org.json.JSONObject msg) { return this; }
        public c Sp() { return new c(); }
    }
}
