// Stand-in for JPush scenarios (not served): keeps the callback; no scenario is ever delivered.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public class JScenarios {
    private static JCallBack callBack;

    public static void init(Context context) { }

    public static void setCallBack(Context context, JCallBack cb) { callBack = cb; }

    public abstract static class JCallBack {
        public enum Scenarios { UNKNOWN }

        public static class FenceIdInfo { }

        public void onScenarios(Context context, Scenarios scenario, int phase, String message) { }

        public void onFenceIdInfo(Context context, int fenceType, String fenceId, String payload, FenceIdInfo info) { }
    }
}
