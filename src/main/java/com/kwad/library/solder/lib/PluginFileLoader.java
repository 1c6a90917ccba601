/*
 * Base plugin loader that only checks that the plugin file exists and throws a LoadError with code
 * 4001 when it does not. Subclasses such as the dex loader call loadPlugin first and do the real
 * loading after it.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.k.y.lerq;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class PluginFileLoader extends Plugin2 {

    public PluginFileLoader(String id) {
        super(id);
    }

    @Override
    public void loadPlugin(Context context, String fileName) throws PluginError.LoadError {
        new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 241)).append(fileName);
        File file = new File(fileName);
        checkFile(file);
    }

    private static void checkFile(File file) throws PluginError.LoadError {
        // The existence check runs on the path exactly as given; the absolute path is used only
        // afterwards.
        if (!file.exists()) {
            throw new PluginError.LoadError(oOOOoOOO.oOOOoOOO(new byte[]{}, 17), 4001);
        }
        String filePath = file.getAbsolutePath();
        if (!filePath.trim().startsWith(lerq.oOOOoOOO(new byte[]{}, 108))) {
            new StringBuilder(oOOOoOOO.oOOOoOOO(new byte[]{}, 224)).append(file.getAbsolutePath());
        }
    }
}
