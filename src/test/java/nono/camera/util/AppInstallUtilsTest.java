/*
 * Tests AppInstallUtils against Robolectric's package manager and its record of started
 * activities. They cover the store intent built from the configured package, the guards for null
 * and empty input, package lookup by exact name, overwriting a file with an asset, and splitting
 * comma lists.
 */
package nono.camera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInstallUtilsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void storeListingUsesTheConfiguredPackage() throws Exception {
        // Written before updateConfig so that install_package_name comes from this file, and the
        // listing names other.editor instead of the package used when nothing is configured.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "online_config.properties"))) {
            out.write("install_package_name=other.editor".getBytes());
        }
        UmengHelper.updateConfig(context);

        AppInstallUtils.openInstallStore(context);

        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals("market://details?id=other.editor&referrer=utm_source%3Dpackage_sticker%26utm_medium%3Dcpi", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        // Starting an activity from an application context, rather than an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void storeListingWithoutStoreOrPackageStartsNothing() {
        AppInstallUtils.openStoreListing(null, "other.editor");
        AppInstallUtils.openStoreListing(context, "");
        // From here on, an intent that no installed app resolves makes startActivity throw
        // ActivityNotFoundException. No store app is installed, so the next call must return
        // without starting anything and without throwing.
        shadowOf(context).checkActivities(true);
        AppInstallUtils.openStoreListing(context, "other.editor");

        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void packageIsInstalledOnlyByItsName() {
        PackageInfo foto = new PackageInfo();
        foto.packageName = "foto.photo.editor.collage.maker.emoji.stickers";
        shadowOf(context.getPackageManager()).installPackage(foto);

        assertTrue(AppInstallUtils.isFotoInstalled(context));
        assertFalse(AppInstallUtils.isSquareInstalled(context));
        // A null context and an empty package name both give false rather than throwing.
        assertFalse(AppInstallUtils.isPackageInstalled(null, foto.packageName));
        assertFalse(AppInstallUtils.isPackageInstalled(context, ""));
    }

    @Test
    public void copyAssetFileReplacesTheTarget() throws Exception {
        File target = new File(context.getFilesDir(), "sticker.png");
        // Fills the target with 4096 bytes first, so the byte comparison fails if any old content
        // survives the copy.
        Files.write(target.toPath(), new byte[4096]);

        AppInstallUtils.copyAssetFile(context, "stickers/sticker_1.png", target.getPath());

        try (InputStream asset = context.getAssets().open("stickers/sticker_1.png")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(target.toPath()));
        }
    }

    @Test
    public void splitCommaListKeepsSpacesAndDropsTrailingItems() {
        // null and "" both give an empty array, a trailing comma adds no empty item ("a,b," gives
        // a and b), and spaces are kept (" b" stays " b").
        assertArrayEquals(new String[0], AppInstallUtils.splitCommaList(null));
        assertArrayEquals(new String[0], AppInstallUtils.splitCommaList(""));
        assertArrayEquals(new String[]{"a", "b"}, AppInstallUtils.splitCommaList("a,b,"));
        assertArrayEquals(new String[]{"a", " b"}, AppInstallUtils.splitCommaList("a, b"));
    }
}
