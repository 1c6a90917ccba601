/*
 * RequestLogger compares against these: NONE drops request headers, DEBUG adds bodies.
 */
package app.sdk.core.common.base.network.logging;

/** How much of a call LoggingInterceptor writes: nothing, request/response lines and headers, or also the bodies. */
public enum BodyFormat {
    NONE,
    DEFAULT,
    DEBUG
}
