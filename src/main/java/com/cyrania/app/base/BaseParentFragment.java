/*
 * Shares with BaseActivity the login reload and the JSON helpers, reading fields through
 * BaseActivity.readField so unparsable responses give empty strings. Unlike the activity, the
 * toast and expired-login checks first make sure the fragment still has a host. Subclasses must
 * supply getFragmentView and init; the other hooks default to doing nothing. The bus is
 * unregistered in onDestroy, and only if it was set.
 */
package com.cyrania.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.Bus;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.ErrorCode;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;

import java.util.Map;


/**
 * Fragment 基类。onCreateView 取得布局、绑定控件、注册总线、读取登录用户后执行 init；
 * onViewCreated 再依次执行 setListener、setAdapter、getDataForInternet()、getDataForInternet(2)。
 */
public abstract class BaseParentFragment extends Fragment {
    protected View view;
    protected Context mContext;
    protected Map<String, String> params;
    protected LoginEntity loginEntity;
    protected Bus bus;
    protected boolean isLoad;
    protected boolean isRefresh;
    /**
     * 下拉刷新控件，由子类在 init 中赋值
     */
    protected AutoSwipeRefreshLayout swipeRefreshLayout;
    /**
     * 列表页码（或偏移量），每页条数
     */
    protected int pageNumber = 0;
    protected int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getFragmentView(inflater, container, savedInstanceState);
        // Bound before init so the subclass sees its views. Unbinding happens in onDestroy, not
        // onDestroyView.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        bus = RxBus.get();
        bus.register(this);
        reloadLoginEntity();
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        setAdapter();
        // Both overloads are called, so a subclass that overrides both gets two requests. The int
        // form with 2 is the one without a loading dialog.
        getDataForInternet();
        getDataForInternet(2);
    }

    protected abstract View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void init();

    protected void setListener() {
    }

    protected void setAdapter() {
    }

    /**
     * 请求网络数据
     */
    protected void getDataForInternet() {
    }

    /**
     * 请求网络数据，isShow 为 2 时不显示加载框
     */
    protected void getDataForInternet(int isShow) {
    }

    /**
     * 列表分页请求，参数含义由子类决定（刷新或加载更多）
     */
    protected void getData(int isType, int switchTag) {
    }

    /**
     * 从本地读取登录用户，未登录时为 null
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
     * 错误码为 1001 时登录已失效，提示重新登录
     */
    protected void checkState(String json) {
        // getActivity() is null once the fragment is detached, and the dialog needs a host, so it
        // is skipped then.
        if (ErrorCode.NotLoggedIn.equals(returnErrorCode(json)) && getActivity() != null) {
            DialogUtil.tokenOutTime(getActivity());
        }
    }

    /**
     * 展示接口返回的提示信息，系统异常或空信息不提示
     */
    protected void showToast(String json) {
        String message = returnMsg(json);
        // isAdded is tested before getString because getString needs an attached context. The
        // short-circuit order keeps it from being reached on a detached fragment.
        if (message.trim().equals("") || !isAdded()
                || message.trim().equals(getString(R.string.system_exception))) {
            return;
        }
        ToastUtil.showToast(message);
    }

    /**
     * 接口返回的 msg 字段，解析失败时为空字符串
     */
    protected String returnMsg(String json) {
        return BaseActivity.readField(json, "msg");
    }

    /**
     * 接口返回的状态码（status 字段），解析失败时为空字符串
     */
    protected String returnErrorCode(String json) {
        return BaseActivity.readField(json, "status");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // bus stays null if onCreateView never ran, for example when no view was ever created.
        if (bus != null) {
            bus.unregister(this);
        }
    }
}
