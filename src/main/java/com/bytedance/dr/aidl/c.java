/*
 * Turns a binder into a c. A null binder gives null, and an object that queryLocalInterface finds
 * in this process under the descriptor is returned as it is. Any other binder is wrapped in the
 * proxy a_2, which only holds the binder and returns it from asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import strings.guard.runtime.codec.support.StringDecoder;

public interface c extends IInterface{
    
    abstract class a extends Binder implements c{
        public static c a(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iin = binder
                    .queryLocalInterface(StringDecoder.decode(new byte[]{}, 120));
            if (iin != null && iin instanceof c)
            {
                return (c) iin;
            }
            return new a_2(binder);
        }

        public static class a_2 implements c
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
