/*
 * Single predicate that reports whether something is currently valid.
 */
package app.net.callback;

public interface ValidityCheck {

    boolean isValid();
}
