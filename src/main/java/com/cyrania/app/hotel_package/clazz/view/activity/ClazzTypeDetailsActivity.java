/*
 * Shows one category: its name as the title, and a ClazzFragment in the frame layout that receives
 * the category id as an argument.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;
import com.cyrania.app.hotel_package.clazz.view.fragment.ClazzFragment;

/**
 * @Description 描述： 课程详情分类展示
 */

public class ClazzTypeDetailsActivity extends BaseActivity {
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    @Bind(R.id.title_txt)
    TextView titleTxt;

    private ClazzFragment clazzFragment;
    private ClazzTypeEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.clazz_type_details_activity);
    }

    @Override
    protected void init() {
        // Needs the bundle extra set by ClazzTypeActivity. If the activity is started without it,
        // bundle is null and init fails.
        Bundle bundle = getIntent().getBundleExtra("category_id");
        entity = (ClazzTypeEntity) bundle.getSerializable("category_id");
        titleTxt.setText(entity.getName());

        clazzFragment = new ClazzFragment();
        Bundle bundle1 = new Bundle();
        // Only the id is passed on, as a string argument under category_id.
        bundle1.putString("category_id", entity.getId());
        clazzFragment.setArguments(bundle1);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, clazzFragment)
                .commit();
    }
}
