/*
 * Binder interface whose abstract Stub passes the IObjectWrapper descriptor string to its
 * superclass constructor.
 */
package ads.internal.gms.common.binder;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
  abstract class Stub extends com.google.android.gms.internal.common.zzb implements ObjectWrapper {
    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
