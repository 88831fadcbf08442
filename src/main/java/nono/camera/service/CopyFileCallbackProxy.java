/*
 * Sends onCopyFinished to the remote callback as binder transaction 1. It writes the interface
 * token, then the id, then the flag, which is the order the receiving side reads them in.
 */
package nono.camera.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the callback binder interface, in the order CopyFileCallbackStub reads.
 */
public class CopyFileCallbackProxy implements CopyFileCallback {
    private IBinder remote;

    public CopyFileCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    public void onCopyFinished(String id, boolean success) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("nono.camera.service.ICopyFileCallback");
            data.writeString(id);
            // Parcels carry the boolean as an int: true becomes 1 and false becomes 0.
            data.writeInt(success ? 1 : 0);

            remote.transact(1, data, reply, 0);
            // Rethrows here any exception the receiving side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
