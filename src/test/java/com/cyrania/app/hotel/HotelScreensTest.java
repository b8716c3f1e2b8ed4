/*
 * Opens each screen of the hotel and course area with the extras it is started with, and collects
 * every failure before asserting, so one run reports all broken screens. The map pairs a label
 * with an intent. The loop builds the activity named by each intent's component through
 * Robolectric's full setup, lets replies arrive, and records any screen that finishes itself or
 * throws. Orders needed by the order screens are created on the backend while the map is built, as
 * the user signed in at the start of the test.
 */
package com.cyrania.app.hotel;

import android.app.Activity;
import android.content.Intent;

import com.cyrania.app.AppHarness;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;
import com.cyrania.app.hotel_package.clazz.view.activity.*;
import com.cyrania.app.hotel_package.hotel.view.activity.*;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cyrania.app.hotel.Hotels.*;
import static org.junit.Assert.assertTrue;

/** Opens every screen of the hotel and course area with the extras its callers put, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelScreensTest {

    @Test
    public void everyScreenOpens() {
        AppHarness.api();
        // The user is signed in before any order is created, because post sends the stored user's
        // session.
        SignIn.signIn();
        // Epoch seconds of local midnight tomorrow and the day after, the form the room type
        // screen's start_time and end_time carry.
        String start = dayAfter(1);
        String end = dayAfter(2);
        // Only the id is set on the room entity; bundle stores it with putSerializable.
        HotelRoomTypeEntity room = new HotelRoomTypeEntity();
        room.setId("1");
        ClazzTypeEntity type = new ClazzTypeEntity();
        type.setId("1");
        type.setName("运动");
        ArrayList<String> images = new ArrayList<>();
        images.add(AppHarness.api().baseUrl() + "/img/1.png");
        // LinkedHashMap keeps insertion order, so screens open and failures print in the order
        // listed.
        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("HotelListActivity", intent(HotelListActivity.class).putExtra("name", "旅游路线"));
        screens.put("HotelDetailsActivity", intent(HotelDetailsActivity.class).putExtra("hotelId", "1"));
        screens.put("HotelActivity", intent(HotelActivity.class).putExtra("hotelId", "1"));
        screens.put("WineShopListActivity", intent(WineShopListActivity.class).putExtra("name", "中酒饭店"));
        screens.put("WineShopActivity", intent(WineShopActivity.class).putExtra("hotelId", "4"));
        screens.put("HotelDateActivity", intent(HotelDateActivity.class).putExtra("hotel_data",
                bundle("hotel_id", "1", "begin_position", -1, "end_position", -1)));
        screens.put("HotelChooseRoomTypeActivity", intent(HotelChooseRoomTypeActivity.class).putExtra("rommt_type_room",
                bundle("hotel_id", "1", "hotel_name", "海湾度假酒店")));
        screens.put("ChooseHotelDate", intent(ChooseHotelDate.class).putExtra("hotel_data", bundle("hotel_id", "4",
                "change_date", "change_date", "begin_position", -1, "end_position", -1, "type", "wine_shop")));
        screens.put("PreHotelOrderActivity", preOrder("1", "1"));
        screens.put("RoomTypeInfoActivity", intent(RoomTypeInfoActivity.class).putExtra("pre_hotel_order",
                bundle("hotel_id", "1", "room_entity", room, "start_time", start, "end_time", end)));
        // hotelOrder posts a real unpaid order first, so the info screen has an order of this user
        // to load.
        screens.put("HotelOrderInfoActivity", intent(HotelOrderInfoActivity.class).putExtra("order_id",
                bundle("order_id", hotelOrder("1", "1"), "source", "0")));
        screens.put("SelectInsiderActivity", intent(SelectInsiderActivity.class).putExtra("select_insider",
                bundle("max_num", 1, "applicant_array", new ArrayList<ApplicantEntity>())));
        screens.put("InsiderInfoActivity", intent(InsiderInfoActivity.class).putExtra("content", bundle("content", -1, "has_owner", false)));
        screens.put("CarServiceActivity", intent(CarServiceActivity.class).putExtra("add_car", bundle("hotel_id", "1", "hotel_name", "海湾度假酒店")));
        screens.put("WebViewActivity", intent(WebViewActivity.class).putExtra("url",
                bundle("url", AppHarness.api().baseUrl() + "/m/agreement", "webViewTitle", "服务条款")));
        screens.put("ClassScheduleActivity", intent(ClassScheduleActivity.class).putExtra("img_url", bundle("img_url", images)));
        screens.put("ClazzListActivity", intent(ClazzListActivity.class).putExtra("name", "专业体验"));
        screens.put("ClazzDetailsActivity", intent(ClazzDetailsActivity.class).putExtra("clazzDetialsId",
                bundle("clazzDetialsId", "1", "clazzDetialsUrl", "")));
        screens.put("ClazzChooseDateActivity", intent(ClazzChooseDateActivity.class).putExtra("course",
                bundle("course_id", "1", "course_name", "冲浪入门课", "course_address", "三亚示例路8号")));
        screens.put("PreCourseOrderActivity", intent(PreCourseOrderActivity.class).putExtra("order_course",
                bundle("course_id", "1", "course_name", "冲浪入门课", "course_address", "三亚示例路8号", "total_people", "1",
                        "dateday", dayText(3, "yyyy-MM-dd"), "course_price", "399.00", "discount", "1.0")));
        // courseOrder does the same for a course, three days ahead.
        screens.put("CourseOrderInfoActivity", intent(CourseOrderInfoActivity.class).putExtra("order_id", bundle("order_id", courseOrder("1"))));
        screens.put("ClazzTypeActivity", intent(ClazzTypeActivity.class));
        screens.put("ClazzTypeDetailsActivity", intent(ClazzTypeDetailsActivity.class).putExtra("category_id", bundle("category_id", type)));
        screens.put("SearchCourseActivity", intent(SearchCourseActivity.class));
        screens.put("TeacherListActivity", intent(TeacherListActivity.class));
        // The two fragments, in the search result screen as the searches open it.
        screens.put("HotelFragment", intent(SearchResultActivity.class).putExtra("search_tag", bundle("search_tag", "hotel")));
        screens.put("ClazzFragment", intent(SearchResultActivity.class).putExtra("search_tag",
                bundle("search_tag", "course", "category_id", "1", "category_name", "运动")));

        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, Intent> e : screens.entrySet()) {
            try {
                // The class comes from the intent's component, not from the map key.
                Class<? extends Activity> screen = Class.forName(e.getValue().getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs the activity through create, start and resume before the check.
                Activity a = Robolectric.buildActivity(screen, e.getValue()).setup().get();
                // Waits longer than open's 300 ms, so first replies and any crash they cause
                // happen inside the try.
                AppHarness.settle(1000);
                // A screen that closes itself during setup counts as failing even without an
                // exception.
                if (a.isFinishing()) {
                    failed.add(e.getKey() + ": finished at once");
                }
            } catch (Throwable t) {
                // The deepest cause is reported rather than the wrappers around it.
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                // Appends the first stack frame only when the trace has one.
                failed.add(e.getKey() + ": " + root + (root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : ""));
            }
        }
        // The message lists every failing screen, one per line.
        assertTrue("screens that fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
