/*
 * Queues file downloads as WorkManager jobs and routes their progress back to callers. A caller
 * builds a TaskRequest and calls submit, which records the request's per-URL flags and hands it to
 * enqueueTask. enqueueTask derives a target path, turns a hash of the URL into a numeric task id,
 * stores the request under that id, and enqueues a DownloadWorker as unique work named and tagged
 * with the id. TrackRecord events arriving on the EventBus are passed to whichever TaskListener
 * was registered with addListener for the event's id. cancel reverses this bookkeeping for one
 * URL.
 */
package app.download.work;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.util.codec.StringCodec;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import text.codec.StringDecoder;
import app.storage.PreferencesHelper;
import app.storage.LogUtils;
import app.notification.helper.NotificationHelper;

/**
 * Every map below is keyed either by the task id returned from submit or by the request URL, and
 * all of them are touched by the public methods without locking.
 */
public class DownloadManager2 {

    private static DownloadManager2 instance;
    private Context context;

    private HashMap<Long, TaskListener> listeners;
    private HashMap<Long, TaskRequest> pendingRequests;
    private HashMap<String, Boolean> wifiOnlyFlags;
    private HashMap<String, Boolean> resumableFlags;


    /**
     * Registering with EventBus here means the single instance keeps receiving TrackRecord events
     * for as long as the process lives.
     */
    private DownloadManager2(Context context) {
        this.context = context;
        this.pendingRequests = new HashMap<>();
        this.wifiOnlyFlags = new HashMap<>();
        this.resumableFlags = new HashMap<>();
        this.listeners = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the id that tags the work; submit passes it back to callers, who use it as the key
     * for addListener.
     */
    private long enqueueTask(final TaskRequest request) {

        String title = TaskRequest.getFileName(request);
        String directory = TaskRequest.getDirectory(request);
        String url = TaskRequest.getUrl(request);
        String fileName = "";
        // The file name is the URL text after the last separator, taken only when the URL contains
        // the decoded marker; otherwise it stays empty and the path below is the directory itself.
        if (url.indexOf(StringCodec.decode(new byte[]{}, 48)) != -1) {
            fileName = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, 215)) + 1);
        }

        // replaceAll treats the decoded text as a regular expression, so each match is removed
        // from the name.
        if (fileName.contains(StringDecoder.decode(new byte[]{}, 238))) {
            fileName = fileName.replaceAll(StringCodec.decode(new byte[]{}, 238), "");
        }
        String taskMessage = StringDecoder.decode(new byte[]{}, 126) + fileName;
        LogUtils.debugMessage(StringCodec.decode(new byte[]{}, 70), taskMessage);

        File cacheDir;
        // A request keeps its default empty directory unless setDirectory was called, so by
        // default the path sits under getCacheRoot.
        if (!TextUtils.isEmpty(directory)) {
            cacheDir = new File(directory, fileName);
        } else {
            cacheDir = new File(getCacheRoot(context), fileName);
        }

        // mkdirs creates the path, including its last part, as a directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // task id is the URL hash narrowed to int
        long startTime = (int) (NotificationHelper.getInstance(context).hashBytes(url.getBytes()) & ~0L);

        // A second submit of the same URL yields the same id; removeTask cancels the earlier work
        // and drops its listener, and put then replaces the stored request.
        if (pendingRequests.containsKey(startTime)) {
            removeTask(startTime);
        }
        pendingRequests.put(startTime, request);

        Data inputData = new Data.Builder()
                .putString(StringCodec.decode(new byte[]{}, 242), url)
                .putString(StringDecoder.decode(new byte[]{}, 73), cacheDir.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 120), startTime)
                .putBoolean(StringDecoder.decode(new byte[]{}, 53), TaskRequest.isWifiOnly(request))
                .putInt(StringDecoder.decode(new byte[]{}, 36), TaskRequest.getMaxRetries(request))
                .putInt(StringDecoder.decode(new byte[]{}, 79), TaskRequest.getPriority(request))
                .putBoolean(StringCodec.decode(new byte[]{}, 136), TaskRequest.getWifiOnly(request))
                .putString(StringDecoder.decode(new byte[]{}, 120), title)
                .putString(StringCodec.decode(new byte[]{}, 66), TaskRequest.getTag(request))
                .build();

        // The id is set as the tag so that removeTask and cancel can find this work through
        // cancelAllWorkByTag.
        OneTimeWorkRequest DownLoadwork =
                new OneTimeWorkRequest.Builder(DownloadWorker.class)
                        .addTag(String.valueOf(startTime))
                        .setInputData(inputData)
                        .build();

        // With KEEP, a request is not enqueued while unfinished work already holds the same unique
        // name.
        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(startTime), ExistingWorkPolicy.KEEP, DownLoadwork);
        PreferencesHelper.putString(StringCodec.decode(new byte[]{}, 237), StringCodec.decode(new byte[]{}, 137), String.valueOf(startTime));

        return startTime;
    }

    /**
     * Lazily created and not synchronized; the context passed on the first call is the one the
     * instance keeps.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2(context);
        }
        return instance;
    }

    /**
     * Uses the external cache directory when the platform returns one, otherwise the internal
     * cache directory, then appends a fixed decoded suffix.
     */
    private String getCacheRoot(@NonNull Context context) {
        StringBuilder cachePath = new StringBuilder();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            cachePath.append(context.getCacheDir().getPath());
        } else {
            cachePath.append(externalCacheDir.getPath());
        }

        cachePath.append(StringCodec.decode(new byte[]{}, 25));
        return cachePath.toString();
    }

    /**
     * Only the work and the listener are removed; the pendingRequests entry stays in place.
     */
    private void removeTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }
    }

    /**
     * Finds the task id with a linear scan for the first stored request whose URL matches. If none
     * matches, the id stays 0, so work tagged "0" is cancelled and the removals only touch the
     * per-URL flags. An IllegalArgumentException is caught and ignored.
     */
    public void cancel(String url) {
        try {
            long startTime = 0;
            if (pendingRequests != null) {
                Set<Long> pendingIds = pendingRequests.keySet();
                for (long id : pendingIds) {
                    TaskRequest taskRequest = pendingRequests.get(id);
                    String requestUrl = TaskRequest.getUrl(taskRequest);
                    if (!TextUtils.isEmpty(requestUrl) && url.equals(requestUrl)) {
                        startTime = id;
                        break;
                    }
                }
            }

            // The notification is cleared only when the URL's resumableFlags value, set by submit,
            // is true.
            if (resumableFlags != null && resumableFlags.containsKey(url) && resumableFlags.get(url)) {
                NotificationHelper.getInstance(context).cancelByKey(url);
            }

            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(startTime));

            if (listeners != null && listeners.containsKey(startTime)) {
                listeners.remove(startTime);
            }
            if (pendingRequests != null && pendingRequests.containsKey(startTime)) {
                pendingRequests.remove(startTime);
            }
            if (wifiOnlyFlags != null && wifiOnlyFlags.containsKey(url)) {
                wifiOnlyFlags.remove(url);
            }
            if (resumableFlags != null && resumableFlags.containsKey(url)) {
                resumableFlags.remove(url);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Any earlier listener for the same id is replaced. A listener added before submit is called,
     * or after cancel, only receives events that carry its id.
     */
    public void addListener(long taskId, TaskListener listener) {
        listeners.put(taskId, listener);
    }

    /**
     * A null request enqueues nothing and returns 0. A missing file name is replaced with the
     * current time in milliseconds, for example "1700000000000".
     */
    public long submit(TaskRequest request) {
        long startTime = 0;
        if (request != null) {
            String url = TaskRequest.getUrl(request);
            // wifiOnlyFlags takes getWifiOnly while resumableFlags takes isWifiOnly, which returns
            // the resumable field.
            wifiOnlyFlags.put(url, TaskRequest.getWifiOnly(request));
            resumableFlags.put(url, TaskRequest.isWifiOnly(request));
            if (TextUtils.isEmpty(TaskRequest.getFileName(request))) {
                request.setFileName(String.valueOf(System.currentTimeMillis()));
            }
            startTime = enqueueTask(request);
        }
        return startTime;
    }

    /**
     * Delivered on the main thread; events whose id has no registered listener are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(TrackRecord event) {
        if (event != null) {
            TaskListener listener = listeners.get(event.getStartTime());
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    /**
     * Fluent holder for one download's settings: each setter returns the same instance, and the
     * static accessors read the fields for the manager. The defaults are an empty directory and
     * tag, and a retry count and priority of 1.
     */
    public static class TaskRequest {
        private String directory = "";
        private int maxRetries = 1;
        private int priority = 1;
        private String fileName;
        private String url;
        private boolean resumable;
        private String tag = "";
        private boolean wifiOnly;

        public TaskRequest(String url) {
            this.url = url;
        }

        /**
         * Returns the resumable field, not wifiOnly.
         */
        public static boolean isWifiOnly(TaskRequest builder) {
            return builder.resumable;
        }

        public static String getTag(TaskRequest builder) {
            return builder.tag;
        }

        public static String getUrl(TaskRequest builder) {
            return builder.url;
        }

        public static String getDirectory(TaskRequest builder) {
            return builder.directory;
        }

        public static int getPriority(TaskRequest builder) {
            return builder.priority;
        }

        public static String getFileName(TaskRequest builder) {
            return builder.fileName;
        }

        public static int getMaxRetries(TaskRequest builder) {
            return builder.maxRetries;
        }

        public static boolean getWifiOnly(TaskRequest builder) {
            return builder.wifiOnly;
        }

        public TaskRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TaskRequest setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public TaskRequest setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public TaskRequest setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public TaskRequest setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }


        public TaskRequest setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskRequest setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }
    }


    /**
     * Receives each TrackRecord event on the main thread for the task id under which the listener
     * was added.
     */
    public interface TaskListener {
        void onEvent(TrackRecord event);
    }
}
