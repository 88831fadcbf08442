/*
 * Shows a centered confirmation dialog that holds an image loaded from the app's assets and one
 * button that closes it. The constructor stores the context and caches a shared maximum width.
 * onCreate inflates the layout and gives it a width from calculateWidth, so the dialog never
 * exceeds that cap.
 */
package nono.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import emoji.stickers.camera.stickers.wedding_floral_antler_stickers.R;
import nono.camera.util.AssetBitmapLoader;

public class ActivateSuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept because onCreate runs after the constructor and needs it for sizing and for loading the
     * asset bitmap.
     */
    private Context context;
    private ViewGroup contentView;

    /**
     * Static, so it is read from resources once per process and then shared by every instance.
     */
    private static int maxWidth;

    public ActivateSuccessDialog(Context context) {
        super(context, R.style.DialogTheme);

        setContext(context);
    }

    /**
     * Uses 85% of the screen width in portrait and 65% in landscape, capped at maxWidth. For a
     * 1080x1920 screen this gives min(918, maxWidth).
     */
    private int calculateWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;

        if (w < h) {
            return Math.min((int) (w * 0.85f), maxWidth);
        } else {
            return Math.min((int) (w * 0.65f), maxWidth);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Inflated with no parent, so its own layout params are dropped; the params passed to
        // setContentView below supply the width.
        contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_activate_success, null);

        setContentView(contentView, new ViewGroup.LayoutParams(calculateWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));

        window.setBackgroundDrawableResource(R.drawable.bg_dialog);

        ((ImageView) contentView.findViewById(R.id.img)).setImageBitmap(AssetBitmapLoader.loadBitmap(context, "success_screenshot.png"));

        // The button's click reaches onClick, which dismisses the dialog when the button id
        // matches.
        contentView.findViewById(R.id.btn).setOnClickListener(this);
    }

    private void setContext(Context context) {
        this.context = context;

        // Zero means not loaded yet, so the dimension lookup happens only on the first
        // construction.
        if (maxWidth == 0) {
            maxWidth = context.getResources().getDimensionPixelSize(R.dimen.dialog_max_width);
        }
    }
}
