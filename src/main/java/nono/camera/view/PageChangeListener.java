package nono.camera.view;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own. Implementers supply only the methods inherited from
 * ViewPager.OnPageChangeListener.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {}
