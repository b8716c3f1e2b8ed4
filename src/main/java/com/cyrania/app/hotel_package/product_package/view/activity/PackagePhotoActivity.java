/*
 * Shows the room types of a package set as a swipeable gallery, one page per room with its first
 * cover image and description, plus a "current/total" counter. init builds every page view up
 * front from the serialized entity and gives the list to an inner PagerAdapter, and the listener
 * from setListener keeps the counter in step with the pager. Tapping any page toggles the toolbar
 * between shown and hidden.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

public class PackagePhotoActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.bottom_txt)
    TextView bottomTxt;
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.main)
    RelativeLayout main;

    private ViewPagerAdapter viewPagerAdapter;
    private List<View> views;
    private List<PackageSetsEntity.RoomTypesBean> rooms;
    private PackageSetsEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.package_photo_layout);
    }

    @Override
    protected void init() {
        views = new ArrayList<>();
        // The intent must carry a "package_set_photo" bundle holding the entity, and its room list
        // must be non-null; otherwise the following lines throw NullPointerException.
        Bundle b = getIntent().getBundleExtra("package_set_photo");
        entity = (PackageSetsEntity) b.getSerializable("package_set_photo");
        rooms = entity.getRoom_types();
        for (int i = 0; i < rooms.size(); i++) {
            View view = ViewUtils.inflate(mContext, R.layout.package_photo_item);
            ImageView photoImg = (ImageView) view.findViewById(R.id.package_room_img);
            TextView photoTxt = (TextView) view.findViewById(R.id.package_room_txt);
            String url = "";
            // Only the first cover image is shown for each room.
            if (rooms.get(i).getCover() != null && rooms.get(i).getCover().size() > 0) {
                url = rooms.get(i).getCover().get(0);
            }
            GlideUtil.glideLoadImg(url, photoImg, R.drawable.error_img_bg);
            photoTxt.setText(rooms.get(i).getDescription());
            views.add(view);
        }
        // With no rooms the counter reads 0/0; otherwise it starts at 1/N for the first page.
        if (views.size() > 0) {
            bottomTxt.setText("1/" + views.size());
        } else {
            bottomTxt.setText("0/" + views.size());
        }
        viewPagerAdapter = new ViewPagerAdapter(views);
        viewpager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page shows 3/N.
                bottomTxt.setText(position + 1 + "/" + views.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt views directly: each page object is the view itself, which is why
     * isViewFromObject compares by identity and destroyItem only removes the view from the
     * container.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> list;

        public ViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The listener is set again each time the page is attached, and it flips the toolbar
            // between VISIBLE and GONE.
            list.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toolbar.getVisibility() == View.VISIBLE) {
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The same view instance is reused, so destroyItem must have detached it before it can
            // be added to a container again.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            //返回POSITION_NONE，刷新数据时重新创建页面
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
