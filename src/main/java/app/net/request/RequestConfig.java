/*
 * Mutable bean of request settings: host, path, query, method, body, cookie, token, proxy, user
 * agent, a present string and three counts. Each setting has a plain getter and setter. Strings
 * start empty and ints start at 0, so a fresh instance never returns null unless a setter is given
 * null.
 */
package app.net.request;

/**
 * One reading of the device battery (app.battery.BatteryInfoProvider fills it): level text, health,
 * status, plug type, technology, temperature, voltage, current, design capacity.
 */
public class RequestConfig {
    private String host = "";
    private String path = "";
    /**
     * Starts at 0. Nothing here enforces a positive value, so readers must handle 0 themselves.
     */
    private int threadCount;
    private String query = "";
    /**
     * Starts at 0, and no upper or lower bound is checked.
     */
    private int retryCount;
    /**
     * Starts at 0, and a setter can store any int, including a negative one.
     */
    private int batchSize;
    private String method = "";
    private String body = "";
    private String present = "";
    private String cookie = "";
    private String token = "";
    private String proxy = "";
    private String userAgent = "";

    public String getHost() { return host; }
    /**
     * Setters store exactly what they are given, with no trimming or validation. Setting null here
     * makes getHost return null instead of the empty default.
     */
    public void setHost(String host) { this.host = host; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getThreadCount() { return threadCount; }
    public void setThreadCount(int threadCount) { this.threadCount = threadCount; }
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public int getBatchSize() { return batchSize; }
    public void setBatchSize(int batchSize) { this.batchSize = batchSize; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getPresent() { return present; }
    public void setPresent(String present) { this.present = present; }
    public String getCookie() { return cookie; }
    public void setCookie(String cookie) { this.cookie = cookie; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getProxy() { return proxy; }
    public void setProxy(String proxy) { this.proxy = proxy; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
