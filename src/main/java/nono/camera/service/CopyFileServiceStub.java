/*
 * Receives service calls over Binder IPC and sends each transaction code to an abstract method.
 * Code 1 registers a callback, 2 unregisters one and 3 requests a file copy. Callback binders in
 * the parcel are converted with CopyFileCallbackStub.asInterface, so the implementation gets a
 * local object or a proxy.
 */
package nono.camera.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CopyFileServiceStub extends Binder implements CopyFileService {
    /**
     * A same-process binder is returned as is, a remote one is wrapped in a proxy, and a null
     * binder gives null.
     */
    public static CopyFileService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("nono.camera.service.ICopyFileService");

            if (iInterface != null && iInterface instanceof CopyFileService) {
                return (CopyFileService) iInterface;
            } else {
                return new CopyFileServiceProxy(binder);
            }
        }
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("nono.camera.service.ICopyFileService");

                // The callback arrives as a strong binder. asInterface yields null when none was
                // written, and that null is passed on to registerCallback.
                registerCallback(CopyFileCallbackStub.asInterface(data.readStrongBinder()));

                reply.writeNoException();
                break;
            case 2:
                data.enforceInterface("nono.camera.service.ICopyFileService");

                unregisterCallback(CopyFileCallbackStub.asInterface(data.readStrongBinder()));

                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("nono.camera.service.ICopyFileService");

                // The three strings are read in the order the caller wrote them, so the sender
                // must write the arguments in the parameter order of copyFile.
                copyFile(data.readString(), data.readString(), data.readString());

                reply.writeNoException();
                break;
            // Replies to the framework's descriptor query without checking the interface.
            case INTERFACE_TRANSACTION:
                reply.writeString("nono.camera.service.ICopyFileService");

                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }

        return true;
    }

}
