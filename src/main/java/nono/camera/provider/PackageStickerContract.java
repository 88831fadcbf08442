/*
 * Holds the content URIs of two other apps' package_sticker providers and the column names used to
 * query them.
 */
package nono.camera.provider;

import android.net.Uri;

public class PackageStickerContract {

    public static final Uri SQUARE_STICKER_URI = Uri.parse("content://square.no.crop.blur.collage.maker.photo.editor/package_sticker");

    public static final Uri FOTO_STICKER_URI = Uri.parse("content://foto.photo.editor.collage.maker.emoji.stickers/package_sticker");

    public static final String[] COLUMNS = {"_id", "package_name", "package_title", "update_time", "id_list", "type", "deleted"};
}
