/*
 * Lists log severities from debug to error, with LevelNone declared last.
 */
package app.logging2;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
