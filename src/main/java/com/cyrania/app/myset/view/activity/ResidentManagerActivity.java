/*
 * Hosts a two-page tab screen for resident management. init fills a ViewPager with a
 * ResidentFragment and a VIsaFragment and links the TabLayout to it, and the add button forwards
 * to the fragment whose tab is selected. The toolbar title only shows once the app bar has
 * collapsed past a threshold. The fragment fields are set in init and used later by onClick, so
 * init must run before any click arrives.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.main.adapter.MyFragmentPageAdapter;
import com.cyrania.app.myset.view.fragment.ResidentFragment;
import com.cyrania.app.myset.view.fragment.VIsaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 常驻人员管理
 */
public class ResidentManagerActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.message_tab)
    TabLayout messageTab;
    @Bind(R.id.message_frame)
    ViewPager messageFrame;
    @Bind(R.id.add_user_linear)
    LinearLayout addUserLinear;
    /**
     * tab标题
     **/
    private String[] mTitles = {"人员信息", "签证"};
    /**
     * Fragment页面适配器
     **/
    private MyFragmentPageAdapter pageAdapter;
    private List<Fragment> fragments;
    private ResidentFragment residentFragment;
    private VIsaFragment visaFragment;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_resident_manager);
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager());
        messageFrame.setAdapter(pageAdapter);
        // A limit of 2 is at least the page count, so neither fragment is destroyed when swiping
        // between them.
        messageFrame.setOffscreenPageLimit(2);
        residentFragment = new ResidentFragment();
        fragments.add(residentFragment);
        visaFragment = new VIsaFragment();
        fragments.add(visaFragment);
        // The adapter was attached while still empty, so after the fragments and titles are handed
        // over it must be notified before it shows the two pages.
        pageAdapter.setFragment(fragments);
        pageAdapter.setTitle(mTitles);
        pageAdapter.notifyDataSetChanged();
        messageTab.setupWithViewPager(messageFrame);
    }

    @Override
    protected void setListener() {
        addUserLinear.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and becomes more negative as it
                // collapses; for example, -100 shows the title and -50 hides it.
                if (i < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_user_linear) {
            int position = messageTab.getSelectedTabPosition();
            // Positions follow the order in which init added the fragments: 0 is the resident page
            // and 1 the visa page. Any other value, such as -1 with no tab selected, does nothing.
            if (position == 0) {
                residentFragment.addUser();
            } else if (position == 1) {
                visaFragment.addUser();
            }
        }
    }
}
