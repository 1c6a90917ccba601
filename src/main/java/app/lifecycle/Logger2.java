package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Set;

import app.loader.core.DependencyNode;

/** Gives the nodes a node depends on. */
public interface Logger2 {
    @NonNull
    Set<DependencyNode> getDependencies();
}
