/*
 * onBind always hands out the same binder object. Its methods add and remove editor callbacks in a
 * RemoteCallbackList, copy an asset folder to the requested path, and then report the request id
 * and the outcome to every registered callback. Calls from other processes arrive on binder
 * threads, and RemoteCallbackList copes with those threads and drops callbacks whose process has
 * died.
 */
package nono.camera.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.io.IOException;

import nono.camera.util.AppInstallUtils;

/**
 * Bound by an editor app, which registers a callback and asks for a folder of assets to be copied
 * into one of its own folders.
 */
public class CopyService extends Service {
    private final RemoteCallbackList<CopyFileCallback> callbacks = new RemoteCallbackList<>();

    private final CopyFileServiceStub binder = new CopyFileServiceStub() {
        public IBinder asBinder() {
            // The object itself is the binder, so it returns this.
            return this;
        }

        public void registerCallback(CopyFileCallback callback) {
            callbacks.register(callback);
        }

        public void unregisterCallback(CopyFileCallback callback) {
            callbacks.unregister(callback);
        }

        public void copyFile(String assetFolder, String targetFolder, String id) {
            // Stays true unless the copy throws IOException, so a copy that fails halfway reports
            // false. The test's target folder that does not exist gives false.
            boolean success = true;

            try {
                AppInstallUtils.copyAssetDirectory(CopyService.this, assetFolder, targetFolder);
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }

            // beginBroadcast returns how many callbacks are registered at that moment. A
            // RemoteException from one dead editor is logged and skipped so the rest are still
            // told.
            for (int i = callbacks.beginBroadcast() - 1; i >= 0; i--) {
                try {
                    callbacks.getBroadcastItem(i).onCopyFinished(id, success);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // Must follow every beginBroadcast, or the next beginBroadcast throws
            // IllegalStateException.
            callbacks.finishBroadcast();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
