/*
 * Binder proxy with two calls of the same shape (wrapper, name, int, then a second wrapper) that
 * differ only in transaction code: 2 for I0 and 3 for u2. Each reads one strong binder from the
 * reply and returns it as an IObjectWrapper.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zzc;

public final class n_2 extends com.google.android.gms.internal.common.zza {
    n_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Writes the arguments in the order the receiver reads them; moving otherWrapper before the
     * int would misalign every later field.
     */
    public final IObjectWrapper I0(IObjectWrapper wrapper, String name, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, otherWrapper);
        Parcel reply = zzB(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper u2(IObjectWrapper wrapper, String name, int i, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        zzc.zze(data, otherWrapper);
        // Code 3 is the only difference from I0.
        Parcel reply = zzB(3, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
