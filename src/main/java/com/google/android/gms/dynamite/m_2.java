/*
 * Wraps an IBinder and exposes typed calls. Each call fills a Parcel obtained from zza(), sends it
 * through zzB with a fixed transaction code, reads one int or one strong binder from the reply and
 * recycles the reply. Codes 2 to 8 are each used by exactly one method. Booleans travel as int 1
 * or 0. The receiving side reads the arguments in the order they are written, so changing the
 * write order or a code breaks the call.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zzc;

public final class m_2 extends com.google.android.gms.internal.common.zza {
    m_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Writes the wrapper, the name and the flag, sends code 3 and returns the int it reads back.
     */
    public final int I0(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = zzB(3, data);
        int readInt = reply.readInt();
        // The int is read before the recycle because a recycled Parcel must not be read again.
        reply.recycle();
        return readInt;
    }

    /**
     * Uses the same argument layout as z4 with code 2. The reply's strong binder is turned into an
     * IObjectWrapper through Stub.asInterface.
     */
    public final IObjectWrapper O2(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = zzB(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 6 sends only the zza() header.
     */
    public final int i() throws RemoteException {
        Parcel reply = zzB(6, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Uses the same layout as I0; only the code, 5, differs, so swapping the two calls would still
     * marshal without error but reach a different transaction.
     */
    public final int u2(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = zzB(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Writes a second wrapper after the int and sends code 8. The result is wrapped as in O2.
     */
    public final IObjectWrapper x3(IObjectWrapper wrapper, String name, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, otherWrapper);
        Parcel reply = zzB(8, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The long is written after the flag, and the call is sent with code 7.
     */
    public final IObjectWrapper y5(IObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = zzB(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Sends code 4 with the wrapper, name and int, in the same shape as O2.
     */
    public final IObjectWrapper z4(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = zzB(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
