/*
 * Logs errors with their level and details, and maps policy text to an ErrorPolicy.
 */
package app.logging2;

public interface ErrorHandler {
    void logEvent(LogLevel level, String log, int errorCode, String errorMsg, String deviceInfo);
    ErrorPolicy parsePolicy(String policyLog);
    ErrorPolicy findPolicy(String policyLog);
}
