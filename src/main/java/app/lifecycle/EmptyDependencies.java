/*
 * Supplies no dependencies: each call returns Collections.emptySet(), an immutable shared set, so
 * callers cannot add to it.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import app.loader.core.DependencyNode;

public final class EmptyDependencies implements DependencyProvider {
    
    @Override
    @NonNull
    public Set<DependencyNode> getDependencies() {
        return Collections.emptySet();
    }

}
