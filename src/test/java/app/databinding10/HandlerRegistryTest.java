/*
 * Looks up the setting handlers in HandlerRegistry by mode type and checks their flags and stored
 * values. Both instance() and getInstance() are used, and both are expected to reach the same
 * registry. A save through one handler must not change what another handler returns.
 */
package app.databinding10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.databinding.settings.DeviceSettings;
import app.databinding.settings.PersistedSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerRegistryTest {

  @Test
  public void theFourModesAreFoundByTypeAndOnlyTheUsersOwnIsEditable() {
    // Types 1, 2, 3 and 0 each have a handler that reports its own type, and only type 0 is
    // locked; type 4 has no handler.
    for (int type : new int[] {1, 2, 3, 0}) {
      PersistedSetting setting = HandlerRegistry.instance().getHandler(type);
      assertEquals(type, setting.getType());
      assertEquals(type == 0, setting.isLocked());
    }
    assertNull(HandlerRegistry.getInstance().getHandler(4));
    assertTrue(HandlerRegistry.instance().getHandler(1).isAutoSave());
  }

  @Test
  public void aModeGivesItsDefaultsUntilSettingsAreSavedForIt() {
    PersistedSetting custom = HandlerRegistry.instance().getHandler(0);
    PersistedSetting preset = HandlerRegistry.instance().getHandler(2);
    // Before any save, a handler's value equals its default, compared here on light.
    assertEquals(custom.createDefault().getLight(), custom.getValue().getLight());

    // The two numbers come back as light and lock, 80 and 120.
    custom.saveValue(new DeviceSettings(80, 120, true, false, true, false));

    DeviceSettings saved = custom.getValue();
    assertEquals(80, saved.getLight());
    assertEquals(120, saved.getLock());
    assertTrue(saved.isBluetooth());
    assertFalse(saved.isVoice());
    // The preset handler still returns its own default, so saved values are kept per mode.
    assertEquals(preset.createDefault().getLight(), preset.getValue().getLight());
  }
}
