/*
 * Opens each listed activity and fragment of the home, find and author areas in Robolectric and
 * gathers every failure instead of stopping at the first, so one run reports all screens that
 * throw. everyScreenOpens signs in and builds an insertion-ordered map of names to launch intents.
 * It starts each activity with setup(), then hosts each fragment in a fresh AppCompatActivity,
 * calling AppHarness.settle after each. Every failure carries a stack trace cut to 14 lines by
 * trace, and one assertion at the end lists them all with their count.
 */
package com.cyrania.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.cyrania.app.AppHarness;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.author.view.ArticleListActivity;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.author.view.TestAuthorActivity;
import com.cyrania.app.find.view.fragment.FindFragment;
import com.cyrania.app.home.home_all.view.HomeAllFragment;
import com.cyrania.app.home.home_all.view.HomeAllFragmentToNative;
import com.cyrania.app.home.home_all.view.HomeWebView;
import com.cyrania.app.home.home_article.view.HomeArticleFragment;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.HomeHundredFragment;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.home.home_hundred.view.TeacherListActivity;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.view.activity.DestinationActivity;
import com.cyrania.app.home.home_v1.view.activity.ThemeRecommendationActivity;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.home.home_v1.view.fragment.DestinationFragment;
import com.cyrania.app.home.home_v1.view.fragment.HomeFragment;
import com.cyrania.app.home.home_works.view.HomeWorksFragment;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.main.activity.SplashActivity;
import com.cyrania.app.main.fragment.CenterTab;
import com.cyrania.app.main.fragment.DestFragment;
import com.cyrania.app.main.fragment.FristTab;
import com.cyrania.app.main.fragment.ShopTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Opens every screen of the home, find and author area as its callers open it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void everyScreenOpens() {
        // AppHarness.api() is called before signing in and before any screen starts, and its
        // baseUrl() later builds the web page URLs.
        AppHarness.api();
        SignIn.signIn();
        // LinkedHashMap keeps insertion order, so screens start and failures are reported in the
        // order they are put here; a repeated key would replace the earlier intent.
        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("SplashActivity", intent(SplashActivity.class));
        screens.put("MainActivity", intent(MainActivity.class));
        screens.put("DestinationActivity", intent(DestinationActivity.class));
        // This screen gets its name as a plain string extra rather than inside a nested Bundle.
        screens.put("ThemeRecommendationActivity", intent(ThemeRecommendationActivity.class).putExtra("name", "主题推荐"));
        // A destination with id "1" is nested as a Serializable under key "bean" in a Bundle,
        // which is itself stored under the extra "bean".
        HomeEntity.DestinationBean bean = new HomeEntity.DestinationBean();
        bean.setId("1");
        bean.setName("三亚");
        screens.put("TravelListActivity", bundled(TravelListActivity.class, "bean", serializable("bean", bean)));
        // The outer extra key and the inner Bundle key differ here ("AricleUrl" and "article_id"),
        // and both are used as spelled.
        screens.put("ArticleDetailsActivity", bundled(ArticleDetailsActivity.class, "AricleUrl", strings("article_id", "1")));
        screens.put("TeacherActivity", bundled(TeacherActivity.class, "author_id", strings("author_id", "1")));
        screens.put("TeacherListActivity", intent(TeacherListActivity.class));
        // The work URL is built from the API's base URL plus "/m/work/1", next to the work id "1"
        // in the same Bundle.
        screens.put("WorkActivity", bundled(WorkActivity.class, "work_activity",
                strings("work_id", "1", "work_url", AppHarness.api().baseUrl() + "/m/work/1")));
        screens.put("HomeWebView", bundled(HomeWebView.class, "url", strings("url", AppHarness.api().baseUrl() + "/m/focus")));
        screens.put("ArticleListActivity", intent(ArticleListActivity.class));
        screens.put("AuthorActivity", bundled(AuthorActivity.class, "author_id", strings("author_id", "1")));
        screens.put("TestAuthorActivity", intent(TestAuthorActivity.class));

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Intent> e : screens.entrySet()) {
            try {
                // The map holds only intents, so the activity class is recovered from the
                // component name; asSubclass throws ClassCastException for a non-Activity name,
                // and that is caught and recorded like any launch failure.
                Class<? extends Activity> type = Class.forName(e.getValue().getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start, post-create, resume and visible, so a throw from any
                // of these lifecycle steps lands in the catch below.
                Robolectric.buildActivity(type, e.getValue()).setup();
                // settle(500) follows every launch, the same pause used after each fragment,
                // before the next entry starts.
                AppHarness.settle(500);
            } catch (Throwable t) {
                failures.add(e.getKey() + ": " + trace(t));
            }
        }
        // Each fragment is a new instance. Two FindFragment classes from different packages are
        // both listed, the second by its full name because the short name is taken by the import.
        Fragment[] fragments = {new HomeFragment(), new DestinationFragment(), new FindFragment(), new HomeArticleFragment(),
                new HomeHundredFragment(), new HomeWorksFragment(), new HomeAllFragment(), new HomeAllFragmentToNative(),
                new CenterTab(), new DestFragment(), new com.cyrania.app.main.fragment.FindFragment(), new FristTab(), new ShopTab()};
        for (Fragment fragment : fragments) {
            try {
                // A fresh bare AppCompatActivity per fragment gives each one its own host and
                // fragment manager.
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                // commitNow attaches synchronously, so the fragment's view creation runs inside
                // this try; android.R.id.content is the activity's root content frame.
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                AppHarness.settle(500);
            } catch (Throwable t) {
                failures.add(fragment.getClass().getSimpleName() + ": " + trace(t));
            }
        }
        // The message starts with the failure count, followed by each name and trace; an empty
        // list passes.
        assertTrue(failures.size() + " screens fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Wraps the Bundle as a single extra under key, so the screen has to read the Bundle first and
     * then the inner keys.
     */
    private static Intent bundled(Class<? extends Activity> type, String key, Bundle bundle) {
        return intent(type).putExtra(key, bundle);
    }

    /**
     * Takes alternating key and value strings: strings("a", "1", "b", "2") yields a→"1" and b→"2";
     * an odd count throws ArrayIndexOutOfBoundsException when the last key is read.
     */
    private static Bundle strings(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return b;
    }

    private static Bundle serializable(String key, java.io.Serializable value) {
        Bundle b = new Bundle();
        b.putSerializable(key, value);
        return b;
    }

    /**
     * Prints the full stack trace, then keeps at most its first 14 lines, each ending in a
     * newline, so the combined failure message stays short.
     */
    private static String trace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        String[] lines = w.toString().split("\n");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lines.length && i < 14; i++) {
            b.append(lines[i]).append('\n');
        }
        return b.toString();
    }
}
