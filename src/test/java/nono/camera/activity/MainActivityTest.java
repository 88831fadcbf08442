/*
 * Robolectric tests on a MainActivity already taken through creation and resume. They check the
 * page count against the three sticker assets, that a drag dispatched to the pager's container
 * turns the page, and what the activate button does with and without an editor package installed.
 */
package nono.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import emoji.stickers.camera.stickers.wedding_floral_antler_stickers.R;
import nono.camera.dialog.ActivateSuccessDialog;
import nono.camera.provider.PackageStickerContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void showsOnePagePerSticker() {
        ViewPager pager = activity.findViewById(R.id.pager);

        // 3 is the number of files in the stickers asset folder, the same names the id_list check
        // below expects.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void swipeOutsideThePagerTurnsThePage() {
        View container = activity.findViewById(R.id.pager_container);
        ViewPager pager = activity.findViewById(R.id.pager);
        long time = SystemClock.uptimeMillis();
        // Keeps the drag at the container's vertical middle so that it is purely horizontal.
        float y = container.getHeight() / 2f;

        // The touch goes down at x 5 in the container rather than in the pager. Ten moves then go
        // 15 px further left every 50 ms, so the finger ends at 5 - 150 = -145 when lifted at 550
        // ms.
        container.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            container.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, 5 - i * 15, y, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 550, MotionEvent.ACTION_UP, -145, y, 0));

        // A 150 px drag to the left must carry the pager from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void activateInsertsIntoTheInstalledEditorAndShowsTheDialog() {
        PackageInfo square = new PackageInfo();
        square.packageName = "square.no.crop.blur.collage.maker.photo.editor";
        // Installs only the package isSquareInstalled looks for, so exactly one insert is
        // expected, at index 0.
        shadowOf(activity.getPackageManager()).installPackage(square);

        activity.findViewById(R.id.activate).performClick();

        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        ContentValues values = insert.getContentValues();
        assertEquals(PackageStickerContract.SQUARE_STICKER_URI, insert.getUri());
        assertEquals(activity.getPackageName(), values.getAsString("package_name"));
        // Names are joined with commas, without spaces, in listing order.
        assertEquals("sticker_1.png,sticker_2.png,sticker_3.png", values.getAsString("id_list"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActivateSuccessDialog);
    }

    @Test
    public void activateWithNoEditorOpensTheStore() {
        // No editor package is installed here, so the click falls through to openInstallStore.
        activity.findViewById(R.id.activate).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Expects the store listing for the same editor package the previous test installs, with
        // referrer parameters, addressed to the store app's package.
        assertEquals("market://details?id=square.no.crop.blur.collage.maker.photo.editor&referrer=utm_source%3Dpackage_sticker%26utm_medium%3Dcpi", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }
}
