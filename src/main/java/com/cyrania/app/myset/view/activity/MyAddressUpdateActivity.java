/*
 * Screen for entering a new shipping address or editing an existing one; the mode comes from the
 * addAddressType int in the launching intent's bundle. In edit mode, init fills the form from a
 * passed AddressEntity. It then caps field lengths, creates the presenter and the ProvinceView
 * region picker, and starts a thread that feeds the picker from cached or fetched region JSON.
 * Picker choices set the province, city and area names and codes kept in fields. On save, the form
 * is validated and these values are sent through the presenter with action add or edit. The
 * presenter's results come back through the IMyUpdateAddress callbacks, where the success paths
 * post to the bus and close the screen.
 */
package com.cyrania.app.myset.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.myset.entity.ProvinceBean;
import com.cyrania.app.myset.model.IMyUpdateAddress;
import com.cyrania.app.myset.pressenter.MyAddressUpdatePressenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.ProvinceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyAddressUpdateActivity extends BaseActivity implements IMyUpdateAddress<String> {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.consignee_edit)
    EditText consigneeEdit;//收货人
    @Bind(R.id.phone_number_edit)
    EditText phoneNumberEdit;//手机号码
    @Bind(R.id.provincial_city_text)
    TextView provincialCityText;//所在地区
    @Bind(R.id.details_address_edit)
    EditText detailsAddressEdit;//详细地址
    @Bind(R.id.postcode_edit)
    EditText postcodeEdit;//邮政编号
    @Bind(R.id.is_default)
    CheckBox isDefault;//设为默认地址
    @Bind(R.id.save_btn)
    TextView saveBtn;//保存

    private ProvinceView provinceView;
    private List<ProvinceBean> provinceBeanList;
    private MyAddressUpdatePressenter myAddressUpdatePressenter;
    private String cityStr;
    private String provinceStr;
    private String provinceCode;
    /**
     * Hold the region codes sent on save. They are set by the picker or, in edit mode, copied from
     * the entity, and stay null when neither has happened.
     */
    private String cityCode, postCode, areaCode;//市code、邮政编码、区code
    private String areaStr;//区
    /**
     * Non-null only in edit mode; save and updateSuccess check it to decide whether to update
     * addressEntity in place and post it on the bus.
     */
    private String mShoppingAddressId;
    /**
     * Holds FinalInteger.ADDADDRESS or UPDATEADDRESS from the bundle, defaulting to 0; the save
     * switch sends no request for any other value.
     */
    private int addType;
    private AddressEntity addressEntity;//编辑收货地址时用的地址实体
    private String str;
    Bundle bundle;//设置收货地址需要的
    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_address_update_layout);

    }

    @Override
    protected void init() {
        // The launching intent must carry this bundle, because the next line reads from it
        // directly.
        bundle = getIntent().getBundleExtra("addAddressType");
        addType = bundle.getInt("addAddressType",0);

        if (addType == FinalInteger.UPDATEADDRESS) {
            addressEntity = (AddressEntity)
                    bundle.getSerializable("addAddressEntity");
            mShoppingAddressId = bundle.getString("shipping_address_id");
            // Edit mode needs the entity to have province, city and area objects and a non-null
            // isDefault, all dereferenced below.
            consigneeEdit.setText(addressEntity.getName());
            phoneNumberEdit.setText(addressEntity.getPhone());
            // Joins the names with single spaces. Save later splits this text on spaces into
            // province, city and area, so "A B C" gives p[0]=A, p[1]=B and p[2]=C.
            provincialCityText.setText(addressEntity.getProvince().getProvince() + " " +
                    addressEntity.getCity().getCity() + " " +
                    addressEntity.getArea().getArea());
            provincialCityText.setTextColor(Color.parseColor("#333333"));

            detailsAddressEdit.setText(addressEntity.getAddress());
            postcodeEdit.setText(addressEntity.getPostCode());
            // Only the string "1" counts as default, matching the "0"/"1" flag sent on save.
            isDefault.setChecked(addressEntity.getIsDefault().equals("1"));

            // The codes are copied so that saving without reopening the picker still sends the
            // stored region.
            cityCode = addressEntity.getCityCode();
            provinceCode = addressEntity.getProvinceCode();
            areaCode = addressEntity.getAreaCode();

        }

        // Length caps are 60 characters for the address, 11 for the phone and 6 for the postcode;
        // the phone cap pairs with the exact-11 check on save.
        detailsAddressEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(60)
        });
        phoneNumberEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        postcodeEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)
        });
        //初始化回传数据
        myAddressUpdatePressenter = new MyAddressUpdatePressenter(this);
        //初始化省市区数据
        provinceView = new ProvinceView(this);
        // Region loading runs off the main thread, including the SharedUtil reads and the JSON
        // parsing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadAddress();
            }
        }).start();

    }


    private void loadAddress() {
        try {
            // Goes to the server when a stored region record has isUpdate "true", or when no
            // city_json is cached; otherwise the cached city_json is parsed straight into the
            // picker. Any exception is only printed, which leaves the picker without data.
            if (SharedUtil.getString("region") != null) {
                JSONObject object = new JSONObject(SharedUtil.getString("region"));
                if (object.getString("isUpdate").equals("true")) {

                    params = new HashMap<>();
                    params.put("a", "region");
                    myAddressUpdatePressenter.getAddressInfo(mContext, TUrl.ADDRESS, "加载中...", params, null);
                } else {
                    String str = SharedUtil.getString("city_json");
                    if (str != null) {
                        provinceView.setData(convertJson(str));
                    } else {
                        params = new HashMap<>();
                        params.put("a", "region");
                        myAddressUpdatePressenter.getAddressInfo(mContext, TUrl.ADDRESS, "加载中...", params, null);
                    }
                }
            } else {
                String str = SharedUtil.getString("city_json");
                if (str != null) {
                    provinceView.setData(convertJson(str));
                } else {
                    params = new HashMap<>();
                    params.put("a", "region");
                    myAddressUpdatePressenter.getAddressInfo(mContext, TUrl.ADDRESS, "加载中...", params, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: consignee non-empty, not all digits and passing
                // checkNickname; phone non-empty and exactly 11 characters; region text and
                // detailed address non-empty. The first failure shows its toast and nothing is
                // sent, and the postcode is never checked.
                String consigneeEditText = consigneeEdit.getText().toString().trim();
                String phoneNumberEditText = phoneNumberEdit.getText().toString().trim();
                String provincialCityTextText = provincialCityText.getText().toString().trim();
                String detailsAddressEditText = detailsAddressEdit.getText().toString().trim();
                String postcodeEditText = postcodeEdit.getText().toString().trim();
                postCode = postcodeEdit.getText().toString().trim();

                if (consigneeEditText.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.fill_in_consignee));
                } else if (CheckNumber.isNumber(consigneeEditText)) {
                    ToastUtil.showToast(getString(R.string.consignee_not_pure_number));
                } else if (!CheckNumber.checkNickname(consigneeEditText)) {
                    ToastUtil.showToast(getString(R.string.consignee_format));
                } else if (phoneNumberEditText.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.fill_in_mobile));
                } else if (phoneNumberEditText.length() != 11) {
                    ToastUtil.showToast(getString(R.string.phone_number_incorrect));
                } else if (provincialCityTextText.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.refine_address_information));
                } else if (detailsAddressEditText.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.refine_address_information));
                } else {

                    String flag = "0";
                    if (isDefault.isChecked()) {
                        flag = "1";
                    }

                    // In edit mode the held entity is updated to match the form so that
                    // updateSuccess can post it. Names, address, contact and default flag are
                    // copied, but postcode and codes are not.
                    if (mShoppingAddressId != null) {
                        addressEntity.setIsDefault(flag);
                        // The limit -1 keeps trailing empty strings. So "P  ", from a province
                        // with no city or area, still splits into three parts: "P", "" and "".
                        String[] p = provincialCityText.getText().toString().split(" ", -1);
                        addressEntity.getProvince().setProvince(p[0]);
                        addressEntity.getCity().setCity(p[1]);
                        addressEntity.getArea().setArea(p[2]);
                        addressEntity.setAddress(detailsAddressEditText);
                        addressEntity.setName(consigneeEditText);
                        addressEntity.setPhone(phoneNumberEditText);
                    }
                    params = new HashMap<>();
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("name", consigneeEditText);
                    params.put("phone", phoneNumberEditText);
                    params.put("provinceCode", provinceCode);
                    params.put("cityCode", cityCode);
                    params.put("areaCode", areaCode);
                    params.put("address", detailsAddressEditText);
                    params.put("postCode", postCode);
                    params.put("isDefault", flag);


                    // The action key "a" selects add or edit, and edit also sends the entity's id.
                    switch (addType) {
                        case FinalInteger.ADDADDRESS://添加收货地址
                            params.put("a", "add");
                            myAddressUpdatePressenter.updateAddressMethod(mContext, TUrl.ADDRESS, "加载中...", params, getSupportFragmentManager(), FinalInteger.ADDADDRESS);
                            break;
                        case FinalInteger.UPDATEADDRESS://编辑收货地址
                            params.put("a", "edit");
                            params.put("id", addressEntity.getId());
                            myAddressUpdatePressenter.updateAddressMethod(mContext, TUrl.ADDRESS, "加载中...", params, getSupportFragmentManager(), FinalInteger.UPDATEADDRESS);
                            break;

                    }

                }
            }
        });
        //设置省市区
        provincialCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker at the bottom of address_linear and hides the soft keyboard.
                provinceView.showAtLocation((View) findViewById(R.id.address_linear), Gravity.BOTTOM, -1, -2);
                hideSoftInputView();
            }
        });

        provinceView.setAddressListener(new ProvinceView.GetAddressListener() {
            @Override
            public void getAddressInfo(Map<String, String> addressInfo) {
                // City and area keys are absent for a province without them and read as empty.
                // The postCode set here is overwritten by the field on save.
                provinceStr = addressInfo.get("provinceStr").toString();//省份
                provinceCode = addressInfo.get("provinceCode").toString();//省份code
                cityStr = addressInfo.containsKey("cityStr") ? addressInfo.get("cityStr") : "";//市
                cityCode = addressInfo.containsKey("cityCode") ? addressInfo.get("cityCode") : "";//市code
                postCode = addressInfo.containsKey("postCode") ? addressInfo.get("postCode") : "";//邮政编码
                areaStr = addressInfo.containsKey("areaStr") ? addressInfo.get("areaStr") : "";//区
                areaCode = addressInfo.containsKey("areaCode") ? addressInfo.get("areaCode") : "";//区code
                provincialCityText.setText(provinceStr + " " + cityStr + " " + areaStr);
                provincialCityText.setTextColor(Color.parseColor("#333333"));
                provinceView.dismiss();
            }
        });
        // The title shows only after the bar has scrolled more than 80 px up: an offset of -81
        // shows it, while -80 hides it.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < -80) {
                    barTitle.setAlpha(1f);
                } else {
                    barTitle.setAlpha(0f);
                }
            }
        });
    }

    /**
     * 将服务器返回的省市区数据转化为实体类
     **/
    private List<ProvinceBean> convertJson(String str) {
        try {
            JSONObject object = new JSONObject(str);
            // Expects the list under data.data, as in {"data":{"data":[...]}}, and also stores it
            // in provinceBeanList. Any parse failure returns null, which getAddressInfo treats as
            // an error reply.
            String data = object.getJSONObject("data").getJSONArray("data").toString();
            provinceBeanList = JSON.parseArray(data, ProvinceBean.class);
            return provinceBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getAddressInfo(String jsonStr) {
        // A reply that does not parse as region data is treated as a message and passed to
        // checkState and showToast.
        if (convertJson(jsonStr) != null) {
            provinceView.setData(convertJson(jsonStr));
        } else {
            checkState(jsonStr);
            showToast(jsonStr);
        }
    }


    @Override
    public void addSuccess(String jsonstr) {//添加收货地址成功
        // Subscribers on tagUpdateAddress receive the raw reply string.
        bus.post("tagUpdateAddress", jsonstr);
        ToastUtil.showToast(getString(R.string.add_success));

        finish();
    }

    @Override
    public void updateSuccess(String jsonStr) {
        // The edited entity goes out only in edit mode; tagUpdateAddress then fires as it does for
        // add, but without a toast.
        if (mShoppingAddressId != null && addressEntity != null) {
            bus.post("tagupdateaddressbyid", addressEntity);
        }
        bus.post("tagUpdateAddress", jsonStr);
        finish();
    }

    @Override
    public void faild(String str) {
        checkState(str);
        showToast(str);
    }

    /**
     * 监听返回键
     **/
    @Override
    public void onBackPressed() {
        // Back closes an open region picker instead of leaving the screen.
        if (provinceView.isShowing()) {
            provinceView.dismiss();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Closes this screen whenever the bus posts on finishPage; the string payload is ignored.
     */
    @Subscribe(tags = {
            @Tag("finishPage")
    })
    public void finishPage(String str) {
        finish();
    }

    @Override
    protected void setAdapter() {
    }
}
