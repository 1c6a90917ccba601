/*
 * Lets a loader expose the nodes it depends on as a non-null set.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Set;

import app.loader.core.DependencyNode;

/** Gives the nodes a node depends on. */
public interface DependencyProvider {
    @NonNull
    Set<DependencyNode> getDependencies();
}
