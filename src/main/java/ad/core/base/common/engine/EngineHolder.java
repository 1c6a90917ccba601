/*
 * A single static slot with no synchronization; readers must handle null before it is assigned.
 */
package ad.core.base.common.engine;

import app.plugin.api.AdEngine;

/** Holds the ad engine the plug-in hands over; null until one is set. */
public class EngineHolder {
    public static AdEngine engine;
}
