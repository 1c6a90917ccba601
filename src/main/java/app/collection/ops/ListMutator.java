/*
 * Contract for list edits: adding one or many items, at the end or at an index, removing, and
 * clearing.
 */
package app.collection.ops;

import java.util.List;

public interface ListMutator<T> {
    void add(T item);

    void addAt(int index, T item);

    void addAll(List<T> items);

    void addAllAt(int index, List<? extends T> items);

    void appendAll(List<? extends T> items);

    T remove(int index);

    T remove(T item);

    void clear();
}
