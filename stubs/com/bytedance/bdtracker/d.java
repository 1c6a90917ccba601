// Stand-in for the ByteDance AppLog configuration com.bytedance.bdtracker.l1 reads (the app id m, the field G it logs).
package com.bytedance.bdtracker;

public class d {
    public String m;
    public String G;
}
