/*
 * Immutable holder for one object; the type argument is accepted but not kept.
 */
package app.ipc.looper;

public final class ObjectHolder {
    public final Object value;
    public ObjectHolder(TYPE_2G type, Object obj) { this.value = obj; }
}
