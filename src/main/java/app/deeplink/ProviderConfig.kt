package app.deeplink

/** The config a [app.module.common.provider.config.ConfigProvider] hands out. */
interface ProviderConfig
