/*
 * Edits one applicant's name, ID card number and phone, prefilled from the "applicant" entry of
 * the "content" bundle, and hands them back to the caller. The toolbar's right text checks the
 * input. When the input passes, the values are returned on the starting intent under result code
 * SELECT_INSIDER. The list position received as the bundle's "content" int goes back with them, so
 * the caller knows which entry to update.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;

public class HolidayInformationActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    CommonToolBar mToolbar;
    @Bind(R.id.edit_name)
    EditText mEditName;
    @Bind(R.id.edit_id_card)
    EditText mEditIdCard;
    @Bind(R.id.edit_phone)
    EditText mEditPhone;

    private Intent intent;
    /**
     * Position of the applicant in the caller's list, echoed back unchanged in the result.
     */
    private int mPosition;
    private ApplicantEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_holiday_information);
    }

    @Override
    protected void init() {
        intent = getIntent();
        mPosition = intent.getBundleExtra("content").getInt("content");
        entity = (ApplicantEntity) intent.getBundleExtra("content").getSerializable("applicant");
        // A null applicant leaves all three fields empty.
        if (entity != null) {
            mEditName.setText(entity.getUserName());
            mEditIdCard.setText(entity.getIdCard());
            mEditPhone.setText(entity.getMobile());
        }
    }

    @Override
    protected void setListener() {
        mToolbar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEditName.getText().toString().trim();
                String id = mEditIdCard.getText().toString().trim();
                String phone = mEditPhone.getText().toString().trim();
                // Checks run in order and stop at the first failure: name present, then ID
                // present, then CheckNumber.checkIdentity on the ID.
                if (name.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.holiday_name_can_not_null));
                    return;
                }
                if (id.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.please_input_id_card));
                    return;
                }
                if (!TextUtils.isEmpty(id) && !CheckNumber.checkIdentity(id)) {
                    ToastUtil.showToast(getString(R.string.id_card_is_not_right));
                    return;
                }
                // The phone is optional, but a non-empty one must have exactly 11 characters. For
                // example, "1380013800" with 10 characters is rejected.
                if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                    ToastUtil.showToast(getString(R.string.phone_number_incorrect));
                    return;
                }
                // The extras go onto the intent this activity was started with, so its "content"
                // bundle travels back as well.
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("phone", phone);
                intent.putExtra("content", mPosition);
                setResult(FinalInteger.SELECT_INSIDER, intent);
                finish();
            }
        });
    }
}
