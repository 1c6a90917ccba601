/*
 * Feeds the widget provider the enabled and disabled broadcasts directly and checks the stored
 * count after each.
 */
package com.velraria;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.MmkvStore;
import app.storage.PreferencesHelper;

/** The launcher's enable and disable broadcasts keep the count of placed red-pack widgets. */
@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetCountTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This runs before any count is read or written, since the count is kept through this
        // store.
        MmkvStore.init(app);
    }

    @Test
    public void enabledCountsUpAndDisabledCountsDown() {
        RedPackWidget widget = new RedPackWidget();

        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // A missing entry reads as 0, so the expected 1 holds only if the count starts at 0, which
        // RedPackWidgetTest restores after its test.
        assertEquals(1, PreferencesHelper.getInt("", "widget_num", 0));

        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(0, PreferencesHelper.getInt("", "widget_num", 0));
    }
}
