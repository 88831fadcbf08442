/*
 * Receives copy-finished notifications over Binder IPC. It decodes transaction 1 into a call to
 * the abstract onCopyFinished, which a subclass implements. asInterface turns a raw binder into a
 * CopyFileCallback.
 */
package nono.camera.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CopyFileCallbackStub extends Binder implements CopyFileCallback {
    public CopyFileCallbackStub() {
        attachInterface(this, "nono.camera.service.ICopyFileCallback");
    }

    /**
     * If the binder lives in the same process, queryLocalInterface returns the object itself and
     * it is used directly. Otherwise the binder is wrapped in a proxy that marshals calls. A null
     * binder gives null.
     */
    public static CopyFileCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface("nono.camera.service.ICopyFileCallback");

        if (iInterface != null && iInterface instanceof CopyFileCallback) {
            return (CopyFileCallback) iInterface;
        } else {
            return new CopyFileCallbackProxy(binder);
        }
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Rejects the parcel if the caller wrote a different interface descriptor.
                data.enforceInterface("nono.camera.service.ICopyFileCallback");

                // The boolean travels as an int, so any nonzero value means true.
                onCopyFinished(data.readString(), 0 != data.readInt());

                reply.writeNoException();
                break;
            // Answers the framework's descriptor query with the same descriptor string.
            case INTERFACE_TRANSACTION:
                reply.writeString("nono.camera.service.ICopyFileCallback");
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }

        return true;
    }

}
