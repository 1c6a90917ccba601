/*
 * Lists two outcomes. Since they travel by ordinal, SUCCESS is 0 and FAILED 1, and reordering them
 * changes both.
 */
package ad.core.slot;

/** Outcome of opening (showing) an ad, reported by ordinal. */
public enum OpenStatus {
    SUCCESS,
    FAILED
}
