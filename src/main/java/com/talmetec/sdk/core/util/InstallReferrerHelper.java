/*
 * Fetches install referrer details once and saves them in PrefsStore. The caller starts a
 * ReferrerClient connection, and its setup callback hands the work to a new single-thread
 * executor. On response code 0 the referrer fields are read and written to PrefsStore. On null
 * details, a RemoteException, or codes 1 and 2, the failure path logs event 20016. In all of these
 * cases the client is then closed. Each log call records the time in milliseconds since the start,
 * and the saved flag becomes true on both success and failure.
 */
package com.talmetec.sdk.core.util;

import android.content.Context;
import android.os.RemoteException;

import com.referrer.install.api.ConnectionCallback;
import com.referrer.install.api.ReferrerClient;
import com.referrer.install.api.ReferrerDetails;
import com.talmetec.sdk.core.model.ReferrerStore;
import com.talmetec.sdk.core.SdkCore;
import com.talmetec.sdk.core.util.storage.EventLogger;
import com.talmetec.sdk.core.util.storage.PrefsStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstallReferrerHelper {

    /**
     * Returns at once for a null context. An exception thrown while building or connecting the
     * client is caught below and logged as event 20017, not passed to the caller.
     */
    public static void connectInstallReferrerClient2(final Context context) {
        if (Checks.isNull(context)) {
            return;
        }
        try {
            // Captured before connecting, so both the success and failure logs include the
            // connection wait. For example, a start of 1000 and an end of 1350 give
            // "duration:350".
            final long startMills = System.currentTimeMillis();
            ReferrerStore store = SdkCore.getInstance().getReferrerStore();

            // A stored true flag is only copied into the ReferrerStore. It does not skip the
            // query, so every call still connects and reads again.
            boolean isSaveInstallReferrer = PrefsStore.getBoolean("is_save_installreferrer", false);
            if (isSaveInstallReferrer) {
                store.setSaved(isSaveInstallReferrer);
            }
            final ReferrerClient referrerClient = ReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new ConnectionCallback() {
                @Override
                public void onInstallReferrerSetupFinished(final int responseCode) {
                    // A new executor is created for each callback, so the reads and writes below
                    // run off the callback thread.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            // 0: connected; 1 and 2: referrer unavailable
                            switch (responseCode) {
                                case 0:
                                    try {
                                        ReferrerDetails details = referrerClient.getReferrerDetails();
                                        long endMills = System.currentTimeMillis();
                                        // Logs event 20015 when details came back and 20016 when
                                        // they are null, before the branch below acts on the same
                                        // check.
                                        EventLogger.log(Checks.isNull(details) ? 20016 : 20015, "duration:" + (endMills - startMills), null, "SolarEngineSDK.GetInstallReferrerClient", "onInstallReferrerSetupFinished()", 0);
                                        if (!Checks.isNull(details)) {
                                            // Saved first, then the seven referrer fields. Each is
                                            // written through its own PrefsStore call.
                                            PrefsStore.putBoolean("is_save_installreferrer", true);
                                            PrefsStore.putString("install_referrer", details.getInstallReferrer());
                                            PrefsStore.putLong("referrer_click_timestamp_seconds", details.getReferrerClickTimestampSeconds());
                                            PrefsStore.putLong("install_begin_timestamp_seconds", details.getInstallBeginTimestampSeconds());
                                            PrefsStore.putLong("referrer_click_timestamp_server_seconds", details.getReferrerClickTimestampServerSeconds());
                                            PrefsStore.putLong("install_begin_timestamp_server_seconds", details.getInstallBeginTimestampServerSeconds());
                                            PrefsStore.putString("install_version", details.getInstallVersion());
                                            PrefsStore.putBoolean("google_play_instant", details.getGooglePlayInstant());
                                        } else {
                                            handleFailure(startMills);
                                        }
                                    } catch (RemoteException e) {
                                        // A remote failure while reading details takes the same
                                        // path as null details.
                                        handleFailure(startMills);
                                    } finally {
                                        // Runs on success, on null details and after a
                                        // RemoteException, so the connection is ended on every
                                        // path of case 0.
                                        closeClient(referrerClient);
                                    }
                                    break;
                                // Codes 1 and 2 log the failure and close the client, without
                                // calling getReferrerDetails.
                                case 1:
                                case 2:
                                    handleFailure(startMills);
                                    closeClient(referrerClient);
                                    break;

                                // Any other response code takes no action here.
                                default:
                                    break;
                            }
                        }
                    });
                }

                // Empty, so a dropped connection is not retried.
                @Override
                public void onServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            // Logs only the exception text, with no duration, under the
            // connectInstallReferrerClient() label.
            EventLogger.log(20017, e.toString(), null, "SolarEngineSDK.GetInstallReferrerClient", "connectInstallReferrerClient()", 0);
        }
    }

    /**
     * Delegates straight to sendInstallReferrerFailed2 with the same start time.
     */
    public static void handleFailure(long startMills) {
        sendInstallReferrerFailed2(startMills);
    }

    /**
     * 关闭InstallReferrerClient的连接
     * Close the InstallReferrerClient connection
     *
     * @param referrerClient InstallReferrerClient实例 / InstallReferrerClient instance
     */
    public static void closeClient(ReferrerClient referrerClient) {
        disconnectClient(referrerClient);
    }

    /**
     * 获取Referrer失败后的处理
     * Handle a failed Referrer acquisition
     *
     * @param startMills 开始时间，单位毫秒 / Start time, in milliseconds
     */
    public static void sendInstallReferrerFailed2(final long startMills) {
        // Marks the referrer as saved even though nothing was stored. After a failure the flag
        // therefore means an attempt finished, and the next startup will copy true into the store.
        PrefsStore.putBoolean("is_save_installreferrer", true);
        final long endMills = System.currentTimeMillis();
        EventLogger.log(20016, "duration:" + (endMills - startMills), null, "SolarEngineSDK.GetInstallReferrerClient", "sendInstallReferrerFailed()", 0);
    }

    /**
     * 断开连接
     * Disconnect
     *
     * @param referrerClient InstallReferrerClient实例 / InstallReferrerClient instance
     */
    public static void disconnectClient(ReferrerClient referrerClient) {
        // Null-guarded, so a missing client is ignored instead of throwing.
        if (Checks.isNotNull(referrerClient)) {
            referrerClient.endConnection();
        }
    }


    /**
     * 连接InstallReferrerClient获取referrer
     * Connect the InstallReferrerClient to fetch the referrer
     */
    public static void startReferrerQuery(Context context) {
        if (Checks.isNull(context)) {
            return;
        }
        // connectInstallReferrerClient2 repeats the same null check, so calling it directly
        // behaves the same.
        InstallReferrerHelper.connectInstallReferrerClient2(context);
    }
}
