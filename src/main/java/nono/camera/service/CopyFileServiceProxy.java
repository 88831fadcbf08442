/*
 * Turns each CopyFileService call into one synchronous binder transaction. obtain starts a parcel
 * with the interface token, each method appends its arguments, and transact sends the parcel with
 * code 1 for register, 2 for unregister and 3 for copy. A different order or code on either side
 * would run the wrong method or shift the strings.
 */
package nono.camera.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the copy binder interface, with the codes and argument order that
 * CopyFileServiceStub reads.
 */
public class CopyFileServiceProxy implements CopyFileService {
    private IBinder remote;

    public CopyFileServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    public void registerCallback(CopyFileCallback callback) throws RemoteException {
        Parcel data = obtain();
        // The callback travels as its binder, and RemoteCallbackList on the service side matches
        // registrations by that binder, so register and unregister must pass the same callback
        // object.
        data.writeStrongInterface(callback);
        transact(1, data);
    }

    public void unregisterCallback(CopyFileCallback callback) throws RemoteException {
        Parcel data = obtain();
        data.writeStrongInterface(callback);
        transact(2, data);
    }

    public void copyFile(String assetFolder, String targetFolder, String id) throws RemoteException {
        Parcel data = obtain();
        data.writeString(assetFolder);
        data.writeString(targetFolder);
        data.writeString(id);
        transact(3, data);
    }

    private Parcel obtain() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("nono.camera.service.ICopyFileService");

        return data;
    }

    /**
     * Takes ownership of data and recycles it, so callers must not use the parcel afterwards. Flag
     * 0 means the call waits for the reply, so copyFile returns only after the copy and the
     * broadcast of its result.
     */
    private void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
