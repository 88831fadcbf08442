/*
 * Copies bundled assets to files, checks whether packages are installed, and opens an app store
 * listing. The package opened by openInstallStore comes from remote config, with a fixed fallback.
 * Every method is static and keeps no state between calls.
 */
package nono.camera.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppInstallUtils {
    private final static String TAG = AppInstallUtils.class.getSimpleName();

    /**
     * Entries are copied as plain files, so assetFolder must contain no subfolders. The
     * targetFolder directory must already exist.
     */
    public static void copyAssetDirectory(Context context, String assetFolder, String targetFolder) throws IOException {
        // Each name returned by the asset list is treated as a file. The target path is built by
        // joining the folder and the name with the platform separator.
        for (String name : listAssets(context, assetFolder)) {
            String sourcePath = assetFolder + File.separator + name;
            String targetPath = targetFolder + File.separator + name;

            LogUtils.log(TAG, String.format("copy asset file %s to %s", sourcePath, targetPath));

            copyAssetFile(context, sourcePath, targetPath);
        }
    }

    /**
     * Both streams are closed by try-with-resources even when a read or write throws. The
     * IOException still reaches the caller.
     */
    public static void copyAssetFile(Context context, String assetPath, String targetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buf = new byte[1024];

            while (true) {
                int count = in.read(buf);

                // read returns -1 only at end of stream. Any other count, including a partial
                // buffer, is written out exactly.
                if (count == -1) {
                    break;
                }

                out.write(buf, 0, count);
            }

            out.flush();
        }
    }

    public static boolean isFotoInstalled(Context context) {
        return isPackageInstalled(context, "foto.photo.editor.collage.maker.emoji.stickers");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false without querying the package manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            // Also checks that the returned package name matches the requested one exactly.
            return !TextUtils.isEmpty(applicationInfo.packageName) && applicationInfo.packageName.equals(packageName);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {

        }

        // Reached when the package is not found, so an uninstalled package reports false instead
        // of throwing.
        return false;
    }

    public static boolean isSquareInstalled(Context context) {
        return isPackageInstalled(context, "square.no.crop.blur.collage.maker.photo.editor");
    }

    public static String[] listAssets(Context context, String path) throws IOException {
        return context.getAssets().list(path);
    }

    public static void openInstallStore(Context context) {
        // Gives an empty string when the key is unset, when its value is the text "null", or when
        // the lookup fails. Each of these falls back to the default package.
        String packageName = UmengHelper.getConfigParams(context, "install_package_name");

        if (TextUtils.isEmpty(packageName)) {
            packageName = "square.no.crop.blur.collage.maker.photo.editor";
        }

        openStoreListing(context, packageName);
    }

    public static void openStoreListing(Context context, String packageName) {
        if (context != null) {
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The referrer value is URL-encoded, so it reaches the store as a single query
                // parameter carrying the utm fields.
                intent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3Dpackage_sticker%26utm_medium%3Dcpi"));
                // Restricts the intent to the store app's package, so no other market handler is
                // picked.
                intent.setPackage("com.android.vending");

                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // If the store app is missing, the exception is printed and the call returns
                // normally.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null or empty input gives an empty array. String.split drops trailing empty entries, so
     * "a,b," gives ["a","b"], but leading or inner blanks stay: ",a" gives ["", "a"].
     */
    public static String[] splitCommaList(String value) {
        String[] result = new String[0];

        if (!TextUtils.isEmpty(value)) {
            result = value.split(",");
        }

        return result;
    }
}
