/*
 * Tracks a reward task group made of an install task, a view task and a timed task, each a
 * CompletableTask. Each completion method marks one task, and then refreshCompletion recomputes
 * the group's own completed flag. checkInstalled drives the view task from whether the ad's
 * package is on the device. toJson writes all three tasks, while parseJson reads back only the
 * install and timed tasks.
 */
package com.kwad.components.ad.reward.task.group2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.encoded.strings.StringCodec;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.task.BaseTaskGroup;
import com.kwad.components.ad.reward.task.CompletableTask;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import encoded.text.runtime.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardTaskController extends BaseTaskGroup {
    private InstallTask installTask = new InstallTask();
    private ViewTask viewTask = new ViewTask();
    /**
     * The duration is read from the reward config once, when the controller is created, and fixed
     * in the timed task's title and description.
     */
    private final IntervalTask timedTask = new IntervalTask(RewardConfig2.getTaskDuration());

    @Override
    public final boolean isCompleted() {
        // Answers from the view and timed tasks alone; unlike refreshCompletion, it leaves out the
        // install task.
        return viewTask.isCompleted() && timedTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        // Builds a new list on each call with only the install and timed tasks. The view task is
        // not listed, so countIncomplete ranges from 0 to 2.
        List<RewardTask> list = new ArrayList<>();
        list.add(installTask);
        list.add(timedTask);
        return list;
    }

    @Override
    public final int countIncomplete() {
        int count = 0;
        for (RewardTask rewardTask : getTasks()) {
            if (!rewardTask.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        try {
            // Each sub-task parses its own object under its key, and optJSONObject yields null for
            // an absent key. A null jsonObject throws before either task is touched.
            JSONObject installJson = jsonObject.optJSONObject(StringCodec.decode(new byte[0], 208));
            this.installTask.parseJson(installJson);
            JSONObject timedJson = jsonObject.optJSONObject(StringCodec.decode(new byte[0], 194));
            this.timedTask.parseJson(timedJson);
        } catch (Throwable th) {
            // Missing or malformed data leaves the tasks unchanged.
        }
    }

    /**
     * Reached only through checkInstalled. Clearing the view task also clears the group flag
     * through refreshCompletion.
     */
    private void onNotInstalled() {
        LogManager.debug(StringDecoder.decode(new byte[0], 65), StringDecoder.decode(new byte[0], 251));
        this.viewTask.markIncomplete();
        refreshCompletion();
    }

    /**
     * Marks the view task, not the install task; completeInstall handles that one.
     */
    public final void onInstalled() {
        LogManager.debug(StringDecoder.decode(new byte[0], 204), StringDecoder.decode(new byte[0], 128));
        this.viewTask.markCompleted();
        refreshCompletion();
    }

    public final boolean isViewCompleted() {
        LogManager.debug(StringCodec.decode(new byte[0], 96), StringDecoder.decode(new byte[0], 98));
        return this.viewTask.isCompleted();
    }

    public final void completeInstall() {
        LogManager.debug(StringDecoder.decode(new byte[0], 212), StringCodec.decode(new byte[0], 198));
        this.installTask.markCompleted();
        refreshCompletion();
    }

    public final boolean isInstallCompleted() {
        return this.installTask.isCompleted();
    }

    public final void completeTimed() {
        LogManager.debug(StringCodec.decode(new byte[0], 11), StringCodec.decode(new byte[0], 154));
        this.timedTask.markCompleted();
        refreshCompletion();
    }

    // The group is completed only when all three tasks are.
    private void refreshCompletion() {
        if (this.installTask.isCompleted() && this.viewTask.isCompleted() && this.timedTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final JSONObject toJson() {
        // Writes all three tasks, including the view task that parseJson does not read back.
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 171), this.installTask);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 227), this.viewTask);
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 90), this.timedTask);
        return json;
    }

    public static void checkInstalled(final RewardTaskController rewardTaskController, Context context, AdTemplate adTemplate) {
        // The package name comes from the template's ad info. If the package is installed the view
        // task is marked complete, otherwise it is cleared, so repeated checks follow the device's
        // current state.
        if (AppUtils.isAppInstalled(context, AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate)))) {
            rewardTaskController.onInstalled();
        } else {
            rewardTaskController.onNotInstalled();
        }
    }

    public static final class IntervalTask extends CompletableTask {
        public IntervalTask(int i) {
            // The duration is turned into a string before formatting; for example, 30 becomes "30"
            // for the format's argument.
            this.title = String.format(StringCodec.decode(new byte[0], 104), i + "");
            this.description = String.format(StringCodec.decode(new byte[0], 247), i + "");
        }
    }

    public static final class ViewTask extends CompletableTask {
        public ViewTask() {
            this.title = StringCodec.decode(new byte[0], 125);
        }
    }

    public static final class InstallTask extends CompletableTask {
        public InstallTask() {
            this.title = StringCodec.decode(new byte[0], 135);
            this.description = StringDecoder.decode(new byte[0], 169);
        }
    }
}
