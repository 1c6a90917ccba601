/*
 * Loads one native plugin through PluginManager at most once per process. The plugin's address,
 * name, tag and a sixteen-entry string map are chosen by whether AbiUtil reports a 64-bit ARM
 * device. load builds a PluginConfig from those values plus a shared version, a class loader taken
 * from a named plugin loader, and an address passed through IdcManager, then hands the config to
 * PluginManager.loadPlugin. The framework's success or failure callback is forwarded to the
 * caller's SoLoadListener. The configKey fields are formatted during class initialization, so they
 * are ready before load runs.
 */
package com.kwad.components.offline.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginListener;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.manager.PluginManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatter;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

/**
 * Loads the native plugin once, choosing its configuration by the device ABI.
 */
public final class SoInitializer {
   /**
    * Process-wide guard shared by every caller of load; nothing resets it, so once raised it stays
    * true for the life of the class.
    */
   private static final AtomicBoolean initialized = new AtomicBoolean(false);

   public static void load(final Context context, @NonNull final SoLoadListener listener) {
      // Any call after the first returns here without touching its listener, so a later caller
      // receives neither onLoaded nor onFailed.
      if (initialized.get()) {
         return;
      }
      // The flag is raised before loading starts, so a load that later fails is not retried by
      // another call to load in this process.
      initialized.set(true);

      // Both branches below fill this map under the same sixteen keys; only the values differ by
      // ABI. If two keys ever format to the same string, the later put replaces the earlier value.
      final HashMap<String, String> plugins = new HashMap<>();

      final String address;
      final String pluginName;
      final String pluginTag;

      // Both branches assign address, pluginName and pluginTag, which the final locals require, so
      // every path reaches the config code with all three set.
      if (AbiUtil.isArm64(context)) {
         address = oOOOoOOO.oOOOoOOO(new byte[]{}, 141);
         pluginName = lerq.oOOOoOOO(new byte[]{}, 190);

         plugins.put(
               configKey1, lerq.oOOOoOOO(new byte[]{}, 7));
         plugins.put(
               configKey2, oOOOoOOO.oOOOoOOO(new byte[]{}, 119));
         plugins.put(
               configKey3, lerq.oOOOoOOO(new byte[]{}, 96));
         plugins.put(
               configKey4, lerq.oOOOoOOO(new byte[]{}, 36));
         plugins.put(
               configKey5, oOOOoOOO.oOOOoOOO(new byte[]{}, 106));
         plugins.put(
               configKey6, lerq.oOOOoOOO(new byte[]{}, 8));
         plugins.put(
               configKey7, lerq.oOOOoOOO(new byte[]{}, 74));
         plugins.put(
               configKey8, oOOOoOOO.oOOOoOOO(new byte[]{}, 235));
         plugins.put(
               configKey9, lerq.oOOOoOOO(new byte[]{}, 195));
         plugins.put(
               configKey10, lerq.oOOOoOOO(new byte[]{}, 219));
         plugins.put(
               configKey11, oOOOoOOO.oOOOoOOO(new byte[]{}, 201));
         plugins.put(
               configKey12, lerq.oOOOoOOO(new byte[]{}, 64));
         plugins.put(
               configKey13, oOOOoOOO.oOOOoOOO(new byte[]{}, 42));
         plugins.put(
               configKey14, oOOOoOOO.oOOOoOOO(new byte[]{}, 136));
         plugins.put(
               configKey15, oOOOoOOO.oOOOoOOO(new byte[]{}, 181));
         plugins.put(
               configKey16, lerq.oOOOoOOO(new byte[]{}, 128));

         pluginTag = lerq.oOOOoOOO(new byte[]{}, 239);
      } else {
         // Any device for which isArm64 returns false takes this second set of values.
         address = oOOOoOOO.oOOOoOOO(new byte[]{}, 211);
         pluginName = oOOOoOOO.oOOOoOOO(new byte[]{}, 108);

         plugins.put(
               configKey1, oOOOoOOO.oOOOoOOO(new byte[]{}, 202));
         plugins.put(
               configKey2, lerq.oOOOoOOO(new byte[]{}, 214));
         plugins.put(
               configKey3, lerq.oOOOoOOO(new byte[]{}, 168));
         plugins.put(
               configKey4, lerq.oOOOoOOO(new byte[]{}, 98));
         plugins.put(
               configKey5, lerq.oOOOoOOO(new byte[]{}, 216));
         plugins.put(
               configKey6, lerq.oOOOoOOO(new byte[]{}, 246));
         plugins.put(
               configKey7, lerq.oOOOoOOO(new byte[]{}, 234));
         plugins.put(
               configKey8, lerq.oOOOoOOO(new byte[]{}, 112));
         plugins.put(
               configKey9, lerq.oOOOoOOO(new byte[]{}, 132));
         plugins.put(
               configKey10, oOOOoOOO.oOOOoOOO(new byte[]{}, 156));
         plugins.put(
               configKey11, lerq.oOOOoOOO(new byte[]{}, 174));
         plugins.put(
               configKey12, lerq.oOOOoOOO(new byte[]{}, 221));
         plugins.put(
               configKey13, oOOOoOOO.oOOOoOOO(new byte[]{}, 199));
         plugins.put(
               configKey14, oOOOoOOO.oOOOoOOO(new byte[]{}, 34));
         plugins.put(
               configKey15, lerq.oOOOoOOO(new byte[]{}, 154));
         plugins.put(
               configKey16, lerq.oOOOoOOO(new byte[]{}, 251));

         pluginTag = lerq.oOOOoOOO(new byte[]{}, 88);
      }

      final PluginConfig pluginConfig = new PluginConfig();
      // The plugin loader is looked up by a fixed name, and its class loader becomes the plugin's
      // class loader below.
      final PluginLoader classLoader = PluginManager.getPluginLoader(context, oOOOoOOO.oOOOoOOO(new byte[]{}, 44));
      LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 12),
            new StringBuilder(lerq.oOOOoOOO(new byte[]{}, 253)).append(classLoader).toString());
      // This check fails only when the lookup returned null, in which case
      // pluginConfig.classLoader is not assigned here.
      if (classLoader instanceof PluginLoader) {
         pluginConfig.classLoader = classLoader.getClassLoader2();
      }
      // The ABI-specific address is passed through IdcManager first, so the config holds the
      // resolved result rather than the raw value chosen above.
      pluginConfig.resolvedAddress = com.kwad.sdk.core.network.idc.IdcManager.getInstance().resolve(address);
      pluginConfig.enable = true;
      pluginConfig.pluginName = pluginName;
      // The version string is the same for both ABIs; only the name, tag, address and map vary.
      pluginConfig.version = lerq.oOOOoOOO(new byte[]{}, 110);
      pluginConfig.plugins = plugins;
      pluginConfig.pluginTag = pluginTag;
      pluginConfig.autoLoad = true;
      // The anonymous listener adapts the framework's two callbacks to SoLoadListener. The
      // PluginTask and Plugin arguments are dropped, so only the outcome reaches the caller.
      PluginManager.loadPlugin(context, pluginConfig, new PluginListener() {
         private void notifyLoaded() {
            listener.onLoaded();
         }

         private void notifyFailed(final PluginError pluginError) {
            // Failure passes both the error's numeric code and the PluginError itself, so the
            // caller can branch on the code or inspect the full error.
            listener.onFailed(pluginError.getCode(), pluginError);
         }

         @Override
         public final void onPluginLoaded(final PluginTask pluginTask, final Plugin plugin) {
            notifyLoaded();
         }

         @Override
         public final void onPluginFailed(final PluginTask pluginTask, final PluginError pluginError) {
            notifyFailed(pluginError);
         }
      });
   }

   /**
    * Each configKey is StringFormatter.format applied to two values. As static finals they are
    * initialized in textual order when the class initializes, which completes before load can
    * execute, even though they are declared after it.
    */
   private static final String configKey16 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 42), lerq.oOOOoOOO(new byte[]{}, 196));

   private static final String configKey15 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 20), oOOOoOOO.oOOOoOOO(new byte[]{}, 159));

   private static final String configKey2 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 113), oOOOoOOO.oOOOoOOO(new byte[]{}, 30));

   private static final String configKey14 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 247), oOOOoOOO.oOOOoOOO(new byte[]{}, 174));

   private static final String configKey7 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 227), lerq.oOOOoOOO(new byte[]{}, 54));

   private static final String configKey1 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 2), lerq.oOOOoOOO(new byte[]{}, 61));

   private static final String configKey4 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 224), oOOOoOOO.oOOOoOOO(new byte[]{}, 233));

   private static final String configKey12 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 74), oOOOoOOO.oOOOoOOO(new byte[]{}, 182));

   private static final String configKey13 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 153), oOOOoOOO.oOOOoOOO(new byte[]{}, 50));

   private static final String configKey5 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 175), lerq.oOOOoOOO(new byte[]{}, 55));

   private static final String configKey10 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 3), oOOOoOOO.oOOOoOOO(new byte[]{}, 103));

   private static final String configKey8 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 18), oOOOoOOO.oOOOoOOO(new byte[]{}, 253));

   private static final String configKey11 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 22), oOOOoOOO.oOOOoOOO(new byte[]{}, 96));

   private static final String configKey3 = StringFormatter.format(oOOOoOOO.oOOOoOOO(new byte[]{}, 129), oOOOoOOO.oOOOoOOO(new byte[]{}, 197));

   private static final String configKey9 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 185), oOOOoOOO.oOOOoOOO(new byte[]{}, 221));

   /**
    * Declaration order among the keys does not matter, since load reads each one only by name when
    * filling the map.
    */
   private static final String configKey6 = StringFormatter.format(lerq.oOOOoOOO(new byte[]{}, 27), oOOOoOOO.oOOOoOOO(new byte[]{}, 160));
}
