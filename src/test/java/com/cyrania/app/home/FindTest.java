package com.cyrania.app.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.find.view.fragment.FindFragment;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The find tab lists the stand-in's activities and articles and opens their details. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @Test
    public void findTabListsActivitiesAndArticlesOpensThemAndPagesToTheEnd() {
        AppHarness.api();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Ui.waitForText(main, "三亚三日慢游");
        Ui.tap(main, "三亚三日慢游");
        // The article id travels as "article_id" inside the bundle extra "AricleUrl", spelled as
        // the app spells it.
        Intent article = Ui.started(main, ArticleDetailsActivity.class);
        assertEquals("1", article.getBundleExtra("AricleUrl").getString("article_id"));
        // The detail screen is built from the very intent the list started, so it must show the
        // tapped article's title.
        Ui.waitForText(Robolectric.buildActivity(ArticleDetailsActivity.class, article).setup().get(), "三亚三日慢游");
        Ui.tap(main, "海岛度假季");
        assertEquals("1", Ui.started(main, HolidayActivity.class).getBundleExtra("id").getString("id"));

        // The find fragment is looked up among the main screen's fragments; if several match the
        // last one is kept, and with none find stays null and the next line fails.
        FindFragment find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                find = (FindFragment) f;
            }
        }
        RecyclerView list = (RecyclerView) find.getView().findViewById(R.id.hotel_recycler);
        // Four rows: one row holding the activities, then one per article.
        assertEquals("the activities' row and three articles", 4, list.getAdapter().getItemCount());
        // onLoad asks for the next page and settle gives it time; the count staying at 4 shows
        // that page 2 brought no article already listed.
        find.onLoad();
        AppHarness.settle(1000);
        assertEquals("the next page brings no article twice", 4, list.getAdapter().getItemCount());
    }
}
