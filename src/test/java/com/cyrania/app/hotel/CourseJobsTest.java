/*
 * Walks the course screens with the helpers statically imported from Hotels. It covers booking
 * from the list through details, date, pre-order and balance payment to order info, finding
 * courses by type and by province search, the date and head-count rules, and the details buttons
 * with no network. Each following screen is obtained from the one before with next(from, type).
 * Values are read with text(activity, id), often after waitFor polls for them.
 */
package com.cyrania.app.hotel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.hotel_package.clazz.view.activity.*;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.view.calendar.CommonCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;

import static com.cyrania.app.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Courses: list, types, search, details, date, pre-order, pay, order info. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Test
    public void bookCourse() {
        // signInToPay runs before the list opens, and the list gets its name as a plain string
        // extra.
        signInToPay();
        ClazzListActivity list = open(ClazzListActivity.class, intent(ClazzListActivity.class).putExtra("name", "专业体验"));
        tapRow((RecyclerView) list.findViewById(R.id.recycler), 3, 1);
        ClazzDetailsActivity details = next(list, ClazzDetailsActivity.class);
        waitFor(() -> "手冲咖啡课".equals(text(details, R.id.space_name)), "the course shows");
        click(details, R.id.order_btn);
        ClazzChooseDateActivity date = next(details, ClazzChooseDateActivity.class);
        // The same day offset 3 is used in courseRules through dayText(3, "yyyy-MM-dd").
        tapCalendarDay((CommonCalendarView) date.findViewById(R.id.calendarView), 3);
        click(date, R.id.order_btn);
        PreCourseOrderActivity pre = next(date, PreCourseOrderActivity.class);
        assertEquals("手冲咖啡课", text(pre, R.id.course_name));
        ((EditText) pre.findViewById(R.id.username_txt)).setText("王五");
        // payByBalance returns the password screen, and the order info screen is reached from that
        // screen rather than from the pre-order.
        VerifyPayPasswordActivity verify = payByBalance(pre, "course");
        CourseOrderInfoActivity info = next(verify, CourseOrderInfoActivity.class);
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        assertEquals(info.getString(R.string.already_booked), text(info, R.id.top_state_txt));
        // The expected total is 199 in the default locale's currency format, so the check follows
        // the test machine's locale.
        assertEquals(NumberFormat.getCurrencyInstance().format(199), text(info, R.id.total_price));
    }

    @Test
    public void findCourses() {
        AppHarness.api();
        // By type: "手作" lists its two courses, each opens its details.
        ClazzTypeActivity types = open(ClazzTypeActivity.class, intent(ClazzTypeActivity.class));
        tapRow((RecyclerView) types.findViewById(R.id.recycler), 2, 1);
        ClazzTypeDetailsActivity crafts = next(types, ClazzTypeDetailsActivity.class);
        RecyclerView list = (RecyclerView) crafts.findViewById(R.id.recycler);
        tapRow(list, 2, 1);
        assertEquals(3, list.getAdapter().getItemCount()); // two courses and the footer
        ClazzDetailsActivity details = next(crafts, ClazzDetailsActivity.class);
        waitFor(() -> "扎染体验课".equals(text(details, R.id.space_name)), "the course shows");

        // By search: the province 海南省 finds the one course there.
        SearchCourseActivity search = open(SearchCourseActivity.class, intent(SearchCourseActivity.class));
        GridView provinces = (GridView) search.findViewById(R.id.province_grid_view);
        // The grid is polled until exactly two province cells are laid out, then position 0 is
        // clicked with id 0.
        waitFor(() -> provinces.getChildCount() == 2, "the provinces show");
        provinces.performItemClick(provinces.getChildAt(0), 0, 0);
        click(search, R.id.confirm_btn);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView found = (RecyclerView) result.findViewById(R.id.recycler);
        tapRow(found, 1, 0);
        assertEquals(2, found.getAdapter().getItemCount());
        ClazzDetailsActivity surf = next(result, ClazzDetailsActivity.class);
        waitFor(() -> "冲浪入门课".equals(text(surf, R.id.space_name)), "the found course shows");
    }

    /** No day, no next screen; more people than places are refused and make no order. */
    @Test
    public void courseRules() {
        AppHarness.api();
        SignIn.signIn();
        Bundle course = bundle("course_id", "2", "course_name", "手冲咖啡课", "course_address", "三亚示例路8号");
        // The date screen gets the course as a nested Bundle under "course"; clicking order_btn
        // with no day picked must show "请选择日期" and start nothing.
        ClazzChooseDateActivity date = open(ClazzChooseDateActivity.class, intent(ClazzChooseDateActivity.class).putExtra("course", course));
        click(date, R.id.order_btn);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(date).getNextStartedActivity());

        // putAll merges the course keys into the order Bundle, so the pre-order screen gets the
        // course id, name and address along with people, day, price and discount.
        Bundle order = bundle("total_people", "11", "dateday", dayText(3, "yyyy-MM-dd"), "course_price", "199.00", "discount", "1");
        order.putAll(course); // 11 people for 10 places
        PreCourseOrderActivity pre = open(PreCourseOrderActivity.class, intent(PreCourseOrderActivity.class).putExtra("order_course", order));
        ((EditText) pre.findViewById(R.id.username_txt)).setText("王五");
        pickBalance(pre);
        // check_linear is clicked before create_order_txt, and the 1500 ms settle gives any
        // request time to run before the checks.
        click(pre, R.id.check_linear);
        click(pre, R.id.create_order_txt);
        AppHarness.settle(1500);
        assertNull(shadowOf(pre).getNextStartedActivity());
        // Reading the order list total back as "0" shows that no order exists, not only that no
        // screen opened.
        assertEquals("0", post("/orders.php", "a", "orderList").getJSONObject("data").getString("total"));
    }

    /** Offline the course never loads: its hotline and order buttons then do nothing (and don't crash). */
    @Test
    public void detailsButtonsWaitForTheCourse() {
        AppHarness.api();
        SignIn.signIn();
        // The active network info is cleared before the details screen is built, so the screen
        // starts with no active network.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        ClazzDetailsActivity details = open(ClazzDetailsActivity.class,
                intent(ClazzDetailsActivity.class).putExtra("clazzDetialsId", bundle("clazzDetialsId", "2")));
        click(details, R.id.custom_btn);
        click(details, R.id.order_btn);
        // Neither click may start a screen, and a throw from either click fails the test.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
