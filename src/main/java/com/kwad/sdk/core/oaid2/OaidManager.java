/*
 * Resolves the device OAID and keeps it in the static cachedOaid, which getOaid returns. The
 * sources are tried in this order: custom device info, the in-memory cache, then either a
 * background initAsync task or a stored value read through SessionUtils. The background task first
 * loads the stored value, then runs a reader chosen from Build.MANUFACTURER, then asks
 * OADIDSDKHelper or OADIDSDKHelper25 through a callback; non-empty results are persisted.
 * initStarted keeps concurrent callers from scheduling duplicate tasks, oaidReadAttempted limits
 * the stored read to one per process, and sGetOaidFail stops the manufacturer reader from
 * repeating after an empty result.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.oaid.ActionServiceOaidReader;
import com.kwad.sdk.core.oaid.ClassNameOaidFetcher;
import com.kwad.sdk.core.oaid.ContentProviderOaidFetcher;
import com.kwad.sdk.core.oaid.CursorOaidReader;
import com.kwad.sdk.core.oaid.vendor.IntentOaidReader;
import com.kwad.sdk.core.oaid.OaidBinderFetcher;
import com.kwad.sdk.core.oaid.PackageOaidFetcher;
import com.kwad.sdk.core.oaid.vendor.ReflectionOaidReader;
import com.kwad.sdk.core.oaid.vendor.ServiceOaidReader;
import com.kwad.sdk.core.oaid.SettingsOaidFetcher;
import com.kwad.sdk.core.oaid.SignedServiceOaidReader;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.CustomDeviceInfo;
import com.kwad.sdk.utils.OaidConfig;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class OaidManager {
    /**
     * Set when a manufacturer reader leaves the cache empty and never cleared here, so later
     * fetchOaidByManufacturer calls return at once for the rest of the process.
     */
    private static boolean sGetOaidFail = false;
    private static String cachedOaid = "";
    /**
     * Marks an initAsync task as scheduled. It stays true when the task finds a stored value, so
     * no second task is started after that.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * The first readStoredOaid call reads storage; every later call returns cachedOaid, whatever
     * it holds by then.
     */
    private static final AtomicBoolean oaidReadAttempted = new AtomicBoolean();

    private static String readStoredOaid() {
        if (oaidReadAttempted.getAndSet(true)) {
            return cachedOaid;
        } else {
            // The empty default means a missing stored entry leaves the cache empty.
            cachedOaid = SessionUtils.getString(oOOOoOOO.oOOOoOOO(new byte[]{}, 4), lerq.oOOOoOOO(new byte[]{}, 254), "");
            return cachedOaid;
        }
    }

    public static String fetchStoredOaid() {
        return readStoredOaid();
    }

    public static AtomicBoolean getInitFlag() {
        return initStarted;
    }

    /**
     * The checks run in order. Example: custom info is disabled, the cache is empty and fetching
     * is allowed, so a task is scheduled and the still-empty cache is returned; callers see the
     * OAID only on a later call, once the task has filled it.
     */
    public static String getOaid(Context context) {
        if (CustomDeviceInfo.isEnabled() && !TextUtils.isEmpty(CustomDeviceInfo.getOaid())) {
            return CustomDeviceInfo.getOaid();
        } else if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        } else if (!CustomDeviceInfo.isEnabled() && OaidConfig.canFetchOaid()) {
            initAsync(context);
            return cachedOaid;
        } else {
            cachedOaid = readStoredOaid();
            return cachedOaid;
        }
    }

    private static void fetchOaidByManufacturer(Context context) {
        // Runs only when nothing is cached yet and a context is given.
        if (TextUtils.isEmpty(cachedOaid) && context != null) {
            if (sGetOaidFail) {
                return;
            }

            Context appCtx = context.getApplicationContext();

            try {
                // Upper-casing makes the manufacturer comparison case-insensitive; it uses the
                // default locale.
                String manufacturer = Build.MANUFACTURER.toUpperCase();
                // Map the manufacturer to the index of the vendor-specific reader
                int readerIndex;
                // The hash code only picks a case; equals then confirms the exact string, because
                // different strings can share a hash. A mismatch or an unlisted manufacturer gives
                // -1.
                switch (manufacturer.hashCode()) {
                    case -2053026509:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 139))) {
                            readerIndex = 7;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case -1712043046:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 235))) {
                            readerIndex = 11;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case -1706170181:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 39))) {
                            readerIndex = 2;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case -1134767290:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 205))) {
                            readerIndex = 3;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case -602397472:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 197))) {
                            readerIndex = 5;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 89163:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 62))) {
                            readerIndex = 13;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 2018896:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 177))) {
                            readerIndex = 12;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 2432928:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 249))) {
                            readerIndex = 4;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 2555124:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 37))) {
                            readerIndex = 15;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 2634924:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 25))) {
                            readerIndex = 6;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 68924490:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 16))) {
                            readerIndex = 1;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 73239724:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 212))) {
                            readerIndex = 9;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 74632627:
                        if (manufacturer.equals(oOOOoOOO.oOOOoOOO(new byte[]{}, 125))) {
                            readerIndex = 10;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 630905871:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 98))) {
                            readerIndex = 8;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 976565563:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 105))) {
                            readerIndex = 14;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    case 2141820391:
                        if (manufacturer.equals(lerq.oOOOoOOO(new byte[]{}, 238))) {
                            readerIndex = 0;
                            break;
                        }
                        readerIndex = -1;
                        break;
                    default:
                        readerIndex = -1;
                        break;
                }
                // Several indexes share one reader: 2 and 3 use ReflectionOaidReader, 4 and 5
                // ServiceOaidReader, 7 and 8 ClassNameOaidFetcher, and 13 to 15
                // ActionServiceOaidReader. Every reader gets the application context.
                switch (readerIndex) {
                    case 0:
                        cachedOaid = (new PackageOaidFetcher(appCtx)).getOAID();
                        break;
                    case 1:
                        cachedOaid = (new SettingsOaidFetcher(appCtx)).getOAID();
                        break;
                    case 2:
                    case 3:
                        cachedOaid = (new ReflectionOaidReader(appCtx)).getOAID();
                        break;
                    case 4:
                    case 5:
                        cachedOaid = (new ServiceOaidReader(appCtx)).getOAID();
                        break;
                    case 6:
                        cachedOaid = (new IntentOaidReader(appCtx)).getOAID();
                        break;
                    case 7:
                    case 8:
                        cachedOaid = (new ClassNameOaidFetcher(appCtx)).getOAID();
                        break;
                    case 9:
                        cachedOaid = (new CursorOaidReader(appCtx)).getOAID();
                        break;
                    case 10:
                        cachedOaid = (new ContentProviderOaidFetcher(appCtx)).getOAID();
                        break;
                    case 11:
                        cachedOaid = (new SignedServiceOaidReader(appCtx)).getOAID();
                        break;
                    case 12:
                        cachedOaid = (new OaidBinderFetcher(appCtx)).getOAID();
                        break;
                    case 13:
                    case 14:
                    case 15:
                        cachedOaid = (new ActionServiceOaidReader(appCtx)).getOAID();
                        break;
                    // -1 leaves the cache empty, so an unlisted manufacturer also sets
                    // sGetOaidFail below.
                    default:
                        break;
                }

                LogManager.i(lerq.oOOOoOOO(new byte[]{}, 240), lerq.oOOOoOOO(new byte[]{}, 106) + manufacturer + lerq.oOOOoOOO(new byte[]{}, 4) + cachedOaid);
                // An empty result marks the failure so the manufacturer path is not run again.
                if (TextUtils.isEmpty(cachedOaid)) {
                    sGetOaidFail = true;
                }

                // persistOaid skips empty values, so an empty result does not overwrite a stored
                // OAID.
                persistOaid(cachedOaid);
            } catch (Throwable t) {
                // When a reader throws, sGetOaidFail stays false, so a later call may try the
                // reader again.
                LogManager.printStackTraceOnly(t);
            }

        }
    }

    public static void fetchOaid(Context context) {
        fetchOaidByManufacturer(context);
    }

    private static void persistOaid(String oaid) {
        // Only non-empty values are written.
        if (!TextUtils.isEmpty(oaid)) {
            SessionUtils.putString(lerq.oOOOoOOO(new byte[]{}, 3), lerq.oOOOoOOO(new byte[]{}, 199), oaid);
        }

    }

    /**
     * Overwrites the cache unconditionally, even with an empty value, and returns the argument.
     */
    public static String setOaid(String oaid) {
        cachedOaid = oaid;
        return oaid;
    }

    public static void saveOaid(String oaid) {
        persistOaid(oaid);
    }

    /**
     * Called after each asynchronous SDK result; its body is empty.
     */
    public static void notifyOaidReady() {
    }

    /**
     * A null context, or a task that is already scheduled, returns without starting anything.
     */
    private static void initAsync(Context context) {
        if (context == null) {
            return;
        }
        // getAndSet checks and marks in one atomic step, so two concurrent getOaid callers
        // schedule only one task.
        if (initStarted.getAndSet(true)) {
            return;
        }
        Task task;
        task = new Task() {
            @Override
            public final void doTask() {
                // If storage already holds an OAID, the task ends here and initStarted stays set.
                setOaid(fetchStoredOaid());
                if (!TextUtils.isEmpty(cachedOaid)) {
                    return;
                }
                // The manufacturer reader runs inside this task, so its blocking work stays off
                // the caller's thread.
                fetchOaid(context);
                // OADIDSDKHelper is preferred over OADIDSDKHelper25; each returns its result
                // through a callback that caches it, persists it if non-empty and notifies.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            setOaid(oaid);
                            saveOaid(oaid);
                            notifyOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            setOaid(oaid);
                            saveOaid(oaid);
                            notifyOaidReady();
                        }
                    });
                }

                // The flag is cleared once the requests are issued, not when a callback arrives,
                // so a later getOaid that still sees an empty cache may schedule another task.
                getInitFlag().set(false);
            }
        };
        // Handing the work to TaskExecutor lets getOaid return without waiting for any reader.
        TaskExecutor.execute(task);
    }
}
