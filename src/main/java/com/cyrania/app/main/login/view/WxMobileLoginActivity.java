/*
 * Lets a user who arrives with a WxDetailsEntity enter a mobile number, pick an area code and go
 * on to code entry with type bind. init reads the entity from the wx_entity bundle extra, shows
 * its head image and creates AreaCodePresenter. Tapping the area code label fetches the list,
 * which comes back through success into an AreaCodeView popup, and the popup's selection sets
 * areaCode. Tapping the check code button validates the number against areaCode and starts
 * InputCheckCodeActivity with the number, the area code, type bind and the entity's token. A
 * finish_login event closes the screen.
 */
package com.cyrania.app.main.login.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.main.login.presenter.AreaCodePresenter;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.AreaCodeView;
import com.cyrania.app.view.CircleImageView;

import java.util.List;
import java.util.Map;

public class WxMobileLoginActivity extends BaseActivity implements View.OnClickListener ,ICommon<List<AreaCodeEntity>>,AreaCodeView.GetAddressListener{
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.area_code)
    TextView tvAreaCode;
    @Bind(R.id.input_phone_number)
    EditText inputPhoneNumber;
    @Bind(R.id.input_check_code)
    ImageButton inputCheckCode;
    @Bind(R.id.main_content)
    RelativeLayout mainContent;

    private AreaCodePresenter presenter;
    private AreaCodeView areaCodeView;
    /**
     * Default area code until the picker reports a choice; it is also passed to the phone format
     * check and to the next screen.
     */
    private String areaCode = "86";

    private WxDetailsEntity wxDetailsEntity;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_wx_mobile_login);
    }

    @Override
    protected void init() {
        // The same key names both the bundle extra and the serializable entry inside it.
        wxDetailsEntity = (WxDetailsEntity)getIntent().getBundleExtra("wx_entity").getSerializable("wx_entity");
        inputPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//设置手机号长度为11
        if (wxDetailsEntity!=null){
            initData();
        }
        presenter = new AreaCodePresenter(this);
    }

    private void initData(){
        // A null head image URL becomes an empty string, and the fallback drawable is given for
        // that case.
        GlideUtil.glideLoadCustomImgAsBp(wxDetailsEntity.getHeadimgurl() == null?"": wxDetailsEntity.getHeadimgurl(),headImg,R.drawable.no_login_icon);
    }

    @Override
    protected void setListener() {
       tvAreaCode.setOnClickListener(this);
       inputCheckCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.area_code:
                //请求区号接口
                presenter.getAreaCode();
                break;
            case R.id.input_check_code:
                // The trimmed number is what gets sent on, while the format check below reads the
                // untrimmed text together with the current area code.
                String mobile = inputPhoneNumber.getText().toString().trim();
                if ("".equals(mobile)) {
                    Toast.makeText(mContext, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckNumber.checkPhoneNumber(inputPhoneNumber.getText().toString(),areaCode)) {
                    Toast.makeText(mContext, getString(R.string.mobile_format), Toast.LENGTH_SHORT).show();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("areaCode", areaCode);
                // The next screen receives type bind and the token of the entity read in init,
                // along with the number and area code.
                bundle.putString("type","bind");
                bundle.putString("wx_token",wxDetailsEntity.getToken());
                IntentUtils.startActivity(mContext, InputCheckCodeActivity.class, "login_token", bundle);

                break;
        }
    }

    @Override
    public void success(List<AreaCodeEntity> data) {
        // The popup is built once and reused, and each success replaces its data. The soft
        // keyboard is hidden before the popup opens at the bottom of mainContent.
        if (areaCodeView==null){
            areaCodeView = new AreaCodeView(this);
            areaCodeView.setAddressListener(this);
        }
        areaCodeView.setData(data);
        hideSoftInputView();
        areaCodeView.showAtLocation(mainContent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void failed(String message) {
        // checkState receives the message before it is shown as a toast.
        checkState(message);
        showToast(message);
    }

    @Override
    public void getAddressInfo(Map<String, String> addressInfo) {
        // The picker reports its choice as a map. The area_code entry is stored and shown with a
        // plus sign, so 86 becomes +86.
        areaCode = addressInfo.get("area_code");
        tvAreaCode.setText("+"+areaCode);
    }

    /**
     * 收到 finish_login 事件时结束该页面
     */
    @Subscribe(tags = {@Tag("finish_login")})
    public void finishLogin(String content) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the picker popup and drops these references before the base class tears down.
        if (areaCodeView != null && areaCodeView.isShowing()) {
            areaCodeView.dismiss();
        }
        areaCodeView = null;
        presenter = null;
        super.onDestroy();
    }
}
