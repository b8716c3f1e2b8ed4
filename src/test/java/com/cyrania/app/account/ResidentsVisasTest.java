/*
 * Tests the residents and visas tabs of ResidentManagerActivity with their forms,
 * InsiderInfoActivity and VisaActivity. Forms are started for a result: openAdd() or a row click
 * leaves the intent on the shadow, and the test builds the form from it. handBack() then waits for
 * the form to finish, takes that intent and feeds the form's result code and intent back to the
 * manager. The manager field is set first in each test. list(), row(), rowText() and names() find
 * the RecyclerView inside whichever tab fragment is selected, and a 2000dp-tall screen keeps the
 * rows laid out.
 */
package com.cyrania.app.account;

import com.cyrania.app.AppHarness;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.hotel_package.hotel.view.activity.InsiderInfoActivity;
import com.cyrania.app.myset.view.activity.ResidentManagerActivity;
import com.cyrania.app.myset.view.activity.VisaActivity;
import com.cyrania.app.myset.view.fragment.ResidentFragment;
import com.cyrania.app.myset.view.fragment.VIsaFragment;
import com.cyrania.app.view.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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

/** Residents (add, name required, make one the owner) and visas (add, delete) on the residents screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h2000dp")
public class ResidentsVisasTest {
    /**
     * Set at the start of each test, before any helper that reads it.
     */
    private ResidentManagerActivity manager;

    @Before
    public void freshStart() {
        AppHarness.api();
    }

    @Test
    public void residentsAreAddedAndOneIsMadeOwner() {
        SignIn.signIn();
        manager = open(ResidentManagerActivity.class);
        InsiderInfoActivity nameless = openAdd(InsiderInfoActivity.class);
        // Tapping add with an empty name gives 请输入姓名 and leaves the form open; that form is never
        // handed back.
        tap(nameless, R.id.add_btn);
        waitFor(() -> "请输入姓名".equals(toast()), "a resident without a name is refused");
        assertFalse(nameless.isFinishing());
        addResident("张三", "110101199001011234");
        addResident("李四", "110101199202025678");
        waitFor(() -> names().size() == 2, "both residents are listed");
        // The 18-character ID is masked to its first four and last four characters with ten
        // asterisks between: 110101199001011234 becomes 1101**********1234.
        assertEquals("1101**********1234", rowText(0, R.id.id_card));
        // With no owner set, the set-owner layout shows; clicking the first resident makes that
        // resident the owner and hides it.
        assertTrue("no owner yet: the owner row is offered", Ui.shown(manager, R.id.set_owner_layout));

        list(R.id.resident_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !Ui.shown(manager, R.id.set_owner_layout), "张三 is the owner");
        assertTrue(row(0).findViewById(R.id.tag_owner).isShown());
        assertFalse(row(1).findViewById(R.id.tag_owner).isShown());
    }

    @Test
    public void anIdEndingInALetterIsMaskedAndTheLastResidentDeleted() {
        SignIn.signIn();
        manager = open(ResidentManagerActivity.class);
        addResident("王五", "11010519491231002X");
        waitFor(() -> names().size() == 1, "the resident is listed");
        // The mask keeps a trailing letter as it is: 11010519491231002X becomes
        // 1101**********002X.
        assertEquals("1101**********002X", rowText(0, R.id.id_card));

        row(0).performClick();
        // The row click starts the edit form for a result; peeking leaves the intent queued so
        // handBack() can take it later.
        InsiderInfoActivity opened = Robolectric.buildActivity(InsiderInfoActivity.class,
                shadowOf(manager).peekNextStartedActivityForResult().intent).setup().get();
        tap(opened, R.id.delete_btn);
        // After delete, the form finishes and its result goes back to the tab, which then shows no
        // rows.
        handBack(opened);
        waitFor(() -> names().isEmpty(), "the resident list is empty again");
    }

    /** A resident with a passport keeps it when its form is saved again without picking a card type. */
    @Test
    public void anEditedResidentKeepsItsCardType() {
        SignIn.signIn();
        manager = open(ResidentManagerActivity.class);
        // Card type row 1 is expected to show as 护照 in the list.
        addResident("赵六", "E12345678", 1);
        waitFor(() -> names().size() == 1, "the resident is listed");
        assertEquals("护照", rowText(0, R.id.card_name));

        row(0).performClick();
        InsiderInfoActivity opened = Robolectric.buildActivity(InsiderInfoActivity.class,
                shadowOf(manager).peekNextStartedActivityForResult().intent).setup().get();
        assertEquals("护照", text(opened, R.id.card_type_str));
        type(opened, R.id.edit_name, "赵七");
        // Saved without opening the card type picker, yet the row must still read 护照 after the
        // reload.
        save(opened);
        waitFor(() -> names().contains("赵七"), "the list is reloaded with the edited resident");
        assertEquals("护照", rowText(0, R.id.card_name));
    }

    @Test
    public void visasAreAddedAndDeleted() {
        SignIn.signIn();
        manager = open(ResidentManagerActivity.class);
        ((TabLayout) manager.findViewById(R.id.message_tab)).getTabAt(1).select();
        VisaActivity visa = openAdd(VisaActivity.class);
        type(visa, R.id.edit_first_name, "zhang");
        type(visa, R.id.edit_last_name, "san");
        type(visa, R.id.edit_card, "E12345678");
        tap(visa, R.id.add_btn);
        // With names and card number but no destination, add is refused with 请选择出行目的地.
        assertEquals("请选择出行目的地", toast());
        tap(visa, R.id.edit_country);
        // Waits for the countries to reach the picker; confirming it then gives 日本.
        waitFor(Ui::pickerShown, "the countries are offered");
        Ui.confirmPicker();
        assertEquals("日本", text(visa, R.id.edit_country));
        tap(visa, R.id.edit_validity);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(visa);
        // The listed name is the last name, then the first name, in capitals: first zhang and last
        // san give SAN ZHANG.
        waitFor(() -> names().contains("SAN ZHANG"), "the visa is listed");
        assertEquals("日本", rowText(0, R.id.card_name));

        row(0).performClick();
        VisaActivity opened = Robolectric.buildActivity(VisaActivity.class,
                shadowOf(manager).peekNextStartedActivityForResult().intent).setup().get();
        // When opened for an existing visa, the form offers delete.
        assertTrue(Ui.shown(opened, R.id.delete_btn));
        tap(opened, R.id.delete_btn);
        handBack(opened);
        waitFor(() -> names().isEmpty(), "the visa list is empty again");
    }

    private void addResident(String name, String idCard) {
        // Uses row 0 of the card types, expected to be 身份证.
        addResident(name, idCard, 0);
    }

    /** Adds a resident with the card type at that row of the stand-in's card types (0 身份证, 1 护照...). */
    private void addResident(String name, String idCard, int cardTypeRow) {
        InsiderInfoActivity info = openAdd(InsiderInfoActivity.class);
        type(info, R.id.edit_name, name);
        type(info, R.id.edit_id_card, idCard);
        tap(info, R.id.card_type_str);
        waitFor(Ui::pickerShown, "the card types are offered");
        ((WheelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.area_code)).setCurrentItem(cardTypeRow);
        Ui.confirmPicker();
        save(info);
    }

    /** Taps the add button of the shown tab and opens the form it starts for a result. */
    private <T extends Activity> T openAdd(Class<T> type) {
        tap(manager, R.id.add_user_linear);
        // Peek, not get: the intent stays queued for handBack() to take. The assertions check that
        // it targets the requested form and carries -1 under content inside the content bundle.
        Intent intent = shadowOf(manager).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(-1, intent.getBundleExtra("content").getInt("content"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void save(Activity form) {
        tap(form, R.id.add_btn);
        handBack(form);
    }

    /** Waits for the form to finish and hands its result back to the tab that asked for it. */
    private void handBack(Activity form) {
        waitFor(form::isFinishing, "the stand-in has saved it");
        // getNextStartedActivityForResult consumes the intent peeked earlier, so each form is
        // handed back once and the next form's intent is next in line.
        Intent asked = shadowOf(manager).getNextStartedActivityForResult().intent;
        // The manager receives the form's own result code and intent, as Android would deliver
        // them.
        shadowOf(manager).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** A list of the tab shown: residents (0) or visas (1); both name theirs room_user_list. */
    private RecyclerView list(int id) {
        // Tab 0 picks ResidentFragment, and any other position picks VIsaFragment; if no such
        // fragment is attached, it fails with "no tab N".
        int tab = ((TabLayout) manager.findViewById(R.id.message_tab)).getSelectedTabPosition();
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if ((tab == 0 ? ResidentFragment.class : VIsaFragment.class).isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private View row(int position) {
        // A null view holder, returned for a row that is not laid out, would throw here.
        return list(R.id.room_user_list).findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private List<String> names() {
        RecyclerView list = list(R.id.room_user_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out child is read, shown or not, and a child without item_name would
            // throw.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }
}
