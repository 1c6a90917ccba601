/*
 * Gives WifiStatusViewModel a faked Wi-Fi connection through Robolectric's connectivity and Wi-Fi
 * shadows and checks the outcome of its checks. joinWifi marks the active network as Wi-Fi with
 * the given capabilities. It also gives the connection info the same BSSID as a single scan
 * result, whose capability string sets the security type. runChecks runs every check and drains
 * the main looper. It then requires the view model to report connected, with every task in state
 * 3, before the results are read.
 */
package app.binding3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusViewModelTest {
  /**
   * The connection info and the only scan result share this BSSID, so both describe the same
   * access point.
   */
  private static final String BSSID = "02:00:00:00:01:00";
  private final Application app = RuntimeEnvironment.getApplication();

  private void joinWifi(String security, int... capabilities) {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    for (int capability : capabilities) {
      shadowOf(caps).addCapability(capability);
    }
    // The capabilities go on whatever the shadow reports as the active network, so a capability
    // lookup for the active network sees them.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setBSSID(BSSID);
    shadowOf(wifi).setConnectionInfo(info);
    ScanResult result = new ScanResult();
    result.BSSID = BSSID;
    // The capability string uses the bracketed scan-result format: WPA2 in it marks a secured
    // network, and ESS alone marks an open one.
    result.capabilities = security;
    shadowOf(wifi).setScanResults(Collections.singletonList(result));
  }

  private List<SuspendTask> runChecks(WifiStatusViewModel viewModel) {
    viewModel.runAllChecks();
    shadowOf(Looper.getMainLooper()).idle();
    // This holds even in the test without Wi-Fi, where joinWifi is never called.
    assertTrue(viewModel.getConnectedLiveData().getValue());
    List<SuspendTask> tasks = viewModel.getNetworks().getValue();
    for (SuspendTask task : tasks) {
      assertEquals(3, task.getState());
    }
    return tasks;
  }

  @Test
  public void securedValidatedWifiPassesEveryCheck() {
    // A WPA2 network with the validated capability passes all four checks.
    joinWifi("[WPA2-PSK-CCMP][ESS]", NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    List<SuspendTask> tasks = runChecks(new WifiStatusViewModel());
    assertEquals(4, tasks.size());
    for (SuspendTask task : tasks) {
      assertTrue(task.getResult());
    }
  }

  @Test
  public void openCaptivePortalFailsEncryptionAndPortalChecks() {
    // An open network flagged as a captive portal: the first check still passes, the second and
    // third fail, and the fourth is not asserted.
    joinWifi("[ESS]", NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
    List<SuspendTask> tasks = runChecks(new WifiStatusViewModel());
    assertTrue(tasks.get(0).getResult());
    assertFalse(tasks.get(1).getResult());
    assertFalse(tasks.get(2).getResult());
  }

  @Test
  public void withoutWifiNoCheckPasses() {
    // No transport, connection info or scan result is set, so every check reports false.
    List<SuspendTask> tasks = runChecks(new WifiStatusViewModel());
    for (SuspendTask task : tasks) {
      assertFalse(task.getResult());
    }
  }
}
