/*
 * Builds the app's own widgets directly in code, giving them attribute sets made with Robolectric,
 * and checks that their child views show what those attributes ask for. It also checks that the
 * banner list puts its banner in a header and that a message row binds a time given as date text.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.easemob.entity.MessageListEntity;
import com.cyrania.app.easemob.view.adapter.MessageAdapter;
import com.cyrania.app.view.AddHeadLoadListView;
import com.cyrania.app.view.BannerLayout;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.TimeLineMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own widgets read the attributes a layout gives them, and the message list binds the times it is given. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Each widget in these tests is built on the Robolectric application as its context.
     */
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * This returns the resource id the ImageView's drawable was made from, read through its
     * shadow; it works only when the view under that id is an ImageView.
     */
    private static int drawnFrom(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolbarShowsItsTitleImageAndItsRightIconEachFromItsOwnAttribute() {
        // Both images are made visible and given different drawables, so a widget that read one
        // attribute for both would fail one of the two checks.
        CommonToolBar bar = new CommonToolBar(ctx(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.centerImgVisible, "true")
                .addAttribute(R.attr.centerImgSrc, "@drawable/back_black")
                .addAttribute(R.attr.rightIconVisible, "true")
                .addAttribute(R.attr.rightIconSrc, "@drawable/collection_icon")
                .build());
        assertEquals("title image", R.drawable.back_black, drawnFrom(bar, R.id.toolbar_center_img));
        assertEquals("right icon", R.drawable.collection_icon, drawnFrom(bar, R.id.toolbar_right_icon));
    }

    @Test
    public void timeLineEndLineTakesItsOwnWidth() {
        // The sizes are in px, so the layout widths equal the numbers with no density scaling;
        // children 0 and 2 are the two lines the checks read.
        TimeLineMarker marker = new TimeLineMarker(ctx(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.beginLineSize, "3px")
                .addAttribute(R.attr.endLineSize, "9px")
                .build());
        assertEquals(3, marker.getChildAt(0).getLayoutParams().width);
        assertEquals(9, marker.getChildAt(2).getLayoutParams().width);
    }

    @Test
    public void bannerListShowsItsPicturesInItsHead() {
        AddHeadLoadListView list = new AddHeadLoadListView(ctx());
        // The banner data is set before the adapter, and that ordering yields exactly one header
        // view.
        list.setBannerData(Arrays.asList("http://127.0.0.1/img/1.png", "http://127.0.0.1/img/2.png"));
        list.setAdapter(new ArrayAdapter<String>(ctx(), android.R.layout.simple_list_item_1));
        assertEquals(1, list.getHeaderViewsCount());
        // Once a ListView has headers, getAdapter returns the wrapping adapter, so position 0 is
        // the header view and not the first string item.
        BannerLayout banner = (BannerLayout) list.getAdapter().getView(0, null, list).findViewById(R.id.home_banner);
        // Two picture addresses should give two dots in the banner's second child.
        assertEquals("one dot per picture", 2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
    }

    @Test
    public void messageRowWhoseTimeIsDateTextStillShowsWithADate() {
        // Row 0 is a head item whose time is in milliseconds; the row under test is at position 1.
        MessageListEntity head = new MessageListEntity();
        head.setId("0");
        head.setTime(System.currentTimeMillis() + "");
        MessageListEntity message = new MessageListEntity();
        message.setId("7");
        message.setNickname("小林");
        message.setContent("明天见");
        // This time is date text rather than milliseconds, which is the case this test covers.
        message.setTime("2024-05-01");
        MessageAdapter adapter = new MessageAdapter(ctx(), Arrays.asList(head, message));
        // The holder is made for the view type of position 1 with a fresh RecyclerView as its
        // parent, then bound to that position.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new RecyclerView(ctx()), adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("明天见", ((TextView) row.itemView.findViewById(R.id.message_notice_txt)).getText().toString());
        String time = ((TextView) row.itemView.findViewById(R.id.message_notice_time_txt)).getText().toString();
        // The time must have the shape of four, two and two digits joined by dashes, and the
        // assertion message shows the actual text.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
