package ads.api

/** The session service SessionApiClient builds through Retrofit; no caller shows a call of it, so it declares none. */
interface SessionStore
