/*
 * Contract for inserting one payload at a given position.
 */
package app.collection.ops;

public interface IndexedAdder<T> {
    void insertAt(T payload, int placement);
}
