/*
 * Shows a list of picture URLs as swipeable full-screen pages and keeps a page counter in step
 * with the swipes. init reads the URLs from the intent, builds one ImageView per URL into views
 * and hands that list to a CardViewPagerAdapter. setListener wires the back button and the page
 * listener. The listener reads viewPager and views, which are both set in init, so setListener
 * relies on init having run first.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a section's pictures (hotel spaces and courses, package trip days, set
 * rooms). The pictures come as a string list "img_url" inside the Bundle extra "img_url"; a
 * "current/total" counter follows the page, and tapping a picture or the back button closes it.
 */
public class ClassScheduleActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView positionTxt;
    /**
     * One page per URL, in the order given. Its size is the counter's total, both in init and in
     * the page listener.
     */
    private List<View> views;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_class_schedule);
    }

    @Override
    protected void init() {
        viewPager = (ViewPager) findViewById(R.id.class_schedule_pager);
        positionTxt = (TextView) findViewById(R.id.class_schedule_position);

        // A missing Bundle or a missing list leaves urls null, which ends in an empty pager rather
        // than a crash.
        ArrayList<String> urls = null;
        Bundle bundle = getIntent().getBundleExtra("img_url");
        if (bundle != null) {
            urls = bundle.getStringArrayList("img_url");
        }
        // Built before the null check so views is never null, since the counter and the listener
        // both call size() on it.
        views = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.glideLoadImg(url, imageView, R.drawable.error_img_bg);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any picture closes the whole viewer, not just that page.
                        finish();
                    }
                });
                views.add(imageView);
            }
        }
        CardViewPagerAdapter adapter = new CardViewPagerAdapter(mContext);
        adapter.setView(views);
        viewPager.setAdapter(adapter);
        // The first page counts as 1 only when there is one: three URLs give "1/3", while none
        // give "0/0".
        positionTxt.setText((views.size() > 0 ? 1 : 0) + "/" + views.size());
    }

    @Override
    protected void setListener() {
        findViewById(R.id.class_schedule_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at 0, so the third of three pages shows "3/3".
                positionTxt.setText((position + 1) + "/" + views.size());
            }
        });
    }
}
