/*
 * DEFAULT is the only channel, so its name prefixes every tag that LogChannel.log writes.
 */
package app.webview.common.log

/** Log channels of the web view side. */
enum class LogChannel {
    DEFAULT
}
