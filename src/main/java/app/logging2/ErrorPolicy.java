/*
 * Lists the two values that ErrorHandler policy lookups can return.
 */
package app.logging2;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
