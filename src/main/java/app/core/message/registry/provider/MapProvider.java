/*
 * One-method contract: getMap hands back the whole table, keyed by interface class.
 */
package app.core.message.registry.provider;

import android.util.SparseArray;

import java.util.HashMap;

/** A generated service table (com.ads.manager.ComponentRegistry): each service interface with its implementations by index. */
public interface MapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
