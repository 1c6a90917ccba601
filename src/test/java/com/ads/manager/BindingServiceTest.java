/*
 * Checks two background services. Both must be declared in the merged manifest, so the package
 * manager returns their service info. Each must also answer onBind the way its code does. The
 * services are built with Robolectric's service controller and only created, so onBind is called
 * directly rather than through a real bind.
 */
package com.ads.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.talmetec.BlankService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The keep-alive services are registered and answer a bind the way they are written. */
// A plain Application: the app start keeps its first delegate for the whole test run.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingServiceTest {

    @Test
    public void keepAliveServicesAreRegisteredAndBind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // getServiceInfo throws NameNotFoundException for a component that is not declared, and
        // the throws clause lets that exception fail the test.
        assertNotNull(pm.getServiceInfo(new ComponentName(context, BindingService.class), 0));
        assertNotNull(pm.getServiceInfo(new ComponentName(context, BlankService.class), 0));

        Intent bind = new Intent(context, BindingService.class);
        BindingService service = Robolectric.buildService(BindingService.class, bind).create().get();
        // assertSame compares identity, so onBind must return the shared static binder itself and
        // not a new instance.
        assertSame(BindingService.binder, service.onBind(bind));

        BlankService blank = Robolectric.buildService(BlankService.class).create().get();
        // The blank service returns null from onBind, so it offers no binder to a caller.
        assertNull(blank.onBind(new Intent(context, BlankService.class)));
    }
}
