/*
 * Runs one blocking HTTP download on WorkManager's worker thread and reports it over EventBus.
 * doWork reads its parameters and fails at once if any required value is missing. It asks to be
 * run again later while Wi-Fi is required but absent. Otherwise it copies the body into
 * directory/fileName in chunks, posting a RUNNING record per chunk and a DONE record at the end.
 * Errors lead to a retry until maxRetries runs are used, and then to one FAILED record.
 */
package app.download.work;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.util.codec.StringCodec;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import text.codec.StringDecoder;

/**
 * Runs one download that {@link DownloadManager2} enqueued: reads the address, the target folder,
 * task id, Wi-Fi-only flag, retry count and file name from the input data (under the keys
 * DownloadManager2 writes them), streams the body into the folder and posts {@link TrackRecord}s.
 */
public class DownloadWorker extends Worker {

    /**
     * One client is shared by every worker in the process, so they share its connection pool and
     * default timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String url = data.getString(StringCodec.decode(new byte[]{}, 242));
        String directory = data.getString(StringDecoder.decode(new byte[]{}, 73));
        long taskId = data.getLong(StringDecoder.decode(new byte[]{}, 120), 0L);
        boolean wifiOnly = data.getBoolean(StringCodec.decode(new byte[]{}, 136), false);
        // With the default of 1, a failure never retries: 0 + 1 < 1 is false on the first run.
        int maxRetries = data.getInt(StringDecoder.decode(new byte[]{}, 36), 1);
        String fileName = data.getString(StringDecoder.decode(new byte[]{}, 120));
        // A missing address, folder or name cannot succeed on a later run, so the work fails at
        // once and posts no record.
        if (url == null || directory == null || fileName == null) {
            return Result.failure();
        }
        // The Wi-Fi deferral also raises the run attempt count. With maxRetries 3, two deferrals
        // leave one run, and its failure posts FAILED.
        if (wifiOnly && !onWifi()) {
            return Result.retry();
        }
        File target = new File(directory, fileName);
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status or a missing body becomes an exception carrying the status
                // code, so it takes the same retry path as I/O errors.
                throw new java.io.IOException(String.valueOf(response.code()));
            }
            // contentLength is -1 when the response gives no length, so records may carry a total
            // of -1.
            long total = body.contentLength();
            long read = 0;
            byte[] buffer = new byte[8192];
            // FileOutputStream truncates an existing file, so each attempt starts from an empty
            // file.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    // One post per read of up to 8192 bytes; a 1 MiB body gives at least 128
                    // RUNNING records.
                    EventBus.getDefault().post(new TrackRecord(taskId, TrackRecord.RUNNING, read, total, target));
                }
            }
            EventBus.getDefault().post(new TrackRecord(taskId, TrackRecord.DONE, read, total, target));
            return Result.success();
        } catch (Exception e) {
            // The run attempt count is 0 on the first run, so maxRetries counts runs in total.
            // With 3, runs one and two retry, and a third failure is final.
            if (getRunAttemptCount() + 1 < maxRetries) {
                return Result.retry();
            }
            // The failure record carries 0 bytes read and a total of -1, not the progress that was
            // reached.
            EventBus.getDefault().post(new TrackRecord(taskId, TrackRecord.FAILED, 0, -1, target));
            return Result.failure();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean onWifi() {
        // Only a connected network of TYPE_WIFI counts; a missing service or no active network is
        // treated as not on Wi-Fi.
        ConnectivityManager manager = getApplicationContext().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
