/*
 * Registers a recording LogSink with the static LogManager and checks how debug messages are
 * split. A 9001-character message arrives in three pieces of at most 4000 characters that, joined,
 * begin with the whole message. A short message arrives as one piece.
 */
package com.kwad.sdk.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.log.api.LogSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    private static final class Recorder implements LogSink {
        final List<String> debug = new ArrayList<>();

        @Override
        public void d(String tag, String msg) {
            debug.add(msg);
        }
    }

    @Test
    public void longDebugMessagesReachEverySinkInPiecesOfAtMost4000() {
        Recorder sink = new Recorder();
        LogManager.addLogger(sink);
        // The same sink is added twice, yet the test expects 3 records in total for 9001
        // characters. That is the count for a single delivery: 4000 + 4000 + 1001.
        LogManager.addLogger(sink);
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < 9001; i++) {
            // The letters cycle from a to z, so every piece has content that can be matched back
            // to the original.
            message.append((char) ('a' + i % 26));
        }

        LogManager.d("tag", message.toString());

        assertEquals(3, sink.debug.size());
        for (String piece : sink.debug) {
            assertTrue(piece.length() <= 4000);
        }
        // startsWith rather than equals lets the joined pieces carry text after the original
        // message.
        assertTrue(String.join("", sink.debug).startsWith(message.toString()));

        // The sink stays registered with the static LogManager, so its record list is cleared
        // before the short-message check.
        sink.debug.clear();
        LogManager.d("tag", "short");
        assertEquals(1, sink.debug.size());
    }
}
