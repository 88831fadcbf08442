/*
 * Binder callback that tells an editor whether the copy with a given id succeeded.
 */
package nono.camera.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface CopyFileCallback extends IInterface {
    void onCopyFinished(String id, boolean success) throws RemoteException;
}
