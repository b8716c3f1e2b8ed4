/*
 * Shows the home screen. On init it places a HomeAllFragmentToNative into first_frame_layout
 * through the activity's fragment manager, and it prepares the base class's transaction and
 * manager fields along with an empty fragments list.
 */
package com.cyrania.app.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseTabFragment;
import com.cyrania.app.home.home_all.view.HomeAllFragmentToNative;

import java.util.ArrayList;
import java.util.List;

public class FristTab extends BaseTabFragment {
    @Bind(R.id.first_frame_layout)
    FrameLayout firstFrameLayout;

    HomeAllFragmentToNative homeAllFragment;
    List<Fragment> fragments;
    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.first_fragment_layout, container, false);
    }

    @Override
    protected void init() {
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragments = new ArrayList<>();
        homeAllFragment =new HomeAllFragmentToNative();
        // commit is asynchronous, so the child is attached when the activity's fragment manager
        // carries out the transaction, not at once on this line.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.first_frame_layout, homeAllFragment).commit();
    }

    @Override
    protected void setListener() {

    }

}
