/*
 * Places one red-pack widget through Robolectric's widget manager and clicks the view with id uut
 * in its rendered layout. It then checks the activity intent that the click started, read from the
 * application's record of started activities.
 */
package com.velraria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.dkj.wfmrmfl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A placed widget's tap (the launcher class resolved by name)
 * opens the launcher activity with the widget extras.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetTest {

    // Placing the widget counted it (kept in the in-memory MMKV stand-in): take it off again for the next test.
    @After
    public void removeWidget() {
        // A new instance is enough, since the count is not held in the widget object.
        new RedPackWidget().onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
    }

    @Test
    public void tapOpensLauncherWithWidgetExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget hands the provider a new widget id with layout aqv and returns that id for
        // getViewFor.
        int id = widgets.createWidget(RedPackWidget.class, R.layout.aqv);

        View view = widgets.getViewFor(id);
        view.findViewById(R.id.uut).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixtebex.zeb.HostActivity", started.getComponent().getClassName());
        assertEquals("widget_launch", started.getStringExtra("launchType"));
        assertEquals("homepage", started.getStringExtra("showType"));
    }
}
