/*
 * Interface with a single method that builds an Object from an Android Context.
 */
package app.route.spi;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ContextFactory {

    Object create(Context context);
}
