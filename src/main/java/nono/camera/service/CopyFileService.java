/*
 * Binder interface an editor calls to register a callback, request a copy of an asset folder under
 * an id, and unregister.
 */
package nono.camera.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CopyFileService extends IInterface {
    void registerCallback(CopyFileCallback callback) throws RemoteException;

    void unregisterCallback(CopyFileCallback callback) throws RemoteException;

    void copyFile(String assetFolder, String targetFolder, String id) throws RemoteException;
}
