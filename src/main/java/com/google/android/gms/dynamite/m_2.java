package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for "com.google.android.gms.dynamite.IDynamiteLoader". Each method writes the wrapper,
 * then the name, then its scalar arguments. The remote side reads them in that order, so the order
 * must not change.
 */
public final class m_2 extends xe.a_2 {
    m_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Transaction 3 sends the boolean as int 1 or 0 and returns one int.
     */
    public final int I0(le.b_2 wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        // The int is read before the reply is recycled. A recycled Parcel must not be read.
        Parcel reply = h(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final le.b_2 O2(le.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = h(2, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 6 sends only the w0() header.
     */
    public final int i() throws RemoteException {
        Parcel reply = h(6, w0());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * This has the same layout as I0 but uses transaction 5.
     */
    public final int u2(le.b_2 wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = h(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Transaction 8 writes the second wrapper after the int.
     */
    public final le.b_2 x3(le.b_2 wrapper, String name, int i, le.b_2 otherWrapper) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xe.c_2.d(data, otherWrapper);
        Parcel reply = h(8, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 7 writes the long after the flag.
     */
    public final le.b_2 y5(le.b_2 wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = h(7, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final le.b_2 z4(le.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = w0();
        xe.c_2.d(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = h(4, data);
        le.b_2 result = le.b_2.a_2.w0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
