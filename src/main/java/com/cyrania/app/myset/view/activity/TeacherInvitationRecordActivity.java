/*
 * Shows invitation records in four tabs, each backed by a MyInvitationRecordFragment that is told
 * which records to list by a "status" argument from "0" to "3". init builds the titles, tabs,
 * fragments and pager adapter in the same order, so index i in titles, tabs and fragments all
 * refer to the same status. The tab layout is then linked to the pager so that swiping pages and
 * selecting tabs stay in step.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.ViewPagerAdapter;
import com.cyrania.app.myset.view.fragment.MyInvitationRecordFragment;
import com.cyrania.app.view.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

public class TeacherInvitationRecordActivity extends BaseActivity {
    @Bind(R.id.invitation_record_tab_layout)
    TabLayout invitationRecordTabLayout;
    @Bind(R.id.invitation_record_vp)
    ViewPager invitationRecordVp;
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    /**
     * Four instances of the same fragment class, told apart only by the status argument each
     * receives.
     */
    MyInvitationRecordFragment running,finish,release,cancel;
    List<Fragment>invitationFragment;
    List<String>titles;
    ViewPagerAdapter vpa;
    @Override
    protected void setmContentView() {
       setContentView(R.layout.my_master_invitation_record);
    }

    @Override
    protected void init() {
        titles=new ArrayList<>();
        // The order of these titles sets the tab order and must match the order of the fragments
        // added below.
        titles.add(getString(R.string.invitation_running));
        titles.add(getString(R.string.invitation_finish));
        titles.add(getString(R.string.invitation_release));
        titles.add(getString(R.string.invitation_cancel));
        invitationFragment=new ArrayList<>();
        TabLayout.Tab invitation_running=invitationRecordTabLayout.newTab();
        invitation_running.setText(titles.get(0));
        TabLayout.Tab invitation_finish=invitationRecordTabLayout.newTab();
        invitation_finish.setText(titles.get(1));
        TabLayout.Tab invitation_running_release=invitationRecordTabLayout.newTab();
        invitation_running_release.setText(titles.get(2));
        TabLayout.Tab invitation_running_cancel=invitationRecordTabLayout.newTab();
        invitation_running_cancel.setText(titles.get(3));
        invitationRecordTabLayout.addTab(invitation_running);
        invitationRecordTabLayout.addTab(invitation_finish);
        invitationRecordTabLayout.addTab(invitation_running_release);
        invitationRecordTabLayout.addTab(invitation_running_cancel);
        running=new MyInvitationRecordFragment();
        finish=new MyInvitationRecordFragment();
        release=new MyInvitationRecordFragment();
        cancel=new MyInvitationRecordFragment();
        // Each fragment gets its own Bundle: running gets "0", finish "1", release "2" and cancel
        // "3", matching title indexes 0 to 3.
        Bundle bundle=new Bundle();
        bundle.putString("status","0");
        running.setArguments(bundle);
        Bundle finishBundle=new Bundle();
        finishBundle.putString("status","1");
        finish.setArguments(finishBundle);
        Bundle releaseBundle=new Bundle();
        releaseBundle.putString("status","2");
        release.setArguments(releaseBundle);
        Bundle cancelBundle=new Bundle();
        cancelBundle.putString("status","3");
        cancel.setArguments(cancelBundle);
        invitationFragment.add(running);
        invitationFragment.add(finish);
        invitationFragment.add(release);
        invitationFragment.add(cancel);
        vpa=new ViewPagerAdapter(getSupportFragmentManager(),invitationFragment);
        vpa.setTitles(titles);
        invitationRecordVp.setAdapter(vpa);
        // An offscreen limit of 4, the number of fragments, keeps every other page retained while
        // any one of them is shown.
        invitationRecordVp.setOffscreenPageLimit(invitationFragment.size());
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the four tabs
        // added above, so the tab text comes from the adapter's page titles.
        invitationRecordTabLayout.setupWithViewPager(invitationRecordVp);
    }

}
