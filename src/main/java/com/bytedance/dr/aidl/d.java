/*
 * Turns an IBinder into a d. It returns null for a null binder, and returns the local object when
 * queryLocalInterface matches the descriptor in this process. Otherwise it returns the proxy a_2,
 * which stores the binder and returns it from asBinder but makes no calls of its own.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.ByteDecoder;

public interface d extends IInterface{
    
    abstract class a extends Binder implements d{
        public static d a(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iin = binder
                    .queryLocalInterface(ByteDecoder.decode(new byte[]{}, 244));
            if (iin != null && iin instanceof d)
            {
                return (d) iin;
            }
            return new a_2(binder);
        }

        public static class a_2 implements d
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
