/*
 * Logs each agent callback at info level under one tag, with the agent type and the map's text;
 * nothing is returned or kept.
 */
package com.bridge;

import android.util.Log;

import java.util.Map;

/**
 * Hands the results of the platform agents (login, user info, permission requests) back to the
 * app. Nothing in the app subscribes to them, so they are written to the log.
 */
public final class ReportBridge {
    private static final String TAG = "ReportBridge";

    private ReportBridge() {
    }

    public static void sendLoginResult(int agentType, Map<?, ?> result) {
        // String concatenation turns a null map into the text null, so a null result is logged
        // instead of throwing.
        Log.i(TAG, "login " + agentType + " " + result);
    }

    public static void sendUserInfo(int agentType, Map<?, ?> userInfo) {
        Log.i(TAG, "userInfo " + agentType + " " + userInfo);
    }

    public static void sendPermissionResult(Map<?, ?> result) {
        Log.i(TAG, "permission " + result);
    }
}
