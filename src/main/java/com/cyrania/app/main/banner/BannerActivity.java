/*
 * Shows the guide images as pages of a ViewPager and reveals the start button only on the last
 * page. init builds one ImageView per drawable in PAGES and hands them to CardViewPagerAdapter.
 * setListener then ties the button's visibility to the selected page, and enter picks the way out
 * from the we_page extra.
 */
package com.cyrania.app.main.banner;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：首次启动时由 SplashActivity 打开，最后一页点“立即体验”后记下已看过并进入主界面；
 * 从“关于我们”打开时（we_page 为 "1"）看完直接返回。
 */
public class BannerActivity extends BaseActivity {
    private static final int[] PAGES = {R.drawable.banner_guide_1, R.drawable.banner_guide_2, R.drawable.banner_guide_3};

    private ViewPager bannerPager;
    private Button bannerStart;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_banner);
    }

    @Override
    protected void init() {
        bannerPager = (ViewPager) findViewById(R.id.banner_pager);
        bannerStart = (Button) findViewById(R.id.banner_start);
        List<View> views = new ArrayList<>();
        for (int page : PAGES) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(page);
            views.add(imageView);
        }
        CardViewPagerAdapter adapter = new CardViewPagerAdapter(this);
        adapter.setView(views);
        bannerPager.setAdapter(adapter);
        // onPageSelected does not fire for the first page, so the button's starting state is set
        // here. With a single image, the first page is already the last one.
        bannerStart.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shown only on the final index. With three images, positions 0 and 1 hide it and
                // position 2 shows it.
                bannerStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        bannerStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    private void enter() {
        // Any we_page value other than "1", including a missing extra (null), takes the
        // first-launch path. That path stores isFrist as "1" before opening MainActivity.
        if (!"1".equals(getIntent().getStringExtra("we_page"))) {
            SharedUtil.setString("isFrist", "1");
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
