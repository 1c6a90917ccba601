/*
 * Two constants, LOADED and SUCCESS, carrying no data of their own.
 */
package app.sdk.common.net.config;

/** State of the ad SDK's configuration, as analytics.report.net.config.AdSdkManager.StatusCallback reports it. */
public enum AdStatus {
    LOADED,
    SUCCESS
}
