package app.core.framework.component.registry

/** Where the app's components read their data from. */
interface DataSourceDescriptor
