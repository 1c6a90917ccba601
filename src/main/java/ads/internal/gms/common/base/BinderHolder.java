package ads.internal.gms.common.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Holder of the binder base the wrapper stubs extend. */
public final class BinderHolder {
    private BinderHolder() {
    }

    /** A local binder that answers for the interface named by its descriptor. */
    public static class Base extends Binder implements IInterface {
        public Base(String descriptor) {
            attachInterface(this, descriptor);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
