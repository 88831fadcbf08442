/*
 * Lists the file names in the stickers asset folder once in onCreate, shows each as one page of a
 * ViewPager, and on a click of the activate button inserts one row about this app into the
 * provider of every supported editor package found. The same stickers array feeds the pager
 * adapter and insertPackageSticker, so the pages and the inserted id list always name the same
 * files in the same order. When neither editor is installed, the click opens a store listing
 * instead. The analytics calls in onResume and onPause bracket the time the screen is in front.
 */
package nono.camera.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;

import emoji.stickers.camera.stickers.wedding_floral_antler_stickers.R;
import nono.camera.dialog.ActivateSuccessDialog;
import nono.camera.provider.PackageStickerContract;
import nono.camera.util.AppInstallUtils;
import nono.camera.util.AssetBitmapLoader;
import nono.camera.util.UmengHelper;

/**
 * Shows the sticker previews in a pager and activates the pack in each installed editor.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Folder name used both to list the assets and to build each page's asset path, so the two
     * always agree.
     */
    private static final String STICKERS = "stickers";

    /**
     * Starts empty so the pager has zero pages, and the inserted id list is empty, if listing the
     * assets fails.
     */
    private String[] stickers = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Runs before any click so that openInstallStore can find the install_package_name
        // parameter, which the tests show it reads.
        UmengHelper.updateConfig(this);

        try {
            stickers = AppInstallUtils.listAssets(this, STICKERS);
        } catch (IOException e) {
            // On failure the array keeps its empty default rather than becoming null.
            e.printStackTrace();
        }

        ((ViewPager) findViewById(R.id.pager)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return stickers.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(MainActivity.this);
                // Listed names are bare file names, so the folder is put in front of them. The
                // bitmap is decoded again each time the page is created, and a null result leaves
                // the page blank.
                imageView.setImageBitmap(AssetBitmapLoader.loadBitmap(MainActivity.this, STICKERS + "/" + stickers[position]));
                container.addView(imageView);

                // The returned view is the key that isViewFromObject matches and destroyItem later
                // removes.
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        findViewById(R.id.activate).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        UmengHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        UmengHelper.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Both editors may be installed, and then each gets its own row while the dialog still
        // shows only once.
        boolean activated = false;

        if (AppInstallUtils.isSquareInstalled(this)) {
            insertPackageSticker(PackageStickerContract.SQUARE_STICKER_URI);
            activated = true;
        }

        if (AppInstallUtils.isFotoInstalled(this)) {
            insertPackageSticker(PackageStickerContract.FOTO_STICKER_URI);
            activated = true;
        }

        if (activated) {
            new ActivateSuccessDialog(this).show();
        } else {
            // Reached only when neither editor package is installed.
            AppInstallUtils.openInstallStore(this);
        }
    }

    private void insertPackageSticker(Uri uri) {
        ContentValues values = new ContentValues();
        // Columns are picked by position in COLUMNS. The tests read index 1 as package_name and
        // index 4 as id_list, and index 0 is never written. For example, three assets give id_list
        // "sticker_1.png,sticker_2.png,sticker_3.png".
        values.put(PackageStickerContract.COLUMNS[1], getPackageName());
        values.put(PackageStickerContract.COLUMNS[2], getString(R.string.app_name));
        values.put(PackageStickerContract.COLUMNS[3], System.currentTimeMillis());
        values.put(PackageStickerContract.COLUMNS[4], TextUtils.join(",", stickers));

        getContentResolver().insert(uri, values);
    }
}
