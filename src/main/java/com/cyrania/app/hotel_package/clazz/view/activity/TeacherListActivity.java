/*
 * Shows a screening-results screen that hosts a HomeHundredFragment inside the search_result_frame
 * container, passing it the Bundle stored under the launching Intent's 'course_id' extra. init
 * sets the toolbar title, attaches the fragment in one transaction and registers the activity
 * through BaseApplication.addOrderActivity.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.home.home_hundred.view.HomeHundredFragment;
import com.cyrania.app.view.CommonToolBar;

/**
 * desc:老师列表界面
 */

public class TeacherListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.search_result_frame)
    FrameLayout searchResultFrame;
    private Fragment fragment;

    @Override
    protected void setmContentView(){
        setContentView(R.layout.search_result_activity);
    }

    @Override
    protected void init() {
        toolbar.setTitle(getString(R.string.screening_results));
        fragment = new HomeHundredFragment();
        // If the intent has no 'course_id' bundle, getBundleExtra returns null and the fragment
        // gets no arguments.
        fragment.setArguments(getIntent().getBundleExtra("course_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.search_result_frame,fragment).commit();
        BaseApplication.addOrderActivity(this);

    }
}
