/*
 * Loads an ad adapter by reflection. The class name comes from the first class element of an XML
 * file in the app's assets. The app manager is initialised and an activity is running before the
 * adapter's init is given that activity. The main looper is idled after openSplash, so the no-fill
 * outcome has been handled before the overlay and back handling are checked.
 */
package com.adapter.gdt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import ad.banner.NativeAdOverlay;
import ad.core.slot.BaseAdAdapter;
import app.lifecycle2.AppManager;

/**
 * GDT: the adapter named in the shipped asset XML, loaded by class name as AdManager
 * does, opens a native splash over the current screen; the network fills none, so the overlay
 * closes again and back is no longer held by the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtPlatformAdapterTest {

    @Test
    public void splashOverlayWithNoFillCloses() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String className;
        // try-with-resources closes the asset stream once the name is read. trim removes
        // whitespace around the element text, which Class.forName would not accept.
        try (InputStream in = app.getAssets().open("ad_gdt.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        AppManager.Companion.init(false, app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // newInstance calls the public no-argument constructor. The cast fails if the class named
        // in the XML does not extend BaseAdAdapter.
        BaseAdAdapter adapter = (BaseAdAdapter) Class.forName(className).newInstance();
        assertTrue(adapter.init(activity));
        adapter.openSplash("placement", "app", "gdt", "native");
        ShadowLooper.idleMainLooper();

        assertFalse(NativeAdOverlay.getInstance().isShowing);
        // onBackPressed returning false means the adapter no longer consumes the back key once the
        // overlay is gone.
        assertFalse(adapter.onBackPressed());
    }
}
