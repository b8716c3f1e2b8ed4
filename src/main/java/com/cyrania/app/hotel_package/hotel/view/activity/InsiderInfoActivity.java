/*
 * Runs a form for adding, editing or deleting a saved resident record, optionally marked as the
 * user's own record. init reads a bundle named content from the launching intent, and an
 * ApplicantEntity in that bundle switches the screen from add to edit mode and prefills the form.
 * onClick either collects the form into the inherited params map and sends it to
 * ResidentCUDPresenter with an add, edit or delete action, or asks the presenter for card types
 * and area codes. The IInsiderCUD callbacks then open pickers or finish with result SELECT_INSIDER
 * on the launching intent. The fields type, areaCode, genderType, longBirth and tag are shared by
 * the pickers, the tag radio group and the submit step, which sends whatever they hold at that
 * moment.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.CardTypeEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IInsiderCUD;
import com.cyrania.app.hotel_package.hotel.presenter.ResidentCUDPresenter;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.view.AreaCodeView;
import com.cyrania.app.view.CardTypeView;
import com.cyrania.app.view.CloseSettingDialog;
import com.cyrania.app.view.EditNameDialog;
import com.cyrania.app.view.NoticeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click, card type and area code listener, and as the IInsiderCUD implementation
 * handed to the presenter in init.
 */
public class InsiderInfoActivity extends BaseActivity implements IInsiderCUD,AreaCodeView.GetAddressListener,View.OnClickListener,CardTypeView.GetCardTypeListener{
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.address_txt)
    TextView addressName;
    @Bind(R.id.edit_name)
    EditText mEditName;
    @Bind(R.id.edit_id_card)
    EditText mEditIdCard;
    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.add_btn)
    TextView addBtn;
    @Bind(R.id.card_type_str)
    TextView cardTypeStr;
    @Bind(R.id.address_linear)
    CoordinatorLayout content;
    @Bind(R.id.delete_btn)
    TextView deleteBtn;
    @Bind(R.id.set_owner_btn)
    ImageView setOwnerBtn;
    @Bind(R.id.tag_linear)
    LinearLayout tagLayout;
    @Bind(R.id.edit_first_name)
    EditText editFirstName;
    @Bind(R.id.edit_last_name)
    EditText editLastName;
    @Bind(R.id.area_code_btn)
    TextView areaCodeBtn;
    @Bind(R.id.edit_birth)
    TextView birthBtn;
    @Bind(R.id.edit_sex)
    TextView sexBtn;
    @Bind(R.id.tag_group)
    RadioGroup tagGroup;
    @Bind(R.id.area_code_txt)
    TextView areaCodeTxt;
    @Bind(R.id.name_btn)
    TextView nameBtn;
    /**
     * List index read from the bundle under the key content and returned unchanged under the same
     * key in the update result.
     */
    private int mPosition;
    /**
     * Card type defaults to code 1 with the label 身份证 (ID card) until the card type picker
     * replaces both. name, idCard and phone are only filled at submit time.
     */
    private String name,idCard,phone,typeName = "身份证",type = "1";
    private CardTypeView cardTypeView,genderPickView;
    private AreaCodeView areaCodeView;
    /**
     * isAdd stays true unless init receives an applicant. hasOwner comes from the has_owner flag
     * and blocks switching self on while tag is not 5. addOwner marks this record as self and
     * forces tag 5 on submit.
     */
    private boolean isAdd = true,hasOwner,addOwner;
    /**
     * The launching intent, reused as the result intent, so its original extras travel back with
     * every result.
     */
    private Intent intent;
    private ApplicantEntity entity;
    private ResidentCUDPresenter presenter;
    private NoticeDialog noticeDialog;
    private CloseSettingDialog closeSettingDialog;
    /**
     * Country calling code without the plus sign. 86 selects the mainland mobile label; any other
     * value selects the overseas label.
     */
    private String areaCode = "86";
    private String residentId;
    /**
     * Birthday as supplied by the entity or by DateUtil.getDateLong; it is added to the request
     * only when non-empty.
     */
    private String longBirth;
    private DatePickerDialog datePickerDialog;
    /**
     * Gender code, 1 for male and 0 for female, matching the two picker entries built in onClick.
     * It is always sent, so an untouched form submits 1.
     */
    private String genderType = "1";
    private List<CardTypeEntity> genderList;
    private EditNameDialog dialog;
    /**
     * Relation tag sent on submit: 1 family, 2 colleague, 3 friend, 4 other (the default), 5 self.
     */
    private String tag = "4";

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_insider_info);
    }


    /**
     * Requires the intent to carry the content bundle, because its values are read without a null
     * check. When no applicant is present, every field keeps its add-mode default.
     */
    @Override
    protected void init() {
        intent = getIntent();
        Bundle bundle = intent.getBundleExtra("content");
        mPosition = bundle.getInt("content");
        entity = (ApplicantEntity) bundle.getSerializable("applicant");
        hasOwner = bundle.getBoolean("has_owner");
        addOwner = bundle.getBoolean("add_owner");
        presenter = new ResidentCUDPresenter(this);
        // Edit mode changes both titles, shows the delete button, clears isAdd and fills the form
        // from the entity. This includes the type code, which the submit step resends unless the
        // picker changes it.
        if (entity != null) {
            barTitle.setText("编辑常用人员信息");
            addressName.setText("编辑常用人员信息");
            deleteBtn.setVisibility(View.VISIBLE);
            isAdd = false;
            mEditName.setText(entity.getUserName());
            editFirstName.setText(entity.getEnglishSurname());
            editLastName.setText(entity.getEnglishName());
            cardTypeStr.setText(entity.getTypeName());
            type = entity.getType();
            mEditIdCard.setText(entity.getIdCard());
            // A gender code other than 1 or 0 is still kept in genderType but leaves the sex label
            // untouched.
            if (!TextUtils.isEmpty(entity.getGender())) {
                genderType = entity.getGender();
                if ("1".equals(genderType)) {
                    sexBtn.setTextColor(Color.parseColor("#333333"));
                    sexBtn.setText("男");
                }else if ("0".equals(genderType)) {
                    sexBtn.setTextColor(Color.parseColor("#333333"));
                    sexBtn.setText("女");
                }
            }
            // An empty area code keeps the default 86 and the current labels. For example, code
            // 852 gives the overseas label and +852.
            if (!TextUtils.isEmpty(entity.getAreaCode())) {
                areaCode = entity.getAreaCode();
                if ("86".equals(areaCode)) {
                    areaCodeBtn.setText("大陆手机");
                }else {
                    areaCodeBtn.setText("境外手机");
                }
                areaCodeTxt.setText("+"+areaCode);
            }
            mEditPhone.setText(entity.getMobile());
            longBirth = entity.getBirthday();
            if (!TextUtils.isEmpty(longBirth)) {
                birthBtn.setTextColor(Color.parseColor("#333333"));
                // Only the label is formatted as yyyy-MM-dd. longBirth keeps the raw value, so an
                // unchanged birthday is resent exactly as it was loaded.
                String time = DateUtil.parseTimestampToStr(longBirth, "yyyy-MM-dd");
                birthBtn.setText(time);
            }
            residentId = entity.getResidentId();
            // The tag is mapped to a radio choice in two steps. Tag 2 becomes index 1 and checks
            // tag_colleague. Tag 5 becomes index 3, which checks no button, shows the self icon
            // and hides the tag row. An empty or unknown tag falls back to tag_other.
            tag = TextUtils.isEmpty(entity.getTag()) ? "4" : entity.getTag();
            int checkedId;
            switch (tag) {
                case "1":
                    checkedId = 0;
                    break;
                case "2":
                    checkedId = 1;
                    break;
                case "3":
                    checkedId = 2;
                    break;
                case "5":
                    checkedId = 3;
                    break;
                case "4":
                default:
                    checkedId = -1;
                    break;
            }

            switch (checkedId) {
                case 0:
                    tagGroup.check(R.id.tag_family);
                    break;

                case 1:
                    tagGroup.check(R.id.tag_colleague);
                    break;

                case 2:
                    tagGroup.check(R.id.tag_friend);
                    break;

                case 3:
                    setOwnerBtn.setImageResource(R.drawable.state_open_icon);
                    tagLayout.setVisibility(View.GONE);
                    break;

                case -1:
                default:
                    tagGroup.check(R.id.tag_other);
                    break;
            }
        }
        // An add_owner flag from the bundle produces the same self state as a loaded tag 5,
        // whether adding or editing.
        if (addOwner) {
            setOwnerBtn.setImageResource(R.drawable.state_open_icon);
            tagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        addBtn.setOnClickListener(this);
        cardTypeStr.setOnClickListener(this);
        areaCodeBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        setOwnerBtn.setOnClickListener(this);
        birthBtn.setOnClickListener(this);
        sexBtn.setOnClickListener(this);
        nameBtn.setOnClickListener(this);
        // Keeps tag in step with the checked radio button; a check on any id outside the four tag
        // buttons leaves tag unchanged.
        tagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.tag_other:
                        tag = "4";
                        break;
                    case R.id.tag_family:
                        tag = "1";
                        break;
                    case R.id.tag_colleague:
                        tag = "2";
                        break;
                    case R.id.tag_friend:
                        tag = "3";
                        break;
                    default:

                        break;
                }
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The title appears once the app bar has scrolled up by more than 80 pixels. An
                // offset of -100 gives alpha 1; -50 gives alpha 0.
                if (i < -80) {
                    barTitle.setAlpha(1);
                }else{
                    barTitle.setAlpha(0);
                }
            }
        });
    }

    /**
     * Add and delete return the launching intent with no new extras, register this activity
     * through addOrderActivity, and then close.
     */
    @Override
    public void AddSuccess() {
        setResult(FinalInteger.SELECT_INSIDER,intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void DeleteSuccess() {
        setResult(FinalInteger.SELECT_INSIDER,intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    /**
     * Update also writes the name, type code, ID number and phone read at the last submit, plus
     * the list position, into the intent before returning it.
     */
    @Override
    public void UpdateSuccess() {
        intent.putExtra("name",name);
        intent.putExtra("type",type);
        intent.putExtra("id",idCard);
        intent.putExtra("phone",phone);
        intent.putExtra("content", mPosition);
        setResult(FinalInteger.SELECT_INSIDER, intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void failed(String msg) {
        // checkState receives the error text first; the same text is then shown as a toast.
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void getCardType(List<CardTypeEntity> data) {
        // The picker is created once with this activity as its listener and refilled with the new
        // list on every call. The keyboard is hidden before the picker opens over the content
        // layout.
        if (cardTypeView == null) {
            cardTypeView = new CardTypeView(this);
            cardTypeView.setCardTypeListener(this);
        }

        cardTypeView.setData(data);
        hideSoftInputView();
        cardTypeView.showAtLocation(content,content.getBottom(),0,0);
    }

    @Override
    public void getAreaCodeSuccess(List<AreaCodeEntity> data) {
        // Follows the same create-once, refill and show sequence as the card type picker, for the
        // area code list.
        if (areaCodeView == null) {
            areaCodeView = new AreaCodeView(this);
            areaCodeView.setAddressListener(this);
        }

        areaCodeView.setData(data);
        hideSoftInputView();
        areaCodeView.showAtLocation(content,content.getBottom(),0,0);
    }


    @Override
    public void getCardTypeInfo(Map<String, String> data) {
        // Picker results arrive as a map keyed type and type_name. The code goes into the submit
        // parameters and the name into the label.
        type = data.get("type");
        typeName = data.get("type_name");
        cardTypeStr.setText(typeName);
    }

    @Override
    public void getAddressInfo(Map<String, String> info) {
        String cityName = info.get("area_name");
         // Overwrites the shared areaCode read at submit, then relabels the button using the same
         // 86 rule as init.
         areaCode = info.get("area_code");
        if ("86".equals(areaCode)) {
            areaCodeBtn.setText("大陆手机");
        }else {
            areaCodeBtn.setText("境外手机");
        }
        areaCodeTxt.setText("+"+areaCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // Submit reads the trimmed text fields and builds a fresh params map on each tap,
                // so earlier requests leave nothing behind. Card type, area code, gender, birthday
                // and tag come from the shared fields set by the pickers and toggles.
                name = mEditName.getText().toString().trim();
                idCard = mEditIdCard.getText().toString().trim();
                phone = mEditPhone.getText().toString().trim();
                String firstName = editFirstName.getText().toString().trim();
                String lastName = editLastName.getText().toString().trim();
                params = new HashMap<>();
                params.put("sessionid", loginEntity.getSessionid());
                params.put("userName", name);
                params.put("type", type);
                params.put("idCard", idCard);
                params.put("areaCode", areaCode);
                params.put("mobile", phone);
                params.put("englishSurname", firstName);
                params.put("englishName", lastName);
                // The self switch overrides the radio choice: while addOwner is on, tag 5 is sent
                // even if a radio button is checked.
                if (addOwner) {
                     params.put("tag", "5");
                }else {
                     params.put("tag", tag);
                }
                if (!TextUtils.isEmpty(longBirth)) {
                    params.put("birthday", longBirth);
                }
                params.put("gender", genderType);
                // Add and edit send the same fields to the RESIDENTS url. Edit adds the edit
                // action and the record id, and the final argument is 1 for add and 3 for edit.
                if (isAdd) {
                    params.put("a", "add");
                    presenter.AddResident(mContext, "加载中...", TUrl.RESIDENTS, params, null, 1);
                }else {
                    params.put("a", "edit");
                    params.put("id", residentId);
                    presenter.AddResident(mContext, "加载中...", TUrl.RESIDENTS, params, null, 3);
                }
                break;

            case R.id.card_type_str:
                presenter.getResidentCardType(mContext);
                break;

            case R.id.area_code_btn:
                presenter.getAreaCode(mContext);
                break;

            // Delete sends only the action, the session and the id loaded from the entity;
            // residentId is still null in add mode.
            case R.id.delete_btn:
                params = new HashMap<>();
                params.put("a", "delete");
                params.put("sessionid", loginEntity.getSessionid());
                params.put("id", residentId);
                presenter.AddResident(mContext,"加载中...",TUrl.RESIDENTS,params, null,2);
                break;

            case R.id.set_owner_btn:
                // Handles the self switch in one of three ways. If another self record exists and
                // this one is not tag 5, a notice blocks the change. If self is already on, a
                // confirm dialog offers to switch it off. Otherwise self switches on and the tag
                // row is hidden.
                if (hasOwner && !"5".equals(tag)) {
                    if (noticeDialog == null) {
                        noticeDialog = new NoticeDialog.Builder(mContext)
                                .setTitle("您已经设置过本人,无法重复设置。如需修改本人资料,请返回常用入住人,直接修改本人。")
                                .create();
                    }
                    noticeDialog.show();
                }else{
                    if (addOwner || "5".equals(tag)) {
                        if (closeSettingDialog == null) {
                            closeSettingDialog = new CloseSettingDialog.Builder(mContext)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Checking tag_other fires the radio listener and
                                            // resets tag to 4 whenever a different button, or
                                            // none, was checked. Clearing hasOwner as well lets
                                            // the switch be turned on again afterwards.
                                            tagGroup.check(R.id.tag_other);
                                            addOwner = false;
                                            hasOwner = false;
                                            setOwnerBtn.setImageResource(R.drawable.push_close_icon);
                                            tagLayout.setVisibility(View.VISIBLE);
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .create();
                        }
                        closeSettingDialog.show();
                    }else{
                        // Switching on only sets addOwner; tag keeps its radio value, and the 5 is
                        // applied at submit.
                        addOwner = true;
                        setOwnerBtn.setImageResource(R.drawable.push_open_icon);
                        tagLayout.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.edit_birth:
                // The dialog is built once, starting at today's date, and reused on later taps.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            birthBtn.setTextColor(Color.parseColor("#333333"));
                            // DatePicker months are zero-based, so year 1990, month 0, day 5
                            // becomes 1990-1-5, with no zero padding. That string is both the
                            // label and the input to getDateLong with the yyyy-MM-dd pattern.
                            String date = year + "-" + (month + 1) + "-" + day;
                            birthBtn.setText(date);
                            longBirth = DateUtil.getDateLong(date, "yyyy-MM-dd");
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                }
                datePickerDialog.show();
                break;


            case R.id.edit_sex:
                // Reuses CardTypeView as a two-entry gender picker with its own listener, so
                // choosing a gender never touches the card type fields. The list is built once and
                // passed in again on every open.
                if (genderPickView == null) {
                    genderPickView = new CardTypeView(this);
                    genderList = new ArrayList<>();
                    genderList.add(new CardTypeEntity("1","男"));
                    genderList.add(new CardTypeEntity("0","女"));
                    genderPickView.setCardTypeListener(new CardTypeView.GetCardTypeListener() {
                        @Override
                        public void getCardTypeInfo(Map<String, String> data) {
                            genderType = data.get("type");
                            // This local typeName shadows the card type field, so the card type
                            // label and value stay unaffected.
                            String typeName = data.get("type_name");
                            sexBtn.setTextColor(Color.parseColor("#333333"));
                            sexBtn.setText(typeName);
                        }
                    });
                }
                genderPickView.setData(genderList);
                hideSoftInputView();
                genderPickView.showAtLocation(content,content.getBottom(),0,0);
                break;

            case R.id.name_btn:
                // Shows a fixed help dialog on how to fill in the Chinese name; the dialog is
                // built on the first tap and reused afterwards.
                if (dialog == null) {
                    dialog = new EditNameDialog.Builder(mContext)
                            .setTitle("中文姓名填写方法")
                            .create();
                }
                dialog.show();
                break;
        }
    }
}
