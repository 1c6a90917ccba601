/*
 * Immutable value for one progress event. It holds a state of RUNNING, DONE or FAILED, the bytes
 * read so far against the total, and the target file; DownloadWorker creates it and posts it.
 */
package app.download.work;

import java.io.File;

/**
 * Progress of one download run by {@link DownloadWorker}, posted on EventBus; {@link DownloadManager2}
 * hands it to the listener registered under its task id.
 */
public class TrackRecord {
    public static final int RUNNING = 0;
    public static final int DONE = 1;
    public static final int FAILED = 2;

    private final long startTime;
    private final int state;
    private final long bytesRead;
    private final long bytesTotal;
    private final File file;

    /**
     * DownloadWorker passes the task id as startTime, and bytesTotal is -1 when the length is
     * unknown or the run failed.
     */
    public TrackRecord(long startTime, int state, long bytesRead, long bytesTotal, File file) {
        this.startTime = startTime;
        this.state = state;
        this.bytesRead = bytesRead;
        this.bytesTotal = bytesTotal;
        this.file = file;
    }

    /** The task id the download was submitted under. */
    public long getStartTime() {
        return startTime;
    }

    /**
     * One of RUNNING, DONE or FAILED; DONE and FAILED come at most once per run.
     */
    public int getState() {
        return state;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    public File getFile() {
        return file;
    }
}
