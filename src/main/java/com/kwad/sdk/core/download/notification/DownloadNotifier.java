/*
 * Turns download-task callbacks into system notifications: progress and update callbacks fill a
 * progress view, while completion and install callbacks fill an install view, each from a
 * NotificationContent snapshot. Every built notification goes to one shared main-looper handler
 * keyed by notification id, which keeps only the newest queued update, shows each id at most once
 * per 110 ms unless forced, and cancels notifications whose task has disappeared. Posting
 * registers a broadcast receiver on first use and creates the channel from Android O on. Icons are
 * decoded once per file path or resource name and held in a static weak-reference cache.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.encoded.text.TextDecoder;
import com.kwad.sdk.DownloadNotificationListener;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ImageCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import strings.runtime.support.decode.StringDecoder;

/**
 * Implements the SDK's notification listener. The instance fields hold pause settings read lazily
 * from ConfigService, and the static fields are shared by every instance.
 */
public final class DownloadNotifier implements DownloadNotificationListener {
    /**
     * Keys are either absolute icon file paths or drawable resource names. Weak references let
     * bitmaps be collected, so both loaders decode again when an entry is cleared or recycled.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Static and bound to the main looper, so every instance funnels posts through one queue where
     * each message's what is the notification id.
     */
    private static final Handler handler = new NotificationHandler();
    private static NotificationReceiver receiver;
    /**
     * Guards a one-time read of pauseEnabled and pauseLimit. Each of the three task callbacks
     * repeats this check before it builds content, so whichever runs first loads the settings.
     */
    private boolean initialized = false;
    private boolean pauseEnabled = false;
    private int pauseLimit = 0;

    /**
     * Holds a snapshot of everything one notification view shows. It can only be built through the
     * two static factories, because the constructor is private.
     */
    public static final class NotificationContent {
        /**
         * Resource name of the fallback icon, used whenever no cached icon file exists or loading
         * it throws.
         */
        private static String defaultIcon = StringDecoder.decode(new byte[0], 144);
        private String installText;
        private File iconFile = null;
        private String name;
        private boolean paused = false;
        private int progress;
        private String sizeText;
        private String statusText;
        private String totalSizeText;

        private NotificationContent() {
        }

        public static String getDefaultIcon() {
            return defaultIcon;
        }

        /**
         * Icon and name come only from a DownloadParams tag; any other tag leaves name null, which
         * getName turns into an empty string. The percent comes from ProgressUtils with the pause
         * flags, and the size text is derived from that percent rather than from the raw
         * downloaded byte count.
         */
        private static NotificationContent buildFromTask(DownloadTask downloadTask, String status, String install, boolean enabled, int limit) {
            NotificationContent notificationContent = new NotificationContent();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File cachedIcon = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (cachedIcon != null && cachedIcon.exists()) {
                    notificationContent.iconFile = cachedIcon;
                }
                notificationContent.name = downloadParams.mAppName;
            }
            notificationContent.paused = downloadTask.isPaused();
            notificationContent.statusText = status;
            notificationContent.installText = install;
            // The total is computed from the task's own byte count, so it stays accurate even when
            // the tag carries a different size.
            notificationContent.totalSizeText = DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes());
            int percent = ProgressUtils.calculateProgress(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), enabled, limit);
            notificationContent.progress = percent;
            // Downloaded size is the total times the percent divided by 100, joined to the total
            // by a decoded separator. For example, a total of 50,000,000 bytes at 40 percent gives
            // 20,000,000 bytes, and each side is then formatted by formatSize.
            notificationContent.sizeText = DownloadNotifier.formatSize((long) (((double) downloadTask.getSmallFileTotalBytes()) * ((((double) percent) * 1.0d) / 100.0d))) + StringDecoder.decode(new byte[0], 69) + DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes());
            return notificationContent;
        }

        public static NotificationContent createFromParams(DownloadParams downloadParams, String status, String install) {
            return buildFromParams(downloadParams, status, install);
        }

        public static NotificationContent createFromTask(DownloadTask downloadTask, String status, String install, boolean enabled, int limit) {
            return buildFromTask(downloadTask, status, install, enabled, limit);
        }

        /**
         * Fills only the fields the install view reads: name, icon, status, total size and install
         * text. Progress stays 0, paused stays false and sizeText stays null.
         */
        private static NotificationContent buildFromParams(DownloadParams downloadParams, String status, String install) {
            NotificationContent notificationContent = new NotificationContent();
            notificationContent.name = downloadParams.mAppName;
            // Skipping an empty icon URL avoids a cache lookup that could not match.
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File cachedIcon = ServiceProvider.get(ImageCacheService.class).getCachedFile(downloadParams.mAppIcon);
                if (cachedIcon != null && cachedIcon.exists()) {
                    notificationContent.iconFile = cachedIcon;
                }
            }
            notificationContent.statusText = status;
            notificationContent.totalSizeText = DownloadNotifier.formatSize(downloadParams.mAppSize);
            notificationContent.installText = install;
            return notificationContent;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        public final String getInstallText() {
            return this.installText;
        }

        /**
         * Null is mapped to an empty string so the views never receive null.
         */
        public final String getName() {
            String value = this.name;
            return value == null ? "" : value;
        }

        /**
         * Puts the integer progress between two decoded affixes.
         */
        public final String getPercentText() {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 76));
            sb.append(this.progress);
            sb.append(StringDecoder.decode(new byte[0], 231));
            return sb.toString();
        }

        public final int getProgress() {
            return this.progress;
        }

        public final String getSizeText() {
            return this.sizeText;
        }

        public final String getStatusText() {
            return this.statusText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final boolean isPaused() {
            return this.paused;
        }
    }

    /**
     * Serialises every notification post on the main thread. It remembers when each id was last
     * shown, so that it can throttle repeats without losing the final state.
     */
    public static final class NotificationHandler extends Handler {
        private final SparseArray<Long> timestamps = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        // arg1 == 1 skips the 110 ms throttle, arg2 == 1 cancels the old notification first,
        // arg2 == 2 shows the notification even when its task is no longer known.
        @Override
        public final void handleMessage(Message message) {
            // Unpacks the flags that buildAndNotify packs into arg1 and arg2.
            int forced;
            boolean recreate;
            boolean canShow;
            int keepWithoutTask = 0;
            if (message.arg1 == 1) {
                forced = 1;
            } else {
                forced = 0;
            }
            if (message.arg2 == 1) {
                recreate = true;
            } else {
                recreate = false;
            }
            if (message.arg2 == 2) {
                keepWithoutTask = 1;
            }
            // A null value means this id has not been shown yet, so the first message for an id is
            // never delayed.
            Long lastShown = this.timestamps.get(message.what);
            NotificationManager notificationManager = DownloadTaskManager.getInstance().getContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                // If the task manager no longer knows the id, queued messages for it are dropped
                // and its notification is removed. Install callbacks pass arg2 of 2 to escape this
                // check, because their ids come from cached params rather than from a live task.
                if (DownloadTaskManager.getInstance().getTask(message.what) == null && keepWithoutTask == 0) {
                    removeMessages(message.what);
                    notificationManager.cancel(message.what);
                    return;
                }
                // For example, an id last shown at 1000 ms that receives an unforced message at
                // 1050 ms has waited only 50 ms, so the message is not shown yet.
                if (forced != 0 || lastShown == null || System.currentTimeMillis() - lastShown.longValue() >= 110) {
                    canShow = true;
                } else {
                    canShow = false;
                }
                if (!canShow) {
                    // Re-sends the message after the remaining wait, which is 110 + 1000 − 1050 =
                    // 60 ms in the example above. A copy is needed because the original message is
                    // recycled once handleMessage returns. buildAndNotify removes pending messages
                    // before queuing, so a newer update replaces this delayed one.
                    sendMessageDelayed(Message.obtain(message), (110 + lastShown.longValue()) - System.currentTimeMillis());
                    return;
                }
                // Cancelling first makes the system treat the notification as new instead of
                // updating it in place.
                if (recreate) {
                    notificationManager.cancel(message.what);
                }
                DownloadNotifier.showNotification(message.what, (Notification) message.obj);
                // The time is recorded after posting, so the 110 ms window runs from the last
                // actual show and not from when a message was queued.
                this.timestamps.put(message.what, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Turns broadcasts from notification actions back into task operations, looking the task up by
     * an int id carried in the extras.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {
        private static void cancelTaskFromIntent(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent != null) {
                DownloadTaskManager.getInstance().cancelTask(taskFromIntent.getId());
            }
        }

        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent != null) {
                taskFromIntent.setNotificationRemoved(true);
            }
        }

        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            // onReceive has already checked that the extras are not null. An id of 0 (the default
            // when the key is absent) counts as no task.
            int taskId = intent.getExtras().getInt(StringDecoder.decode(new byte[0], 48), 0);
            if (taskId == 0) {
                return null;
            }
            return DownloadTaskManager.getInstance().getTask(taskId);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Without extras no task id can be read, so the broadcast is ignored.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            // One action cancels the task outright. The other only flags its notification as
            // removed, which stops later progress and update callbacks from reposting it.
            if (StringDecoder.decode(new byte[0], 212).equals(intent.getAction())) {
                cancelTaskFromIntent(intent);
            } else if (StringDecoder.decode(new byte[0], 225).equals(intent.getAction())) {
                markNotificationRemoved(intent);
            }
        }
    }

    /**
     * Returns a cached bitmap when its reference is still live and not recycled. Otherwise it
     * decodes the drawable again and replaces the cache entry.
     */
    private static Bitmap loadResourceIcon(Context context, String resourceName) {
        Bitmap bitmap;
        WeakReference weakReference = bitmapCache.get(resourceName);
        if (weakReference != null) {
            bitmap = (Bitmap) weakReference.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getDrawableId(context, resourceName));
            bitmapCache.put(resourceName, new WeakReference(bitmap));
        }
        return bitmap;
    }

    /**
     * Registers the receiver only once per process, through the static field. From API 33 on it
     * uses the overload that takes an export flag.
     */
    private static void registerReceiver2() {
        if (receiver == null) {
            receiver = new NotificationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TextDecoder.decode(new byte[0], 208));
            intentFilter.addAction(StringDecoder.decode(new byte[0], 59));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ServiceProvider.getContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                ServiceProvider.getContext().registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * Ensures the receiver exists before the first notification that could trigger it. Creating a
     * channel that already exists does not reset the user's settings for it. Any exception from
     * channel creation or notify is logged and swallowed, so a failed post does not reach the
     * handler.
     */
    private static void postNotification(int id, Notification notification) {
        registerReceiver2();
        NotificationManager notificationManager = ServiceProvider.getContext().getSystemService(NotificationManager.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[0], 91), StringDecoder.decode(new byte[0], 99), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns false instead of throwing, so fillNotification can fall back to the default resource
     * icon.
     */
    private boolean setIconFromFile(InstallNotificationView view, File file) {
        try {
            view.setIcon(loadFileIcon(file));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    @SuppressLint({"DefaultLocale"})
    private static String formatMegabytes(long bytes) {
        // Converts bytes to decimal megabytes by dividing by 1000 twice, then formats the value
        // with a decoded pattern; for example, 12,345,678 bytes becomes 12.345678 before
        // formatting.
        return String.format(StringDecoder.decode(new byte[0], 62), new Object[]{Float.valueOf(((float) bytes) / 1000.0f / 1000.0f)});
    }

    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }

    public static void showNotification(int id, Notification notification) {
        postNotification(id, notification);
    }

    /**
     * Same cache policy as loadResourceIcon, keyed by absolute path. A failed decode caches a null
     * reference, so the next call simply tries again.
     */
    private static Bitmap loadFileIcon(File file) {
        Bitmap bitmap;
        String absolutePath = file.getAbsolutePath();
        WeakReference weakReference = bitmapCache.get(absolutePath);
        if (weakReference != null) {
            bitmap = (Bitmap) weakReference.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference(bitmap));
        }
        return bitmap;
    }

    /**
     * Reuses the task's DownloadParams tag when present and overwrites its size, task id and file
     * path. Any holder of that tag therefore sees the updated values. A null task yields null,
     * which the caller treats as nothing to show.
     */
    private static DownloadParams toDownloadParams(DownloadTask downloadTask) {
        DownloadParams downloadParams;
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            downloadParams = (DownloadParams) tag;
        } else {
            downloadParams = new DownloadParams();
        }
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Does nothing when the SDK context is not yet available.
     */
    @Override
    public final void cancelNotification(int id) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        context.getSystemService(NotificationManager.class).cancel(id);
    }

    /**
     * Replaces the progress notification with an install notification. It caches the params under
     * both the file path and the package name, so that onInstallFile and onInstalling can find
     * them later.
     */
    @Override
    public final void onDownloadCompleted(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context != null) {
            DownloadParams downloadParams = toDownloadParams(downloadTask);
            if (downloadParams != null) {
                InstallNotificationView view = InstallNotificationView.create(context);
                if (view != null) {
                    if (!this.initialized) {
                        this.initialized = true;
                        this.pauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
                        this.pauseLimit = ServiceProvider.get(ConfigService.class).getPauseLimit();
                    }
                    String tag = TextDecoder.decode(new byte[0], 72);
                    LogManager.debug(tag, TextDecoder.decode(new byte[0], 239));
                    fillNotification(context, view, NotificationContent.createFromTask(downloadTask, TextDecoder.decode(new byte[0], 67), TextDecoder.decode(new byte[0], 24), this.pauseEnabled, this.pauseLimit));
                    // The path key serves onInstallFile, and the package key serves onInstalling.
                    DownloadParamsCache.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
                    DownloadParamsCache.getInstance().putParams(downloadParams.mPkgname, downloadParams);
                    // Tapping the notification starts installation of the downloaded file.
                    PendingIntent installIntent = PendingIntentUtils.createInstallIntent(context, new File(downloadTask.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);
                    RemoteViews build = view.build();
                    int id = downloadTask.getId();
                    // The notification cannot be swiped away by the user. arg1 of 1 bypasses the
                    // throttle, and arg2 of 1 cancels the old progress notification before
                    // posting.
                    buildAndNotify(context, build, false, false, installIntent, id, 1, 1);
                }
            }
        }
    }

    /**
     * Skipped once the user has removed the notification, which the delete-intent broadcast from
     * buildAndNotify records.
     */
    @Override
    public final void onDownloadProgress(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context != null && !downloadTask.isNotificationRemoved()) {
            // Picks the in-progress status only when both byte counts are positive, so a task with
            // an unknown total shows the other status.
            String status = downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0
                    ? StringDecoder.decode(new byte[0], 83)
                    : TextDecoder.decode(new byte[0], 165);
            if (!this.initialized) {
                this.initialized = true;
                this.pauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
                this.pauseLimit = ServiceProvider.get(ConfigService.class).getPauseLimit();
            }
            LogManager.debug(TextDecoder.decode(new byte[0], 60), TextDecoder.decode(new byte[0], 31));
            NotificationContent content = NotificationContent.createFromTask(downloadTask, status, (String) null, this.pauseEnabled, this.pauseLimit);
            // Pause support is passed per task, which lets the view show or hide its control
            // button.
            ProgressNotificationView view = ProgressNotificationView.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
            if (view != null) {
                fillCompatNotification(context, view, content);
                RemoteViews build = view.build();
                int id = downloadTask.getId();
                // A completed task is sent with arg2 of 1, which cancels and reposts its
                // notification. A running task is sent with 0, which updates it in place.
                int isCompleted = downloadTask.isCompleted() ? 1 : 0;
                // Progress posts always bypass the throttle and attach a delete intent.
                buildAndNotify(context, build, false, true, (PendingIntent) null, id, 1, isCompleted);
            }
        }
    }

    /**
     * Like onDownloadProgress, but it uses a fixed status and bypasses the 110 ms throttle only
     * when the caller forces it.
     */
    @Override
    public final void onDownloadUpdate(DownloadTask downloadTask, boolean forceUpdate) {
        Context context = ServiceProvider.getContext();
        if (context != null && !downloadTask.isNotificationRemoved()) {
            ProgressNotificationView view = ProgressNotificationView.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
            if (view != null) {
                if (!this.initialized) {
                    this.initialized = true;
                    this.pauseEnabled = ServiceProvider.get(ConfigService.class).isPauseEnabled();
                    this.pauseLimit = ServiceProvider.get(ConfigService.class).getPauseLimit();
                }
                String message = TextDecoder.decode(new byte[0], 127);
                LogManager.debug(StringDecoder.decode(new byte[0], 162), message);
                fillCompatNotification(context, view, NotificationContent.createFromTask(downloadTask, StringDecoder.decode(new byte[0], 157), (String) null, this.pauseEnabled, this.pauseLimit));
                RemoteViews build = view.build();
                int id = downloadTask.getId();
                int isCompleted = downloadTask.isCompleted() ? 1 : 0;
                buildAndNotify(context, build, false, true, (PendingIntent) null, id, forceUpdate ? 1 : 0, isCompleted);
            }
        }
    }

    /**
     * Looks up params by package name and removes both cache keys, so a repeated call for the same
     * package shows nothing.
     */
    @Override
    public final void onInstalling(String packageName) {
        Context context = ServiceProvider.getContext();
        DownloadParams downloadParams = DownloadParamsCache.getInstance().getParams(packageName);
        DownloadParamsCache.getInstance().removeParams(packageName);
        if (context != null && downloadParams != null) {
            DownloadParamsCache.getInstance().removeParams(downloadParams.filePath);
            NotificationContent createFromParams = NotificationContent.createFromParams(downloadParams, TextDecoder.decode(new byte[0], 7), StringDecoder.decode(new byte[0], 74));
            InstallNotificationView view = InstallNotificationView.create(context);
            if (view != null) {
                fillNotification(context, view, createFromParams);
                RemoteViews build = view.build();
                PendingIntent launchIntent = PendingIntentUtils.createLaunchIntent(context, downloadParams.mPkgname, downloadParams.mTaskId);
                int taskId = downloadParams.mTaskId;
                // arg2 of 2 keeps the notification even if the download task has been cleaned up.
                // Tapping it launches the package.
                buildAndNotify(context, build, false, false, launchIntent, taskId, 1, 2);
            }
        }
    }

    /**
     * Looks up params by absolute path and removes only that key. The package-name key stays for
     * onInstalling.
     */
    @Override
    public final void onInstallFile(File file) {
        Context context = ServiceProvider.getContext();
        if (context != null) {
            DownloadParams downloadParams = DownloadParamsCache.getInstance().getParams(file.getAbsolutePath());
            DownloadParamsCache.getInstance().removeParams(file.getAbsolutePath());
            if (downloadParams != null) {
                // Records on the matching ad template, if one is cached, where the install was
                // started from.
                AdTemplate adTemplate = DownloadParamsCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
                if (adTemplate != null) {
                    adTemplate.installFrom = TextDecoder.decode(new byte[0], 71);
                }
                NotificationContent createFromParams = NotificationContent.createFromParams(downloadParams, TextDecoder.decode(new byte[0], 39), TextDecoder.decode(new byte[0], 195));
                InstallNotificationView view = InstallNotificationView.create(context);
                if (view != null) {
                    fillNotification(context, view, createFromParams);
                    RemoteViews build = view.build();
                    PendingIntent installIntent = PendingIntentUtils.createInstallIntent(context, file, downloadParams.mTaskId, downloadParams.requestInstallPermission);
                    int taskId = downloadParams.mTaskId;
                    buildAndNotify(context, build, false, false, installIntent, taskId, 1, 2);
                }
            }
        }
    }

    /**
     * Starts a background icon download when no cached file exists, so that a later buildFromTask
     * can find the icon. It does not wait for the download, so early notifications may still use
     * the default icon.
     */
    @Override
    public final void prefetchAppIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String appIcon = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(appIcon)) {
                File cachedIcon = ServiceProvider.get(ImageCacheService.class).getCachedFile(appIcon);
                if (cachedIcon == null || !cachedIcon.exists()) {
                    ServiceProvider.get(ImageCacheService.class).loadImage(true, appIcon, "", "");
                }
            }
        }
    }

    /**
     * Builds a low-priority notification that is neither ongoing nor auto-cancelled and alerts
     * only once. It then hands it to the handler with what set to the id, arg1 to forceUpdate and
     * arg2 to displayMode.
     */
    private void buildAndNotify(Context context, RemoteViews remoteViews, boolean reserved, boolean deletable, @Nullable PendingIntent pendingIntent, int notificationId, int forceUpdate, int displayMode) {
        RemoteViews contentViews = remoteViews;
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, TextDecoder.decode(new byte[0], 199));
        builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(Notification.PRIORITY_LOW).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomViews(builder, contentViews);
        // The delete intent broadcasts the notification id when the user swipes the notification
        // away, so later progress posts can be suppressed.
        if (deletable) {
            Intent intent = new Intent(TextDecoder.decode(new byte[0], 203));
            intent.putExtra(TextDecoder.decode(new byte[0], 67), notificationId);
            builder.setDeleteIntent(PendingIntentUtils.createBroadcastIntent(context, notificationId, intent));
        }
        // Only the latest pending update for a notification is kept.
        handler.removeMessages(notificationId);
        handler.obtainMessage(notificationId, forceUpdate, displayMode, builder.build()).sendToTarget();
    }

    /**
     * Prefers the decorated custom style for both the normal and expanded layouts. If any call
     * throws, it falls back to setting the views as plain content.
     */
    private static void applyCustomViews(KsNotificationCompat.Builder builder, RemoteViews remoteViews) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable unused) {
            builder.setContent(remoteViews);
        }
    }

    /**
     * Fills the progress layout. A missing icon file, or one that fails to load, falls back to the
     * default resource icon. The bar has a fixed maximum of 100 and is determinate.
     */
    private void fillCompatNotification(Context context, ProgressNotificationView view, NotificationContent notificationContent) {
        boolean useDefaultIcon;
        view.setName(notificationContent.getName());
        File iconFile = notificationContent.getIconFile();
        if (iconFile == null || !iconFile.exists()) {
            useDefaultIcon = true;
        } else {
            useDefaultIcon = !setIconFromFile(view, iconFile);
        }
        if (useDefaultIcon) {
            setIconFromResource(context, view, NotificationContent.getDefaultIcon());
        }
        view.setStatus(notificationContent.getStatusText());
        view.setSize(notificationContent.getSizeText());
        view.setPercentNum(notificationContent.getPercentText());
        view.setProgress(100, notificationContent.getProgress(), false);
        view.setControlBtnPaused(notificationContent.isPaused());
    }

    /**
     * Fills the install layout. It shows the total size rather than progress, along with the
     * install text.
     */
    private void fillNotification(Context context, InstallNotificationView view, NotificationContent notificationContent) {
        boolean useDefaultIcon;
        view.setName(notificationContent.getName());
        File iconFile = notificationContent.getIconFile();
        if (iconFile == null || !iconFile.exists()) {
            useDefaultIcon = true;
        } else {
            useDefaultIcon = !setIconFromFile(view, iconFile);
        }
        if (useDefaultIcon) {
            setIconFromResource(context, view, NotificationContent.getDefaultIcon());
        }
        view.setStatus(notificationContent.getStatusText());
        view.setSize(notificationContent.getTotalSizeText());
        view.setInstallText(notificationContent.getInstallText());
    }

    /**
     * Overload of the install-view version for progress views. It returns false on failure so the
     * caller uses the default icon.
     */
    private boolean setIconFromFile(ProgressNotificationView view, File file) {
        try {
            view.setIcon(loadFileIcon(file));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * The caller ignores the result; a failure only leaves the view without an icon.
     */
    private boolean setIconFromResource(Context context, ProgressNotificationView view, String resourceName) {
        try {
            view.setIcon(loadResourceIcon(context, resourceName));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Same as the progress-view overload, for install views.
     */
    private boolean setIconFromResource(Context context, InstallNotificationView view, String resourceName) {
        try {
            view.setIcon(loadResourceIcon(context, resourceName));
            return true;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }
}
