package app.core.framework.component.registry.impl

import app.core.framework.component.registry.DataSourceDescriptor

/** The built-in data source. */
class DefaultDataSource : DataSourceDescriptor
