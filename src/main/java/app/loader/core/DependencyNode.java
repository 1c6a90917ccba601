package app.loader.core;

/** A node of the loaders' dependency tree. */
public interface DependencyNode {
}
