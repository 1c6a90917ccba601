// Stand-in for JPush scenarios (cn.jpush.android.scenarios), not served: the calls this app makes.
// No scenario is ever delivered to the callback.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public class JScenarios {
    private static JCallBack callBack;

    public static void setCallBack(Context context, JCallBack callback) {
        callBack = callback;
    }

    public static void init(Context context) {
    }

    public static class JCallBack {
        public enum Scenarios {
        }

        public static class FenceIdInfo {
        }

        public void onScenarios(Context context, Scenarios scenario, int phase, String message) {
        }

        public void onFenceIdInfo(Context context, int fenceType, String fenceId, String payload, FenceIdInfo errorInfo) {
        }
    }
}
