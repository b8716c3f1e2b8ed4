/*
 * Drives the address manager and its edit form through the UI against the harness API. Each test
 * signs in, opens MyAddressManagerActivity and adds addresses with add(), which fills the form,
 * picks a region and saves. The manager field is shared by add(), row() and names(), so it must be
 * set before they run. Rows are read from the RecyclerView's laid-out children, which is why the
 * class runs on a 2000dp-tall screen. One test reaches the API over OkHttp directly, to change
 * data behind the screen.
 */
package com.cyrania.app.account;

import com.cyrania.app.AppHarness;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.myset.view.activity.MyAddressManagerActivity;
import com.cyrania.app.myset.view.activity.MyAddressUpdateActivity;
import com.cyrania.app.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.cyrania.app.account.SignIn.next;
import static com.cyrania.app.account.SignIn.waitFor;
import static com.cyrania.app.account.Ui.open;
import static com.cyrania.app.account.Ui.tap;
import static com.cyrania.app.account.Ui.text;
import static com.cyrania.app.account.Ui.toast;
import static com.cyrania.app.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses — add (region picker), set default, edit, delete; another user's address is
 * refused. A tall screen, so that every row of the list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2000dp")
public class AddressesTest {
    /**
     * Set at the start of each test; add(), row() and names() all read it.
     */
    private MyAddressManagerActivity manager;

    @Before
    public void freshStart() {
        AppHarness.api();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        SignIn.signIn();
        manager = open(MyAddressManagerActivity.class);
        // R.id.isEntity being shown is taken as the empty-list state, checked before anything is
        // added.
        waitFor(() -> Ui.shown(manager, R.id.isEntity), "the empty list says so");
        add("张三", false);
        waitFor(() -> names().size() == 1, "the first address is listed");
        // The first address is added with asDefault false, yet it is expected to be shown as the
        // default.
        assertTrue("the first address is the default", row(0, R.id.tv_default).isShown());
        add("李四", false);
        waitFor(() -> names().size() == 2, "the second address is listed");
        assertFalse(row(1, R.id.tv_default).isShown());

        // Tapping the row's checkbox, not the row itself, is what makes it the default. The toast,
        // the moved tag and the checked state are all verified afterwards.
        row(1, R.id.select_address).performClick();
        waitFor(() -> row(1, R.id.tv_default).isShown(), "the second address becomes the default");
        assertEquals(manager.getString(R.string.set_as_default), toast());
        assertFalse(row(0, R.id.tv_default).isShown());
        assertTrue(((CheckBox) row(1, R.id.select_address)).isChecked());

        row(0, R.id.tv_update).performClick();
        // next() takes the manager and the expected class and yields a controller for the form
        // that was started, here prefilled with row 0's consignee.
        MyAddressUpdateActivity edit = next(manager, MyAddressUpdateActivity.class).get();
        assertEquals("张三", text(edit, R.id.consignee_edit));
        type(edit, R.id.consignee_edit, "张三丰");
        tap(edit, R.id.save_btn);
        waitFor(() -> names().contains("张三丰"), "the edit is listed");

        row(0, R.id.tv_delete).performClick();
        waitFor(() -> names().size() == 1, "the deleted address is gone");
        assertEquals("李四", names().get(0));
    }

    @Test
    public void anotherUsersAddressIsRefused() {
        SignIn.signIn();
        manager = open(MyAddressManagerActivity.class);
        add("王五", true);
        waitFor(() -> names().size() == 1, "the address is listed");
        row(0, R.id.tv_update).performClick();
        // Keeps the intent that would edit 王五's address, then signs in again and builds the form
        // from that same intent. The save therefore goes out under the second sign-in and must be
        // answered with 地址不存在 while the form stays open.
        Intent editTheirs = shadowOf(manager).getNextStartedActivity();

        SignIn.signIn();
        MyAddressUpdateActivity edit = Robolectric.buildActivity(MyAddressUpdateActivity.class, editTheirs).setup().get();
        type(edit, R.id.consignee_edit, "冒名者");
        tap(edit, R.id.save_btn);
        waitFor(() -> "地址不存在".equals(toast()), "the stand-in refuses");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPullAfterANewDefaultReloadsTheList() {
        SignIn.signIn();
        manager = open(MyAddressManagerActivity.class);
        add("张三", false);
        add("李四", false);
        waitFor(() -> names().size() == 2, "both addresses are listed");
        row(1, R.id.select_address).performClick();
        waitFor(() -> row(1, R.id.tv_default).isShown(), "the second address becomes the default");
        // 王五 is added through the API only, so the screen cannot know of it until onRefresh()
        // reloads; calling onRefresh() directly takes the place of the pull gesture.
        addElsewhere("王五");
        manager.onRefresh();
        waitFor(() -> names().contains("王五"), "the pull lists the address added on another device");
    }

    /** Adds an address for the signed-in user straight at the stand-in, as another device would. */
    private static void addElsewhere(String name) {
        // Uses the session id stored at sign-in, so the address belongs to the same user.
        String sid = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class).getSessionid();
        FormBody form = new FormBody.Builder().add("a", "add").add("sessionid", sid).add("name", name)
                .add("phone", "13800002222").add("address", "椰林路2号").add("provinceCode", "460000")
                .add("cityCode", "460100").add("areaCode", "460106").build();
        // Posts the form to /address.php on the harness baseUrl with a=add. A reply body without
        // "status":"1" fails the assertion, and an IOException is rethrown as an AssertionError so
        // the test fails without declaring the exception.
        Request request = new Request.Builder().url(AppHarness.api().baseUrl() + "/address.php").post(form).build();
        try (Response reply = new OkHttpClient().newCall(request).execute()) {
            assertTrue(reply.body().string().contains("\"status\":\"1\""));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds an address through the manager's add button, the form and its region picker. */
    private void add(String name, boolean asDefault) {
        tap(manager, R.id.add_btn);
        MyAddressUpdateActivity form = next(manager, MyAddressUpdateActivity.class).get();
        type(form, R.id.consignee_edit, name);
        type(form, R.id.phone_number_edit, "13800001111");
        type(form, R.id.details_address_edit, "椰林路1号");
        ((CheckBox) form.findViewById(R.id.is_default)).setChecked(asDefault);
        // Waiting for city_json first means the region picker is opened only once the regions are
        // in SharedUtil.
        waitFor(() -> SharedUtil.getString("city_json") != null, "the regions are loaded");
        tap(form, R.id.provincial_city_text);
        // The picker is confirmed without being moved, and the test expects that choice to read
        // 海南省 海口市 龙华区 on the form.
        Ui.confirmPicker();
        assertEquals("海南省 海口市 龙华区", text(form, R.id.provincial_city_text));
        tap(form, R.id.save_btn);
        // The form finishing is the sign that the save succeeded, and the add_success toast
        // confirms it.
        waitFor(form::isFinishing, "the address is saved");
        assertEquals(form.getString(R.string.add_success), toast());
    }

    private View row(int position, int id) {
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.address_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here; the tall screen keeps every row laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<String> names() {
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.address_recycler);
        List<String> names = new ArrayList<>();
        // Only laid-out children are walked, and a name view that is missing or not shown is
        // skipped, so the list holds just the visible names.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.address_username);
            if (name != null && name.isShown()) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
