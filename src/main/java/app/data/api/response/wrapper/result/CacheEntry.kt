package app.data.api.response.wrapper.result

/** One app version entry of the getAppVersions answer; nothing reads its members yet. */
class CacheEntry
