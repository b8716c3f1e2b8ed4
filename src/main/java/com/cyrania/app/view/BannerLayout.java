/*
 * Shows a looping picture pager with a row of dots and a timer that turns it automatically.
 * setViewUrls resets everything: it copies the list, installs a fresh adapter, jumps to a start
 * page, rebuilds the dots and restarts the timer. Pager positions are virtual, and realPosition
 * maps each one to an index in urls with a modulo; the adapter, the dots and the click reports all
 * use it. The timer runs only while the view is attached, holds more than one picture and no
 * finger is down. Every start first removes any pending turn, so at most one is queued.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrania.app.R;
import com.cyrania.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: the pictures at the given URLs in an endless pager that turns by itself every
 * few seconds, with one dot per picture along the bottom. A touch holds it still; a tap reports
 * the picture's index in the URL list.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between automatic turns, and also the wait after a touch ends or after the view
     * is attached.
     */
    private static final long INTERVAL = 3000;
    /**
     * Pages on either side of the start when the banner loops, far more than anyone swipes.
     */
    private static final int LOOP_PAGES = 10000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Main-looper handler for the turn runnable; removeCallbacks on it is what stops the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Set and cleared by the attach callbacks; startTurning checks it, so calling setViewUrls on a
     * detached banner queues nothing.
     */
    private boolean attached;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself only while there are at least two pictures; if the list shrinks,
            // the chain ends on the next run.
            if (urls.size() > 1) {
                // Always moves forward one virtual page. With 3 pictures the start page is 30000
                // of 60000, so 30000 forward turns remain, about 25 hours at one turn every 3 s.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dip(8);
        addView(indicator, indicatorParams);
        // Keeps the selected dot in step with both swipes and automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(realPosition(position));
            }
        });
    }

    /**
     * Replaces the pictures and starts again from the first one.
     */
    public void setViewUrls(List<String> urls) {
        // Removes any pending turn so it cannot fire while the list and adapter are being swapped.
        stopTurning();
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        pager.setAdapter(new BannerAdapter());
        // Starting in the middle of the loop lets the user swipe backwards from the first picture.
        pager.setCurrentItem(this.urls.size() > 1 ? LOOP_PAGES * this.urls.size() : 0, false);
        // Runs after the jump, so buildDots reads the new current page; LOOP_PAGES times the size
        // modulo the size is 0, which selects the first dot.
        buildDots();
        startTurning();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private int realPosition(int position) {
        // Example: with 3 pictures, page 30001 maps to 1. An empty list maps to 0 instead of
        // dividing by zero.
        return urls.isEmpty() ? 0 : position % urls.size();
    }

    private void buildDots() {
        indicator.removeAllViews();
        // Zero or one picture shows no dots.
        if (urls.size() < 2) {
            return;
        }
        int size = dip(6);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half the dot size on each side puts a full dot width between neighbours: 6dp dots
            // get a 6dp gap.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        selectDot(realPosition(pager.getCurrentItem()));
    }

    private void selectDot(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each selection builds a new oval for every dot; the selected dot is white and the
            // rest get the other colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startTurning() {
        handler.removeCallbacks(turn);
        // Both checks are needed: attaching alone does not start a one-picture banner, and new
        // pictures alone do not start a detached one.
        if (attached && urls.size() > 1) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    private void stopTurning() {
        handler.removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch delivered to the banner passes through here, including those the pager or a
        // picture consumes, so a finger down pauses the timer and an up or cancel restarts the
        // full wait.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopTurning();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startTurning();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before stopping, so a touch end that arrives after the detach cannot restart the
        // timer.
        attached = false;
        stopTurning();
        super.onDetachedFromWindow();
    }

    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One picture does not loop.
            return urls.size() > 1 ? urls.size() * LOOP_PAGES * 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The picture index is resolved once per page view, and the click reports that index,
            // not the virtual position.
            final int index = realPosition(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.glideLoadImg(urls.get(index), imageView, R.drawable.error_img_bg);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The page view is its own key, which isViewFromObject compares by identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager no longer keeps are removed, so only a few image views exist at any
            // time.
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        /**
         * @param position index of the tapped picture in the list given to setViewUrls
         */
        void onItemClick(int position);
    }
}
