/*
 * Buffers StrategyLog entries keyed by action id and uploads them in batches through
 * ActionUploader. addAction builds a log from a StrategyEvent and stores it unless more than 200
 * are already held, then calls flushIfDue. flushIfDue uploads a snapshot of the whole cache once
 * the interval from StrategyManager has passed since the last upload. Entries are removed only
 * after the upload reports success, so a failed batch stays cached and is sent again on a later
 * flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class ActionCache {

    /**
     * Keyed by actionId, so an event whose id is already cached replaces the earlier entry.
     */
    private static final Map<String, StrategyLog> actionCache = new ConcurrentHashMap<>();

    /**
     * Starts at 0, so the first flush with a non-empty cache is due at once.
     */
    private static long lastUploadTime = 0;

    public static void removeActions(List actionList) {
        removeActionsLocked(actionList);
    }


    public static void flushIfDue() {
        final long timeDiff = System.currentTimeMillis() - lastUploadTime;
        if (actionCache.size() > 0 &&
                timeDiff > StrategyManager.getInstance().getIntervalTime()) {
            // The time is stamped before uploading, so a failed upload still waits a full interval
            // before the next try.
            lastUploadTime = System.currentTimeMillis();

            final List<StrategyLog> actionList = getActionList();
            new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 29)).append(actionList.size());
            StrategyUtils.logDebug();
            ActionUploader.uploadActions(actionList, new ActionUploader.SuccessCallback() {
                @Override
                public final void onSuccess() {
                    StrategyUtils.logDebug();
                    removeActions(actionList);
                }
            });
        }
    }


    @WorkerThread
    public static synchronized void addAction(StrategyEvent event, boolean needSendTopic) {
        final Map<String, StrategyLog> actions = actionCache;
        // new actions are dropped once more than 200 are cached
        if (actions.size() > 200) {
            StrategyUtils.writeLog(oOOOoOOO.oOOOoOOO(new byte[]{}, 100), oOOOoOOO.oOOOoOOO(new byte[]{}, 90));
        } else {
            final StrategyLog actionModel = buildAction(event, needSendTopic);
            actions.put(actionModel.actionId, actionModel);
        }
        flushIfDue();
    }

    private static StrategyLog buildAction(StrategyEvent event, boolean needSendTopic) {

        // needSendTopic picks which of two builder factories starts the log; the built log
        // supplies both the cache key and the stored string.
        final com.kwai.adclient.kscommerciallogger.model.c base = (
                needSendTopic ? com.kwai.adclient.kscommerciallogger.model.c.a.Sn() :
                        com.kwai.adclient.kscommerciallogger.model.c.a.So())
                        .b(BusinessType.OTHER)
                        .b(SubBusinessType.OTHER)
                        .hJ(oOOOoOOO.oOOOoOOO(new byte[]{}, 61))
                        .hI(event.sceneType)
                        .z(event.toJson()).Sp();


        final String id = base.Sh();
        final String logString = base.toString();
        return new StrategyLog(id, logString, event);
    }

    /**
     * Copies the values into a new list under the class lock, so the upload works on a fixed
     * snapshot while later addAction calls keep changing the map.
     */
    private static synchronized List<StrategyLog> getActionList() {
        final Map<String, StrategyLog> actionMap = actionCache;
        final List<StrategyLog> actionList = new ArrayList<>(actionMap.size());
        final Set<Map.Entry<String, StrategyLog>> entrySet = actionMap.entrySet();
        for (Map.Entry<String, StrategyLog> entry : entrySet) {
            actionList.add(entry.getValue());
        }
        return actionList;
    }

    /**
     * Removes only the uploaded ids, so entries added while the upload was running stay cached; a
     * null list is ignored.
     */
    private static synchronized void removeActionsLocked(List<StrategyLog> removeList) {
        if (removeList != null) {
            for (StrategyLog log : removeList) {
                actionCache.remove(log.actionId);
            }
        }
    }
}
