/*
 * Holds a fixed set of six request flags and builds them through a nested builder. The builder
 * starts with five flags on and debug mode off, then each chained call changes one flag before
 * build() copies the values into a new immutable config. The config has a private constructor, so
 * a builder is the only way to create one, and it reads builder state only through the builder's
 * private static accessors.
 */
package analytics.report.net.config;

/**
 * All fields are final and set once at construction, so a built config never changes.
 */
public final class RequestConfig {
    private final boolean followRedirects;
    private final boolean retryOnFailure;
    private final boolean debugMode;
    private final boolean verifySsl;
    private final boolean keepAlive;
    private final boolean useCache;


    /**
     * Copies each flag from the builder at this moment, so later builder calls do not affect this
     * config.
     */
    private RequestConfig(RequestConfigBuilder builder) {
        this.debugMode = RequestConfigBuilder.getDebugMode(builder);
        this.followRedirects = RequestConfigBuilder.getFollowRedirects(builder);
        this.useCache = RequestConfigBuilder.getUseCache(builder);
        this.retryOnFailure = RequestConfigBuilder.getRetryOnFailure(builder);
        this.keepAlive = RequestConfigBuilder.getKeepAlive(builder);
        this.verifySsl = RequestConfigBuilder.getVerifySsl(builder);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isVerifySsl() {
        return verifySsl;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public static final class RequestConfigBuilder {
        private boolean followRedirects;
        private boolean retryOnFailure;
        private boolean debugMode;
        private boolean verifySsl;
        private boolean keepAlive;
        private boolean useCache;

        /**
         * Five flags start true and only debugMode starts false.
         */
        public RequestConfigBuilder() {
            // Values by Default
            debugMode = false;
            followRedirects = true;
            useCache = true;
            retryOnFailure = true;
            keepAlive = true;
            verifySsl = true;
        }

        /**
         * Does not reset anything: after disableUseCache().withDefaults(), useCache stays false.
         */
        public RequestConfigBuilder withDefaults() {
            // Already initialized with default values
            return this;
        }

        /**
         * The disable methods only clear a flag; a new builder is the only way to turn one back
         * on.
         */
        public RequestConfigBuilder disableFollowRedirects() {
            this.followRedirects = false;
            return this;
        }

        public RequestConfigBuilder disableUseCache() {
            this.useCache = false;
            return this;
        }

        public RequestConfigBuilder disableRetryOnFailure() {
            this.retryOnFailure = false;
            return this;
        }

        public RequestConfigBuilder disableKeepAlive() {
            this.keepAlive = false;
            return this;
        }

        public RequestConfigBuilder disableVerifySsl() {
            this.verifySsl = false;
            return this;
        }

        /**
         * Unlike the disable methods, this takes a value, so debug mode can be switched both ways.
         */
        public RequestConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Each call returns a separate snapshot, so one builder can produce several configs as it
         * changes.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }


        /**
         * These private accessors are reachable from RequestConfig because a nested class shares
         * private access with its enclosing class.
         */
        private static boolean getKeepAlive(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.keepAlive;
        }

        private static boolean getDebugMode(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.debugMode;
        }

        private static boolean getRetryOnFailure(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.retryOnFailure;
        }

        private static boolean getVerifySsl(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.verifySsl;
        }

        private static boolean getUseCache(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.useCache;
        }

        private static boolean getFollowRedirects(RequestConfigBuilder requestConfigBuilder){
            return requestConfigBuilder.followRedirects;
        }

    }
}
