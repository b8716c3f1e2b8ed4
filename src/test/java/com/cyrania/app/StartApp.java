package com.cyrania.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrania.app.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the program in Robolectric against the API stand-in. It launches the
 * manifest's launcher activity as the launcher would, follows the activities it starts to MainActivity (turning
 * the first-run guide's pages and tapping its start button, as a person would), taps the tab named by -Dtab
 * (Home, Find, Goods, Mine or a tab's own text), prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String[] TABS = {"Home", "Find", "Goods", "Mine"};

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + AppHarness.api().baseUrl());
        Activity activity = launch(RuntimeEnvironment.getApplication());
        String tab = System.getProperty("tab");
        if (tab != null && tab.length() > 0) {
            tapTab((TabLayout) activity.findViewById(R.id.main_tab_layout), tab);
        }
        AppHarness.settle(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : AppHarness.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Launches the launcher activity and follows what it starts until MainActivity is up. */
    public static Activity launch(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        for (int step = 0; step < 5 && !(current instanceof MainActivity); step++) {
            final Activity shown = current;
            boolean started = AppHarness.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(shown).peekNextStartedActivity() != null;
                }
            }, 3000);
            if (!started) {
                // The first-run guide waits for a person: turn to its last page and tap its start button.
                ViewPager pager = (ViewPager) shown.findViewById(R.id.banner_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shown.findViewById(R.id.banner_start).performClick();
            }
            current = open(shadowOf(shown).getNextStartedActivity());
        }
        return current;
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opens " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tapTab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            View custom = tab.getCustomView();
            boolean named = i < TABS.length && TABS[i].equalsIgnoreCase(name);
            if (named || (custom != null && AppHarness.visibleTexts(custom).contains(name))) {
                tab.select();
                System.out.println("Tapped tab " + name);
                return;
            }
        }
        throw new IllegalArgumentException("No tab " + name);
    }
}
