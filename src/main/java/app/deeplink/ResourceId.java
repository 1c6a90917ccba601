/*
 * Holds one integer resource id as a constant in a class that cannot be instantiated.
 */
package app.deeplink;

public final class ResourceId {
    public static final int RES_ID = 2131298253;
    private ResourceId() {
    }
}
