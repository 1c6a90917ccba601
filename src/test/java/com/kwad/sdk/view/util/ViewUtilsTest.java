package com.kwad.sdk.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void inflateViewWithoutAttachingGivesTheDetachedChild() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = ViewUtils.inflateView(parent, android.R.layout.simple_list_item_1, false);
        assertNull(child.getParent());
        assertEquals(0, parent.getChildCount());
        parent.addView(child);
        assertEquals(1, parent.getChildCount());
    }
}
