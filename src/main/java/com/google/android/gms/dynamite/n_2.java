package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for "com.google.android.gms.dynamite.IDynamiteLoaderV2". Both methods use the same
 * argument layout and differ only by transaction code: 2 for I0 and 3 for u2.
 */
public final class n_2 extends xe.a_2 {
    n_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final le.b_2 I0(le.b_2 wrapper, String name, int i, le.b_2 otherWrapper) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xe.c_2.d(data, otherWrapper);
        Parcel reply = h(2, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final le.b_2 u2(le.b_2 wrapper, String name, int i, le.b_2 otherWrapper) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xe.c_2.d(data, otherWrapper);
        Parcel reply = h(3, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
