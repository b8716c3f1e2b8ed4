package com.cyrania.app.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support: a plain activity (the app's theme) that shows one fragment, as MainActivity hosts the tabs. */
public class FragmentHost extends AppCompatActivity {
    public static final int CONTAINER = 0x7f0effff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.cyrania.app.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(CONTAINER);
        setContentView(frame);
    }

    /** Opens a host with the fragment added and started. */
    public static ActivityController<FragmentHost> show(Fragment fragment) {
        ActivityController<FragmentHost> host = Robolectric.buildActivity(FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        return host;
    }
}
