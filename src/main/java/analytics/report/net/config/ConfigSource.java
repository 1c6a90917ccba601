/*
 * Four constants; remote and REMOTE are distinct values that differ only in case.
 */
package analytics.report.net.config;

/** Where the ad SDK's configuration came from, as {@link AdSdkManager.StatusCallback} reports it. */
public enum ConfigSource {
    remote,
    REMOTE,
    PRIMARY,
    SECONDARY
}
