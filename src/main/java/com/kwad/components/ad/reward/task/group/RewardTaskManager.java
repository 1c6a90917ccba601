/*
 * Groups a browse task and an open-ns task into one reward task group and keeps the group's own
 * completion flag in step with them. Group completion depends only on the open-ns task; the browse
 * task is listed and counted as pending but never decides completion. Each mark method completes
 * its subtask and then calls updateCompletion, which sets the group flag through the inherited
 * markCompleted or markIncomplete. JSON nests each task's own object under a separate key.
 */
package com.kwad.components.ad.reward.task.group;

import androidx.annotation.Nullable;

import com.guard.util.ByteDecoder;
import com.kwad.components.ad.reward.task.BaseTaskGroup;
import com.kwad.components.ad.reward.task.CompletableTask;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class RewardTaskManager extends BaseTaskGroup {
    private BrowseTask mBrowseTask = new BrowseTask();
    /**
     * The number from SdkConfigHelper is read once, when the manager is constructed.
     */
    private final OpenNsTask mOpenNsTask = new OpenNsTask(SdkConfigHelper.getOpenNsTaskParam());

    public static final class BrowseTask extends CompletableTask {
        public BrowseTask() {
            this.title = ByteDecoder.decode(new byte[]{}, 165);
            this.description = ByteDecoder.decode(new byte[]{}, 10);
        }
    }

    public static final class OpenNsTask extends CompletableTask {
        public OpenNsTask(int i) {
            // The number is turned into a string and placed into both the title and description
            // templates.
            this.title = String.format(StringDecoder.decode(new byte[]{}, 107), new StringBuilder().append(i).toString());
            this.description = String.format(ByteDecoder.decode(new byte[]{}, 255), new StringBuilder().append(i).toString());
        }
    }

    // The group counts as complete once the open-ns task is done.
    private void updateCompletion() {
        if (this.mOpenNsTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        // Reads the open-ns task directly, so it holds even when the group flag was not updated,
        // for example after parseJson.
        return this.mOpenNsTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        // A new list is built on every call, browse task first.
        List<RewardTask> arrayList = new ArrayList();
        arrayList.add(this.mBrowseTask);
        arrayList.add(this.mOpenNsTask);
        return arrayList;
    }

    @Override
    public final int countIncomplete() {
        // With the browse task done and the open-ns task not done, this returns 1.
        int i = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    public final void markBrowseCompleted() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 13));
        this.mBrowseTask.markCompleted();
        // When the open-ns task is still pending this calls markIncomplete, which notifies only if
        // the group flag was set.
        updateCompletion();
    }

    public final boolean isBrowseCompleted() {
        return this.mBrowseTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 78));
        this.mOpenNsTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        try {
            // A missing key passes null, which the task's own parseJson absorbs; a null argument
            // throws here and both tasks stay unchanged. Parsing does not call updateCompletion.
            this.mBrowseTask.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 254)));
            this.mOpenNsTask.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 82)));
        } catch (Throwable th) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putJsonModel(jSONObject, ByteDecoder.decode(new byte[]{}, 108), this.mBrowseTask);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 23), this.mOpenNsTask);
        return jSONObject;
    }
}
