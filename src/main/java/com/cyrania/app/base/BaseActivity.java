/*
 * Base for the app's activities. It reads the logged-in user from shared storage and offers
 * helpers for API JSON, which go through readField and fall back to an empty string. It also
 * handles runtime permissions, the expired-login dialog, toasts and hiding the keyboard.
 * Subclasses must supply the layout and init; the other hooks default to doing nothing. onDestroy
 * undoes the bus registration, the view binding and the page registration in addPage.
 */
package com.cyrania.app.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.Bus;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.ErrorCode;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.PermissionUtils;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有页面的基类。onCreate 依次执行：setmContentView、绑定控件、init、setListener、setAdapter、
 * getDataForInternet。页面在 onCreate 时登记到 BaseApplication.addPage，onDestroy 时移除，
 * 并在总线上注册它的 @Subscribe 方法。
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Shared by initPermission and onRequestPermissionsResult, so only the results of this class's
     * own request reach onPermissionGranted.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    protected Context mContext;
    protected Map<String, String> params;
    protected LoginEntity loginEntity;
    protected Bus bus;
    protected boolean isLoad;
    protected boolean isRefresh;
    /**
     * 登录、注册类页面：输入完整、可以提交
     */
    protected boolean isLogin;
    /**
     * 加载图片时跳过内存缓存（地址不变而内容会更新的图片，如头像）
     */
    protected boolean isSkipMember = true;
    /**
     * 列表页码（或偏移量），每页条数
     */
    protected int pageNumber = 0;
    protected int pageSize = 10;
    /**
     * initPermission 要申请的权限
     */
    protected String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseApplication.addPage.add(this);
        bus = RxBus.get();
        // Registered before any hook runs, so bus events can arrive while init is still setting
        // up; onDestroy unregisters.
        bus.register(this);
        reloadLoginEntity();
        setmContentView();
        // Binding must follow setmContentView, because the views exist only once the layout is
        // set, and init relies on bound views.
        ButterKnife.bind(this);
        init();
        setListener();
        setAdapter();
        getDataForInternet();
    }

    /**
     * 设置布局
     */
    protected abstract void setmContentView();

    /**
     * 初始化，控件已绑定
     */
    protected abstract void init();

    protected void setListener() {
    }

    protected void setAdapter() {
    }

    /**
     * 请求网络数据，init 之后执行
     */
    protected void getDataForInternet() {
    }

    /**
     * 列表分页请求，参数含义由子类决定（刷新或加载更多）
     */
    protected void getData(int isType, int switchTag) {
    }

    /**
     * 从本地重新读取登录用户，未登录时为 null
     */
    protected void reloadLoginEntity() {
        String userEntity = SharedUtil.getString("userEntity");
        if (!TextUtils.isEmpty(userEntity)) {
            loginEntity = JSON.parseObject(userEntity, LoginEntity.class);
        } else {
            loginEntity = null;
        }
    }

    /**
     * 布局里返回按钮的点击事件
     */
    public void finishPage(View view) {
        finish();
    }

    /**
     * 收起软键盘
     */
    protected void hideSoftInputView() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 申请 permissions 中尚未授予的权限；已全部授予时直接回调 onPermissionGranted
     */
    protected void initPermission() {
        // With no permissions set, nothing is requested and onPermissionGranted is never called.
        if (permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(this, permission)) {
                missing.add(permission);
            }
        }
        // When all are held, every listed permission is reported at once. Otherwise only the
        // missing ones are requested, and only those the user grants are reported later.
        // Permissions already held get no callback in that case.
        if (missing.isEmpty()) {
            for (String permission : permissions) {
                onPermissionGranted(permission);
            }
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 某个权限已授予
     */
    protected void onPermissionGranted(String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both lengths are bounded, because an interrupted request can deliver empty arrays.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i]);
                }
            }
        }
    }

    /**
     * 错误码为 1001 时登录已失效，提示重新登录
     *
     * @param json 接口返回的 json
     */
    protected void checkState(String json) {
        // The status field is compared as text. Unparsable JSON yields an empty string, which
        // never matches.
        if (ErrorCode.NotLoggedIn.equals(returnCode(json))) {
            DialogUtil.tokenOutTime(this);
        }
    }

    /**
     * 展示接口返回的提示信息，系统异常或空信息不提示
     *
     * @param json 接口返回的 json
     */
    protected void showToast(String json) {
        String message = returnMsg(json);
        // Blank messages are dropped after trimming: {"msg":"  "} shows nothing, and neither does
        // the generic system-exception text.
        if (message.trim().equals(getString(R.string.system_exception)) || message.trim().equals("")) {
            return;
        }
        ToastUtil.showToast(message);
    }

    /**
     * 接口返回的 msg 字段，解析失败时为空字符串
     */
    protected String returnMsg(String json) {
        return readField(json, "msg");
    }

    /**
     * 接口返回的状态码（status 字段），解析失败时为空字符串
     */
    protected String returnCode(String json) {
        return readField(json, "status");
    }

    /**
     * 接口返回的 data 字段（按文本读取），解析失败时为空字符串
     */
    protected String returnData(String json) {
        // getString converts non-string values to text, so a nested object comes back as its JSON
        // text.
        return readField(json, "data");
    }

    /**
     * 接口返回 json 的一个字段（按文本读取），解析失败时为空字符串
     */
    static String readField(String json, String name) {
        try {
            // Any JSONException, such as a missing field, ends in the catch. For example, reading
            // "msg" from {"status":1001} gives an empty string.
            return new JSONObject(json).getString(name);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors onCreate. bus is always set there, so it needs no null check here.
        bus.unregister(this);
        ButterKnife.unbind(this);
        BaseApplication.addPage.remove(this);
    }
}
