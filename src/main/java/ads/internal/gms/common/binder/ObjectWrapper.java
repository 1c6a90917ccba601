package ads.internal.gms.common.binder;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
  abstract class Stub extends ads.internal.gms.common.base.BinderHolder.Base implements ObjectWrapper {
    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
