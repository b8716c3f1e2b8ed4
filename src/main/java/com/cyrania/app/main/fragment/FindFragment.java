/*
 * Hosts a DestFragment in the find_frame container and tells it how far from the top of the screen
 * its item popups should appear. After the first layout pass, that offset is set once to the
 * header's bottom edge plus the status bar height. showFragment can also create article, hundred
 * or works fragments and switch among the ones kept in the fragments list.
 */
package com.cyrania.app.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseTabFragment;
import com.cyrania.app.home.home_article.view.HomeArticleFragment;
import com.cyrania.app.home.home_hundred.view.HomeHundredFragment;
import com.cyrania.app.home.home_works.view.HomeWorksFragment;
import com.cyrania.app.util.FragmentUtil;

import java.util.List;

public class FindFragment extends BaseTabFragment {
    @Bind(R.id.find_frame)
    FrameLayout findFrame;
    @Bind(R.id.top_content)
    LinearLayout topContent;

    HomeWorksFragment homeWorksFragment;
    HomeHundredFragment homeHundredFragment;
    HomeArticleFragment homeArticleFragment;
    List<Fragment> fragments;
    DestFragment destFragment;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_fragment, container, false);
    }


    @Override
    protected void init() {
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentManager = getActivity().getSupportFragmentManager();
        destFragment = new DestFragment();
        // Added through the activity's fragment manager rather than a child manager. The instance
        // must exist before the layout listener below passes it the offset.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.find_frame, destFragment).commit();
        topContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // The value stays -1 when the platform has no status_bar_height dimension, which
                // makes the offset one pixel less than the header bottom.
                int statusBarHeight=-1;
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if(resourceId > 0){
                    statusBarHeight= getResources().getDimensionPixelSize(resourceId);
                }
                // Example: a header bottom of 150px and a 63px status bar give an offset of 213px,
                // because getBottom is measured within the parent and does not include the status
                // bar.
                int height = topContent.getBottom();
                destFragment.setPopupMarginHeight(height+statusBarHeight);
                // Removed after the first call so that the offset is computed only once. This
                // removal method needs API 16, which is why the annotation is there.
                topContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    protected void setListener() {


    }

    /**
     * When no fragment is given, typeValue 1, 2 or 3 chooses an article, hundred or works fragment
     * to create, record in fragments and add to find_frame. Either way, the list and the chosen
     * fragment then go to FragmentUtil.hideOrterFragment.
     */
    private void showFragment(Fragment fragment, int typeValue) {
        if (fragment == null) {
            switch (typeValue) {
                case 1:
                    homeArticleFragment = new HomeArticleFragment();
                    fragment = homeArticleFragment;
                    break;
                case 2:
                    homeHundredFragment = new HomeHundredFragment();
                    fragment = homeHundredFragment;
                    break;
                case 3:
                    homeWorksFragment = new HomeWorksFragment();
                    fragment = homeWorksFragment;
                    break;
            }
            fragments.add(fragment);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.find_frame, fragment).commit();
            FragmentUtil.hideOrterFragment(fragments,fragment,fragmentTransaction,fragmentManager);
        } else {
            FragmentUtil.hideOrterFragment(fragments,fragment,fragmentTransaction,fragmentManager);
        }
    }
}
