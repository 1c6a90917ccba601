/*
 * Router service that opens an intent URI and reports whether it can handle a given Intent.
 */
package app.databinding.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IntentProvider extends IProvider {
    void navigateTo(Context context, String intentUri);

    boolean canHandleIntent(Context context, Intent intent);
}
