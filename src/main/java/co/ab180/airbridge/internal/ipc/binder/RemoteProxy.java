/*
 * Base class for client-side Binder proxies. It holds the remote IBinder and the interface
 * descriptor, builds request parcels that start with that descriptor, and sends them in one of
 * three ways. Each send method recycles the request parcel it is given, so callers must not reuse
 * that parcel afterwards. Only transact returns its reply, and its caller is then responsible for
 * recycling it.
 */
package co.ab180.airbridge.internal.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    private final IBinder delegate;
    private final String descriptor;

    public RemoteProxy(IBinder delegate, String descriptor) {
        this.delegate = delegate;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return delegate;
    }

    public final Parcel newRequestParcel() {
        final Parcel parcel = Parcel.obtain();
        // The interface token must come first so that the receiving side's descriptor check
        // matches; callers write their arguments after it.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transact(int methodNumber, Parcel requestParcel) throws RemoteException {
        final Parcel replyParcel = Parcel.obtain();
        try {
            delegate.transact(methodNumber, requestParcel, replyParcel, 0);
            // readException rethrows any exception that the remote side wrote into the reply.
            replyParcel.readException();
        } catch (RuntimeException e) {
            replyParcel.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }
        return replyParcel;
    }

    public final void transactAndRecycle(int methodNumber, Parcel requestParcel) throws RemoteException {
        final Parcel replyParcel = Parcel.obtain();
        try {
            delegate.transact(methodNumber, requestParcel, replyParcel, 0);
            // The reply is read only for a remote exception and is then recycled together with the
            // request.
            replyParcel.readException();
        } finally {
            requestParcel.recycle();
            replyParcel.recycle();
        }
    }

    public final void transactOneWay(int methodNumber, Parcel requestParcel) throws RemoteException {
        try {
            // One-way calls pass no reply parcel and return without waiting for the remote side to
            // finish.
            delegate.transact(methodNumber, requestParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            requestParcel.recycle();
        }
    }
}
