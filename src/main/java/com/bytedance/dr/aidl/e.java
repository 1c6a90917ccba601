/*
 * Server side of a binder interface. Subclasses of a implement the two a methods, and onTransact
 * unmarshals incoming calls into them. Code 1 reads six arguments, code 2 reads a key and an
 * optional Bundle, and the Binder base class handles every other code.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.ByteDecoder;

import strings.guard.runtime.codec.support.StringDecoder;

public interface e extends IInterface{

    void a(int key,long currentTime,boolean whole24h,float  loadDate,double adUsed,String currentDate);
	
    void a(int key,Bundle bundle);
    
    abstract class a extends Binder implements e{

        public a() {
            // Registering this object under the descriptor lets queryLocalInterface hand it
            // straight to callers in the same process.
            this.attachInterface(this, StringDecoder.decode(new byte[]{}, 133));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ByteDecoder.decode(new byte[]{}, 253);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1:{
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the caller wrote them; the boolean arrives
                    // as an int, and any non-zero value means true.
                    this.a(data.readInt(),data.readLong(),0!=data.readInt(),data.readFloat(),data.readDouble(),data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 2:{
                    data.enforceInterface(descriptor);
                    Bundle _arg1;
                    int key = data.readInt();
                    // A leading int says whether a Bundle follows: zero gives null, and any other
                    // value parses the Bundle from the bytes after it.
                    if (0!=data.readInt()) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.a(key,_arg1);
                    reply.writeNoException();
                    return true;
                }

            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
