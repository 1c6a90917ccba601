/*
 * Uses empty anonymous subclasses of CompletableTask, an observable whose observers receive the
 * new completed state as their argument. markCompleted and markIncomplete change the state and
 * isCompleted reads it. toJson and parseJson carry the state from one instance to another.
 */
package com.kwad.components.ad.reward.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The reward task's completion state machine: observers hear each change once, and the
// state survives a JSON round trip.
@RunWith(RobolectricTestRunner.class)
public class CompletableTaskTest {

    @Test
    public void observersHearOnlyRealChanges() {
        CompletableTask task = new CompletableTask() { };
        List<Object> heard = new ArrayList<>();
        task.addObserver((o, arg) -> heard.add(arg));

        // The task starts incomplete, so the first markIncomplete changes nothing and the repeated
        // markCompleted is ignored. Only two of the four calls notify: TRUE, then FALSE.
        task.markIncomplete();
        task.markCompleted();
        task.markCompleted();
        task.markIncomplete();

        assertEquals(2, heard.size());
        assertEquals(Boolean.TRUE, heard.get(0));
        assertEquals(Boolean.FALSE, heard.get(1));
        assertFalse(task.isCompleted());
    }

    @Test
    public void completedStateSurvivesJsonRoundTripAndBadJsonIsIgnored() {
        CompletableTask done = new CompletableTask() { };
        done.markCompleted();
        CompletableTask copy = new CompletableTask() { };
        // A fresh task takes the completed state from the other task's JSON. Parsing null
        // afterwards leaves it completed.
        copy.parseJson(done.toJson());
        assertTrue(copy.isCompleted());

        copy.parseJson(null);
        assertTrue(copy.isCompleted());
    }
}
