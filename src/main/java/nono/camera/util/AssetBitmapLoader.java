/*
 * Opens an asset and decodes it into a Bitmap, closing the stream on every path. BitmapFactory
 * also returns null for data it cannot decode, so callers get null both for a missing asset and
 * for a bad image.
 */
package nono.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
    /**
     * Decodes the named asset. A missing asset is logged and gives null.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
