/*
 * Base for a reward task holding a title, a description and a completion flag, and reporting flag
 * changes to java.util.Observable observers. markCompleted and markIncomplete notify only on a
 * real transition, passing the new boolean. JSON reads and writes only the flag; subclasses set
 * the title and description.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.guard.util.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

public abstract class CompletableTask extends Observable implements RewardTask, JsonModel {
    public String description;
    public String title;
    /**
     * Starts false, so a new task is incomplete.
     */
    private boolean mCompleted = false;

    private boolean isDone() {
        return this.mCompleted;
    }

    private void notifyStateChanged() {
        // Observable.notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers(this.mCompleted);
    }

    @Override
    public boolean isCompleted() {
        return isDone();
    }

    public final void markCompleted() {
        // Repeated calls are no-ops, so observers never get duplicate notifications.
        if (!this.mCompleted) {
            this.mCompleted = true;
            notifyStateChanged();
        }
    }

    public final void markIncomplete() {
        if (this.mCompleted) {
            this.mCompleted = false;
            notifyStateChanged();
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public void parseJson(@Nullable JSONObject jsonObject) {
        // Sets the flag without notifying observers; a missing key gives false, and a null object
        // throws inside the try, leaving the flag unchanged.
        try {
            this.mCompleted = jsonObject.optBoolean(ByteDecoder.decode(new byte[]{}, 68));
        } catch (Throwable th) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // Only the flag is written; title and description are not serialized.
        JsonUtils.putValue(jsonObject, ByteDecoder.decode(new byte[]{}, 73), this.mCompleted);
        return jsonObject;
    }
}
