/*
 * Wraps an IBinder as an f. A null binder gives null, and a matching object registered in this
 * process is returned directly. Any other binder becomes the proxy a_2, which keeps the binder for
 * asBinder and declares no remote calls.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import strings.guard.runtime.codec.support.StringDecoder;

public interface f extends IInterface{
    
    abstract class a extends Binder implements f{
        public static f a(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iin = binder
                    .queryLocalInterface(StringDecoder.decode(new byte[]{}, 92));
            if (iin != null && iin instanceof f)
            {
                return (f) iin;
            }
            return new a_2(binder);
        }
        public static class a_2 implements f
        {
            public IBinder a;

            public a_2(IBinder binder)
            {
                a = binder;
            }

            @Override
            public IBinder asBinder()
            {
                return a;
            }
        }
    }

}
