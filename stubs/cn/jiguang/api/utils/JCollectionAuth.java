// Stand-in for JPush/JCore's data-collection authorisation (not served): remembers the grant.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean granted) { auth = granted; }

    public static boolean getAuth(Context context) { return auth; }
}
