package app.flow.base

/**
 * Closed base type for its subclasses; it declares no members of its own.
 */
internal sealed class ConfigKeyShort
