/*
 * Screen for adding a new visa record or editing and deleting an existing one, chosen by whether
 * the caller passed a VisaEntity. init fills the form in edit mode, and onClick validates the
 * fields and sends add, edit or delete requests through VisaCUDPresenter. The presenter answers
 * through the IVisaCUD callbacks, which set the result code FinalInteger.SELECT_VISA and close the
 * screen. Country and validity are not typed in: they are picked from a popup list or a date
 * dialog, and the picked values are kept in fields until submit.
 */
package com.cyrania.app.myset.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IVisaCUD;
import com.cyrania.app.hotel_package.hotel.presenter.VisaCUDPresenter;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CardTypeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签证信息
 */
public class VisaActivity extends BaseActivity implements IVisaCUD, View.OnClickListener, CardTypeView.GetCardTypeListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.address_txt)
    TextView addressName;
    @Bind(R.id.add_btn)
    TextView addBtn;
    @Bind(R.id.edit_first_name)
    EditText editFirstName;
    @Bind(R.id.edit_last_name)
    EditText editLastName;
    @Bind(R.id.edit_card)
    EditText editCard;
    @Bind(R.id.edit_country)
    TextView editCountry;
    @Bind(R.id.edit_validity)
    TextView editValidity;
    @Bind(R.id.address_linear)
    CoordinatorLayout addressLinear;
    @Bind(R.id.delete_btn)
    TextView deleteBtn;
    /**
     * The launching intent, kept so the success callbacks can return it as the result intent with
     * extras added.
     */
    private Intent intent;
    /**
     * Position the caller sent under "content". UpdateSuccess echoes it back, presumably so the
     * caller knows which entry changed.
     */
    private int mPosition;
    private VisaCUDPresenter presenter;
    private VisaEntity entity;
    /**
     * country and validity hold the picked values that are sent, not the text shown. visaId is set
     * only in edit mode.
     */
    private String firstName,lastName,cardId,country,validity,visaId;
    private CardTypeView cardTypeView;
    /**
     * Stays true unless init finds a VisaEntity. It decides whether submit sends "add" or "edit".
     */
    private boolean isAdd=true;
    /**
     * Created on first use and then reused, so reopening the dialog keeps the last day picked.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_visa);
    }

    @Override
    protected void init() {
        intent=getIntent();
        // The bundle extra "content" is required. It holds both the int position and the optional
        // serialized entity.
        Bundle bundle=intent.getBundleExtra("content");
        mPosition=bundle.getInt("content");
        entity=(VisaEntity)bundle.getSerializable("visaEntity");
        presenter=new VisaCUDPresenter(this);
        // A non-null entity means edit mode: the titles change, delete is shown, and the form is
        // filled from the entity.
        if (entity!=null){
            barTitle.setText("编辑签证信息");
            addressName.setText("编辑签证信息");
            deleteBtn.setVisibility(View.VISIBLE);
            isAdd=false;
            editFirstName.setText(entity.getEnglishSurname());
            editLastName.setText(entity.getEnglishName());
            editCard.setText(entity.getPassport());
            country=entity.getDestinationCountry();
            // A country made only of digits leaves the placeholder shown, but it is still held in
            // country and passes the submit check.
            if (!TextUtils.isDigitsOnly(country)) {
                editCountry.setTextColor(Color.parseColor("#333333"));
                editCountry.setText(entity.getDestinationCountry());
            }
            validity=entity.getValidityTerm();
            // validity keeps the stored timestamp string for submitting. Only the display is
            // turned into yyyy-MM-dd.
            if (!TextUtils.isEmpty(validity)) {
                editValidity.setTextColor(Color.parseColor("#333333"));
                editValidity.setText(DateUtil.parseTimestampToStr(validity,"yyyy-MM-dd"));
            }
            visaId=entity.getVisaId();
        }
    }

    @Override
    protected void setListener() {
        addBtn.setOnClickListener(this);
        editCountry.setOnClickListener(this);
        editValidity.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        // verticalOffset grows more negative as the app bar collapses. At -100 the bar title shows
        // (alpha 1), and at -50 it is hidden.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset < -80){
                    barTitle.setAlpha(1);
                }else {
                    barTitle.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void AddSuccess() {
        // The result carries no extras. The caller only learns that something changed.
        setResult(FinalInteger.SELECT_VISA,intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void DeleteSuccess() {
        setResult(FinalInteger.SELECT_VISA,intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void UpdateSuccess() {
        // Unlike add and delete, an update returns the names and position so the caller can
        // refresh a single entry.
        intent.putExtra("first_name",firstName);
        intent.putExtra("last_name",lastName);
        intent.putExtra("content",mPosition);
        setResult(FinalInteger.SELECT_VISA,intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void failed(String failure) {
        checkState(failure);
        showToast(failure);
    }

    @Override
    public void getCountry(List<String> list) {
        // The popup is built once and reused. Later country lists replace its data through
        // setData.
        if (cardTypeView == null) {
            cardTypeView = new CardTypeView(this);
            cardTypeView.setCardTypeListener(this);
        }
        ArrayList<CardTypeEntity> listType = new ArrayList<>();
        // Each country name is wrapped with its list index as id, so "0", "1", … follow the server
        // order.
        for (int i = 0; i < list.size(); i++) {
            CardTypeEntity cardTypeEntity = new CardTypeEntity(String.valueOf(i), list.get(i));
            listType.add(cardTypeEntity);
        }
        cardTypeView.setData(listType);
        hideSoftInputView();
        // The keyboard is hidden first so the popup is not covered.
        cardTypeView.showAtLocation(addressLinear, addressLinear.getBottom(), 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_btn :
               // The checks run in order: names, passport, country, then validity. The first empty
               // one shows a toast and returns without a request.
               firstName=editFirstName.getText().toString().trim();
               lastName=editLastName.getText().toString().trim();
               cardId=editCard.getText().toString().trim();
                if (firstName.trim().equals("") || lastName.trim().equals("")) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }
                if (cardId.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.please_input_id_card));
                    return;
                }
                if (TextUtils.isEmpty(country)) {
                    ToastUtil.showToast("请选择出行目的地");
                    return;
                }
                if (TextUtils.isEmpty(validity)) {
                    ToastUtil.showToast("请选择有效期");
                    return;
                }
                params = new HashMap<>();
                params.put("sessionid", loginEntity.getSessionid());
                params.put("englishSurname",firstName);
                params.put("englishName",lastName);
                params.put("passport",cardId);
                params.put("destinationCountry",country);
                params.put("validityTerm",validity);
                // Both branches send the same fields. Edit also sends the visa id, and the
                // trailing number passed differs per action: 1 add, 3 edit, 2 delete.
                if (isAdd){
                    params.put("a", "add");
                    presenter.AddVisa(mContext, "加载中...", TUrl.VISA, params, null,1);
                }else {
                    params.put("a", "edit");
                    params.put("id",visaId);
                    presenter.AddVisa(mContext, "加载中...", TUrl.VISA, params, null,3);
                }
                break;
            case R.id.edit_country:
                // Only asks for the list. The popup opens when the presenter calls getCountry.
                presenter.getCountryList(mContext);
                break;
            case R.id.edit_validity:
                if (datePickerDialog == null) {
                    // The initial date is today, taken when the dialog is first built.
                    datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker's month is zero-based, so monthOfYear 0 becomes 1. Parts
                            // are not zero-padded.
                            String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            editValidity.setTextColor(Color.parseColor("#333333"));
                            editValidity.setText(time);
                            // The displayed string is turned by DateUtil.getDateLong into the
                            // value sent as validityTerm.
                            validity = DateUtil.getDateLong(time,"yyyy-MM-dd");
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                }
                datePickerDialog.show();
                break;
            case R.id.delete_btn:
                // The delete button is made visible only in edit mode, so visaId comes from the
                // loaded entity.
                params = new HashMap<>();
                params.put("a", "delete");
                params.put("sessionid", loginEntity.getSessionid());
                params.put("id",visaId);
                presenter.AddVisa(mContext, "加载中...", TUrl.VISA, params, null,2);
                break;
        }
    }

    @Override
    public void getCardTypeInfo(Map<String, String> map) {
        // Called back from CardTypeView with the picked row. Its "type_name" entry becomes both
        // the value sent and the text shown.
        country = map.get("type_name");
        editCountry.setTextColor(Color.parseColor("#333333"));
        editCountry.setText(country);
    }
}
