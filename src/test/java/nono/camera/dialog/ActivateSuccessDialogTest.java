/*
 * Shows the dialog on the application context under fixed screen qualifiers. The tests check the
 * width given to the parent of the img view in portrait and in landscape, and that btn dismisses
 * the dialog.
 */
package nono.camera.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import emoji.stickers.camera.stickers.wedding_floral_antler_stickers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ActivateSuccessDialogTest {
    private ActivateSuccessDialog show() {
        ActivateSuccessDialog dialog = new ActivateSuccessDialog(RuntimeEnvironment.getApplication());
        dialog.show();

        return dialog;
    }

    private int width(ActivateSuccessDialog dialog) {
        // Reads the width set in the layout params of the parent of img, not a measured width.
        return ((View) dialog.findViewById(R.id.img).getParent()).getLayoutParams().width;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-port-mdpi")
    public void showsTheScreenshotAt85PercentAndClosesOnBtn() {
        ActivateSuccessDialog dialog = show();
        ImageView img = dialog.findViewById(R.id.img);

        // At mdpi 1 dp is 1 px, so the bitmap width is 160 px.
        assertEquals(160, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
        // Portrait at 320 px: 320 × 0.85 = 272.
        assertEquals(272, width(dialog));

        dialog.findViewById(R.id.btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w500dp-h320dp-land-mdpi")
    public void landscapeTakes65PercentUpToTheMaximum() {
        // Landscape at 500 px: 500 × 0.65 = 325.
        assertEquals(325, width(show()));

        RuntimeEnvironment.setQualifiers("w1000dp-h600dp");
        // At 1000 px wide, 65 % would be 650, so the expected 400 is the maximum.
        assertEquals(400, width(show()));
    }
}
