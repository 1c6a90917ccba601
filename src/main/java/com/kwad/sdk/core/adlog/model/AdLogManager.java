/*
 * Keeps one process-wide, bounded FIFO queue of ad log entries to retry, governed by a config
 * parsed once from the config service. report() filters by config, wraps new data in an entry,
 * drops entries past their retry limit, evicts the oldest entry when the queue is full and
 * appends. scheduleFlush() posts a UI-thread task that asks AdLogDispatcher to retry, and
 * takeForRetry() hands out the oldest entry after discarding it if expired and raising its retry
 * count. Each step is passed to AdLogReporter with the current queue size, and exceptions in
 * report() and scheduleFlush() go to the SDK's caught-exception reporter.
 */
package com.kwad.sdk.core.adlog.model;

import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class AdLogManager {

    /**
     * Parsed when the singleton is built; the factory supplies a blank AdLogConfig for JsonUtils
     * to fill, and isDisabled() treats a null result as disabled.
     */
    private final AdLogConfig config = JsonUtils.fromJson(
            ServiceProvider.get(ConfigService.class).getAdLogConfigData(),
            new AdConfigFactory() {
                @Override
                public final JsonModel createModel() {
                    return createConfig();
                }
            }
    );

    private static AdLogConfig createConfig() {
        return new AdLogConfig();
    }

    private AdLogManager() {}

    public static AdLogManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Copy-on-write, so size and emptiness checks read it without the lock; adding and removing
     * still go through the synchronized helpers so a check-and-remove of the head happens as one
     * step.
     */
    private final List<AdLogEntry> pendingQueue = new CopyOnWriteArrayList<>();

    private synchronized void enqueue(AdLogEntry adLogEntry) {
        pendingQueue.add(adLogEntry);
    }

    @Nullable
    private synchronized AdLogEntry pollFirst() {
        if (CollectionUtils.isEmpty(pendingQueue)) {
            return null;
        }
        return pendingQueue.remove(0);
    }

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    private boolean shouldDropNonEssential() {
        return config != null && config.essentialOnly;
    }

    /**
     * Only action types 1 and 2 count as essential; a null builder never does.
     */
    private static boolean isEssentialType(AdLogBuilder reportInfo) {
        if (reportInfo == null) return false;
        int type = reportInfo.actionType;
        return type == 1 || type == 2;
    }

    public final void scheduleFlush() {
        try {
            // Returns without posting anything when logging is disabled or the queue is empty, so
            // an idle queue schedules no UI work.
            if (isDisabled()) return;
            if (CollectionUtils.isEmpty(pendingQueue)) return;

            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    com.kwad.sdk.core.adlog.AdLogDispatcher.dispatchRetries();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    @Nullable
    public final AdLogEntry takeForRetry() {
        AdLogEntry logEntry = pollFirst();
        if (logEntry == null) {
            return null;
        }
        AdLogReporter.reportClose(logEntry, config, pendingQueue.size());

        // Entries older than the configured lifetime are dropped.
        long elapsed = System.currentTimeMillis() - logEntry.createTime;
        // Example: with expireSeconds 600 the limit is 600000 ms, so an entry 700000 ms old is
        // dropped and one 500000 ms old is kept.
        if (elapsed > config.expireSeconds * 1000L) {
            AdLogReporter.reportDuration(logEntry, config, pendingQueue.size(), elapsed);
            LogManager.i(oOOOoOOO.oOOOoOOO(new byte[]{}, 53),
                    new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 114)).append(elapsed).append(lerq.oOOOoOOO(new byte[]{}, 198))
                            .append(logEntry).toString());
            return null;
        }
        // Counted before the entry is returned, so when the same entry comes back through report()
        // the attempt is checked against maxRetryCount.
        logEntry.retryCount++;
        AdLogReporter.reportEnd(logEntry, config, pendingQueue.size(), elapsed);
        LogManager.i(lerq.oOOOoOOO(new byte[]{}, 194),
                new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 250)).append(logEntry).toString());
        return logEntry;
    }

    public final void report(@Nullable AdLogEntry existEntry, String url,
                             JSONObject payload, AdLogBuilder reportInfo, int sceneType, String tag) {
        try {
            // Filters come first: a disabled config discards everything, and in essential-only
            // mode an entry whose action type is not 1 or 2 is dropped before any reporting.
            if (isDisabled()) return;
            if (shouldDropNonEssential() && !isEssentialType(reportInfo)) return;

            // A non-null existEntry is a re-report; its URL, payload, builder and creation time
            // are kept, and only scene and tag are replaced.
            AdLogEntry logEntry = existEntry;
            if (logEntry == null) {
                if (reportInfo != null) {
                    // A new entry's builder gets a record builder with retryFlag 1, and its report
                    // data is written into the caller's payload object as a JSON string under a
                    // fixed key before the entry is built.
                    AdReportRecord.Builder builder = reportInfo.getRecordBuilder() == null
                            ? new AdReportRecord.Builder() : reportInfo.getRecordBuilder();
                    builder.retryFlag = 1;
                    reportInfo.setRecordBuilder(builder);
                    JsonUtils.putValue(payload, oOOOoOOO.oOOOoOOO(new byte[]{}, 89),
                            reportInfo.reportData.toJson().toString());
                }
                logEntry = AdLogEntry.create()
                        .setUrl(url)
                        .setPayload(payload)
                        .setReportInfo(reportInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            logEntry.setSceneType(sceneType).setTag(tag);
            AdLogReporter.reportStart(logEntry, config, pendingQueue.size());

            // Example: with maxRetryCount 3, an entry that takeForRetry has handed out three times
            // has retryCount 3 and is dropped here instead of queued again.
            if (logEntry.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportShow(logEntry, config, pendingQueue.size());
                LogManager.i(oOOOoOOO.oOOOoOOO(new byte[]{}, 217),
                        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 194)).append(logEntry.retryCount).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 175))
                                .append(logEntry).toString());
                return;
            }
            // When the queue is full the oldest entry is evicted.
            if (pendingQueue.size() >= config.maxQueueSize) {
                // Example: with maxQueueSize 50 and 50 entries queued, this poll leaves 49 and the
                // enqueue below brings the count back to 50.
                AdLogEntry overflow = pollFirst();
                LogManager.i(lerq.oOOOoOOO(new byte[]{}, 241),
                        new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 67)).append(pendingQueue.size()).append(lerq.oOOOoOOO(new byte[]{}, 15))
                                .append(overflow).toString());
                AdLogReporter.reportRetry(overflow, config, pendingQueue.size());
            }
            enqueue(logEntry);
            LogManager.i(oOOOoOOO.oOOOoOOO(new byte[]{}, 46),
                    new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 195)).append(pendingQueue.size()).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 4))
                            .append(logEntry).toString());
            AdLogReporter.reportClick(logEntry, config, pendingQueue.size());
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Lazy holder: the JVM initializes INSTANCE, and so reads the config, on the first
     * getInstance() call, and class initialization runs only once.
     */
    public static final class Holder {
        private static final AdLogManager INSTANCE = new AdLogManager();

        public static AdLogManager getInstance() {
            return INSTANCE;
        }

    }

}
