package nono.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Transparent container for the ViewPager.
 * <br/><br/>
 * We put the ViewPager inside this PagerContainer in the XML so that in {@link #onTouchEvent(MotionEvent)}
 * we can capture its touch events and pass them to the ViewPager, shifted towards the center of this container.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private Point center = new Point();
    private Point downPoint = new Point();
    boolean isScrolling = false;
    private ViewPager viewPager;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Children are not clipped, so pages lying outside the pager's bounds still draw inside
        // this container.
        setClipChildren(false);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws the container only while isScrolling is set, so the unclipped neighbouring pages
        // are repainted as the pager moves.
        if (isScrolling)
            invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // any state other than idle means the pager is moving
        isScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        try {
            // Any failure here, whether no child or a first child that is not a ViewPager, becomes
            // this IllegalStateException.
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Center in pixels. For example, a 1080x600 container gives (540, 300).
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down position is stored. Every later event in the gesture is shifted by
                // the same offset, so the pager sees the gesture begin at its center with its
                // movement unchanged.
                downPoint.x = (int) ev.getX();
                downPoint.y = (int) ev.getY();
                break;
        }
        // For example, a down event at (100, 50) in a 1080x600 container shifts every event by
        // (440, 250).
        ev.offsetLocation(center.x - downPoint.x, center.y - downPoint.y);
        return viewPager.dispatchTouchEvent(ev);
    }
}
