/*
 * Drives SystemSettings against Robolectric shadows: the app-op for writing system settings, a
 * granted Bluetooth permission, the default Bluetooth adapter, and the system settings provider.
 * The first test checks that the write check follows the app-op mode, that Bluetooth switches both
 * ways, and that a saved brightness reads back. The second test reads the written brightness
 * straight from Settings.System to check scaling and clamping.
 */
package app.databinding10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Process;
import android.provider.Settings;

import com.strings.runtime.StringUnpacker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void modeSettingsApplyOnceWritingIsAllowed() {
    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
    // MODE_ERRORED makes the check false, and MODE_ALLOWED for the same op, uid and package makes
    // it true.
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
        AppOpsManager.MODE_ERRORED);
    assertFalse(SystemSettings.INSTANCE.canWriteSettings(app));
    shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
        AppOpsManager.MODE_ALLOWED);
    assertTrue(SystemSettings.INSTANCE.canWriteSettings(app));

    // Granted before toggling, since recent API levels require this permission to enable or
    // disable the adapter.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    SystemSettings.INSTANCE.setBluetoothEnabled(true);
    assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    SystemSettings.INSTANCE.setBluetoothEnabled(false);
    assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

    // A value saved with saveBrightness comes back unchanged from getSavedBrightness.
    SystemSettings.INSTANCE.saveBrightness(120);
    assertEquals(120, SystemSettings.INSTANCE.getSavedBrightness());
  }

  @Test
  public void brightnessPercentIsScaledAndClampedToTheScreenRange() throws Exception {
    // The setting's name is hidden: read it back under the name BrightnessController writes.
    String brightness = StringUnpacker.unpack(new byte[] {}, 41);
    // 50% of the 0 to 255 range is 255 × 50 / 100 = 127.5, stored as 127, so the result is
    // truncated.
    SystemSettings.INSTANCE.setBrightnessPercent(app, 50);
    assertEquals(127, Settings.System.getInt(app.getContentResolver(), brightness));
    // 0% is raised to 1, the lowest value written.
    SystemSettings.INSTANCE.setBrightnessPercent(app, 0);
    assertEquals(1, Settings.System.getInt(app.getContentResolver(), brightness));
    // 120% is capped at 255.
    SystemSettings.INSTANCE.setBrightnessPercent(app, 120);
    assertEquals(255, Settings.System.getInt(app.getContentResolver(), brightness));
  }
}
