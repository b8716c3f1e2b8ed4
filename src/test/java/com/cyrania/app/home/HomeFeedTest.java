package com.cyrania.app.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.entity.ThemeEntity;
import com.cyrania.app.home.home_v1.view.activity.DestinationActivity;
import com.cyrania.app.home.home_v1.view.activity.ThemeRecommendationActivity;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.home.home_v1.view.fragment.HomeFragment;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.main.login.view.MobileLoginActivity;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed and the screens it leads to, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Builds an intent with one bundle extra under key, the shape the detail screens here take
     * their ids in.
     */
    private static Intent intent(Class<?> type, String key, Bundle bundle) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, bundle);
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Test
    public void feedCardsOpenTheirScreensAndADestinationListsItsOwnProducts() {
        AppHarness.api();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The package id "2" travels as "package_id" inside a bundle extra of the same name.
        Ui.waitForText(main, "丽江古城3天2晚");
        Ui.tap(main, "丽江古城3天2晚");
        assertEquals("2", Ui.started(main, PackageActivity.class).getBundleExtra("package_id").getString("package_id"));
        Ui.tap(main, "丽江");
        TravelListActivity list = Ui.open(main, TravelListActivity.class);
        Ui.waitForText(list, "古城客栈");
        // The destination's list must hold only its own hotels, so a hotel of another destination
        // must be absent.
        assertFalse("another destination's hotel", Ui.shows(list, "海湾度假酒店"));
        Ui.tap(list, "古城客栈");
        // Hotel details take the id as a plain string extra, not inside a bundle.
        assertEquals("2", Ui.started(list, HotelDetailsActivity.class).getStringExtra("hotelId"));
    }

    @Test
    public void destinationSearchListsEachGroupAndAnUnknownDestinationIsRefused() {
        AppHarness.api();
        DestinationActivity search = Robolectric.buildActivity(DestinationActivity.class).setup().get();
        // The first tab lists one group of destinations; 丽江 belongs to the second, so it must be
        // absent until that tab is selected.
        Ui.waitForText(search, "京都");
        assertFalse(Ui.shows(search, "丽江"));
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Ui.waitForText(search, "丽江");
        Ui.tap(search, "丽江");
        TravelListActivity list = Ui.open(search, TravelListActivity.class);
        Ui.waitForText(list, "古城客栈");

        HomeEntity.DestinationBean unknown = new HomeEntity.DestinationBean();
        unknown.setId("99");
        unknown.setName("未知");
        Bundle b = new Bundle();
        b.putSerializable("bean", unknown);
        TravelListActivity none = Robolectric.buildActivity(TravelListActivity.class, intent(TravelListActivity.class, "bean", b)).setup().get();
        // The screen must show the refusal toast and keep its list empty.
        Ui.waitFor("the refusal is shown", () -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void themeRecommendationsListAllThemesOnceAndOpenOne() {
        AppHarness.api();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler);
        // Waits for all seven feed rows; the theme row is then scrolled to at position 4 so its
        // views are bound and can be found by text.
        Ui.waitFor("the feed arrives", () -> feed.getAdapter().getItemCount() == 7);
        feed.scrollToPosition(4);
        Ui.waitForText(main, "主题推荐");
        // The view with id search_txt next to the "主题推荐" header opens the screen listing every
        // theme, named after the header.
        Ui.near(feed, "主题推荐", R.id.search_txt).performClick();
        Intent all = Ui.started(main, ThemeRecommendationActivity.class);
        assertEquals("主题推荐", all.getStringExtra("name"));

        final ThemeRecommendationActivity themes = Robolectric.buildActivity(ThemeRecommendationActivity.class, all).setup().get();
        Ui.waitForText(themes, "古城慢生活");
        final RecyclerView list = (RecyclerView) themes.findViewById(R.id.recycler);
        // Asking for page 2 must leave the two themes from page 1, so no theme is listed twice.
        themes.onLoad();
        AppHarness.settle(1000);
        assertEquals("page 2 adds nothing", 2, list.getAdapter().getItemCount());
        Ui.tap(themes, "古城慢生活");
        assertEquals("2", Ui.started(themes, HolidayActivity.class).getBundleExtra("id").getString("id"));
    }

    /** A theme whose colour is not a hex colour still shows, over a black shade, in the feed and in the theme list. */
    @Test
    public void aThemeWithAColourThatIsNotHexShowsOverBlack() {
        AppHarness.api();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler);
        Ui.waitFor("the feed arrives", () -> feed.getAdapter().getItemCount() == 7);
        // The feed's fragment is found by type; get() fails if it is missing.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Handed over as the feed's and the theme list's presenters hand over what the server sends.
        home.success(Collections.singletonList(JSON.parseObject(
                "{type:'activitys',name:'主题推荐',is_list:'1',data:[{id:'2',title:'橙色海岸',rgb_color_value:'F80'}]}", HomeEntity.class)));
        Ui.waitForText(main, "橙色海岸");
        // The theme's colour "F80" is the non-hex case this test is named for; its shade must
        // still be drawn.
        assertShadeIsBlack(Ui.near(feed, "橙色海岸", R.id.trans_view));

        ThemeRecommendationActivity themes = Robolectric.buildActivity(ThemeRecommendationActivity.class).setup().get();
        Ui.waitForText(themes, "古城慢生活");
        // The list screen's callback takes the themes and the section name; "red" is a second
        // colour that is not hex.
        themes.success(Collections.singletonList(JSON.parseObject("{id:'2',title:'红色峡谷',rgb_color_value:'red'}", ThemeEntity.class)), "主题推荐");
        Ui.waitForText(themes, "红色峡谷");
        assertShadeIsBlack(Ui.near(themes.getWindow().getDecorView(), "红色峡谷", R.id.trans_view));
    }

    private static void assertShadeIsBlack(View shade) {
        // The shade must run from opaque black to transparent.
        assertArrayEquals(new int[]{Color.BLACK, Color.TRANSPARENT}, ((GradientDrawable) shade.getBackground()).getColors());
    }

    @Test
    public void articleDetailsTakeACommentAndALikeFromASignedInReaderOnly() {
        AppHarness.api();
        Intent open = intent(ArticleDetailsActivity.class, "AricleUrl", bundle("article_id", "2"));
        ArticleDetailsActivity guest = Robolectric.buildActivity(ArticleDetailsActivity.class, open).setup().get();
        Ui.waitForText(guest, "丽江古城的早晨");
        // Signed out, tapping the comment button leads to the login screen instead of a reply box.
        Ui.near(guest.getWindow().getDecorView(), "相关评论", R.id.btn_item_click).performClick();
        Ui.started(guest, MobileLoginActivity.class);

        SignIn.signIn("读者");
        // After sign-in the article is opened again from the same intent, so it loads for the
        // signed-in reader.
        final ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, open).setup().get();
        Ui.waitForText(article, "写得真好！");
        final TextView likes = (TextView) article.findViewById(R.id.fab_num);
        // The like count is read first and the wait expects exactly one more, e.g. 12 becomes 13.
        int before = Integer.parseInt(likes.getText().toString());
        article.findViewById(R.id.fab_content).performClick();
        Ui.waitFor("the like is counted", () -> String.valueOf(before + 1).equals(
                ((TextView) article.findViewById(R.id.fab_num)).getText().toString()));

        Ui.near(article.getWindow().getDecorView(), "相关评论", R.id.btn_item_click).performClick();
        // The reply box is the latest popup window; tapping send with an empty field must leave it
        // showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View reply = popup.getContentView();
        reply.findViewById(R.id.reply_content_btn).performClick();
        AppHarness.settle(500);
        assertTrue("an empty comment is not sent", popup.isShowing());
        ((EditText) reply.findViewById(R.id.reply_content_edit)).setText("清晨的古城很安静");
        reply.findViewById(R.id.reply_content_btn).performClick();
        Ui.waitForText(article, "清晨的古城很安静");
        // The new comment appears with the nickname given at sign-in.
        assertTrue(Ui.shows(article, "读者"));
    }

    @Test
    public void aCommentPostedAfterPagingToTheEndOfTheCommentsIsShown() {
        AppHarness.api();
        SignIn.signIn();
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class,
                intent(ArticleDetailsActivity.class, "AricleUrl", bundle("article_id", "3"))).setup().get();
        Ui.waitForText(article, "写得真好！");
        // The comments are paged on before posting, so the new comment must still appear after the
        // list has reached its end.
        article.onLoad();
        AppHarness.settle(1000);
        Ui.near(article.getWindow().getDecorView(), "相关评论", R.id.btn_item_click).performClick();
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) reply.findViewById(R.id.reply_content_edit)).setText("红叶季的清水寺");
        reply.findViewById(R.id.reply_content_btn).performClick();
        Ui.waitForText(article, "红叶季的清水寺");
    }

    @Test
    public void aRemovedArticleIsRefusedAndItsShareDoesNothing() {
        AppHarness.api();
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class,
                intent(ArticleDetailsActivity.class, "AricleUrl", bundle("article_id", "99"))).setup().get();
        Ui.waitFor("the refusal is shown", () -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        article.findViewById(R.id.btn_toolbar_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_wx_linear).performClick();
        // Sharing to WeChat from the refused article must not close the screen.
        assertFalse(article.isFinishing());
    }

    @Test
    public void teacherPageFollowsAndUnfollowsAndPlaysTheVideo() {
        AppHarness.api();
        SignIn.signIn();
        // The author id travels in a bundle under "author_id", which is also the extra's key.
        Intent open = intent(TeacherActivity.class, "author_id", bundle("author_id", "1"));
        final TeacherActivity teacher = Robolectric.buildActivity(TeacherActivity.class, open).setup().get();
        Ui.waitForText(teacher, "林老师");
        TextView followers = (TextView) teacher.findViewById(R.id.collection_num);
        // The count is read from text like "5位关注者" with the suffix stripped, so 5 is read.
        int before = Integer.parseInt(followers.getText().toString().replace("位关注者", ""));
        Ui.tap(teacher, "关注");
        Ui.waitForText(teacher, "已关注");

        // A second screen for the same teacher loads afresh and must show one follower more, so
        // the follow was stored and not only drawn.
        TeacherActivity again = Robolectric.buildActivity(TeacherActivity.class, open).setup().get();
        Ui.waitForText(again, (before + 1) + "位关注者");
        Ui.tap(again, "已关注");
        // Unfollowing turns the button back to "关注".
        Ui.waitForText(again, "关注");

        teacher.findViewById(R.id.play_btn).performClick();
        Bundle video = Ui.started(teacher, VideoPlayerActivity.class).getBundleExtra("video");
        // Only the end of the video address is checked, so the server part of the address may
        // vary.
        assertTrue(video.getString("video_url").endsWith("/video/teacher-1.mp4"));
    }

    @Test
    public void authorPageListsItsOwnWorksAndAWorkIsKept() {
        AppHarness.api();
        SignIn.signIn();
        AuthorActivity author = Robolectric.buildActivity(AuthorActivity.class,
                intent(AuthorActivity.class, "author_id", bundle("author_id", "1"))).setup().get();
        Ui.waitForText(author, "林老师");
        Ui.waitForText(author, "海边日落");
        Ui.tap(author, "海边日落");
        Intent open = Ui.started(author, WorkActivity.class);
        final WorkActivity work = Robolectric.buildActivity(WorkActivity.class, open).setup().get();
        Ui.waitForText(work, "海边日落");
        work.findViewById(R.id.collection_img).performClick();
        // Keeping the work answers "收藏成功"; opening it again and tapping once more must let it go
        // with "已取消收藏", so the kept state survives a fresh load.
        Ui.waitFor("the work is kept", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        WorkActivity again = Robolectric.buildActivity(WorkActivity.class, open).setup().get();
        Ui.waitForText(again, "海边日落");
        again.findViewById(R.id.collection_img).performClick();
        Ui.waitFor("the work is let go", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // Another teacher's page must not list the first teacher's work.
        AuthorActivity other = Robolectric.buildActivity(AuthorActivity.class,
                intent(AuthorActivity.class, "author_id", bundle("author_id", "2"))).setup().get();
        Ui.waitForText(other, "木老师");
        assertFalse("another teacher's work", Ui.shows(other, "海边日落"));
    }

    @Test
    public void aVideoBannerOfTheFeedPlaysItsVideo() {
        AppHarness.api();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Banner 3 of the feed is a video banner; the bundle it sends names the home video.
        AppHarness.tapBanner(main, 3);
        Bundle video = Ui.started(main, VideoPlayerActivity.class).getBundleExtra("video");
        assertTrue(video.getString("video_url").endsWith("/video/home-1.mp4"));
        // The player is built from the bundle the feed sent, so a bundle it cannot use fails
        // during setup.
        Robolectric.buildActivity(VideoPlayerActivity.class, intent(VideoPlayerActivity.class, "video", video)).setup();
    }

    @Test
    public void aTeacherBannerOpensTheTeachersPageWhereTheReaderFollows() {
        AppHarness.api();
        SignIn.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Banner 8 leads to the teacher's page, where the reader follows.
        AppHarness.tapBanner(main, 8);
        TeacherActivity teacher = Ui.open(main, TeacherActivity.class);
        Ui.waitForText(teacher, "林老师");
        Ui.waitForText(teacher, "十年冲浪经验。");
        TextView followers = (TextView) teacher.findViewById(R.id.collection_num);
        int before = Integer.parseInt(followers.getText().toString().replace("位关注者", ""));
        Ui.tap(teacher, "关注");
        Ui.waitForText(teacher, "已关注");
        // The same banner opens a fresh page, which must show one follower more.
        AppHarness.tapBanner(main, 8);
        Ui.waitForText(Ui.open(main, TeacherActivity.class), (before + 1) + "位关注者");
    }
}
