/*
 * Abstract base fragment for list screens. onCreateView inflates through getFragmentView, binds
 * views, registers on the RxBus, restores the saved login from JSON in SharedUtil, and then calls
 * init. onViewCreated then runs setListener, setAdapter, getDataForInternet() and
 * getDataForInternet(2) in that order; all four are empty unless overridden. The helpers at the
 * end read "msg" and "err" from a JSON error body shaped like {"result":{...}}.
 */
package com.cyrania.app.author.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.Bus;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.ClazzScrollListView;
import com.cyrania.app.view.LoadListView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseClazzFragment extends Fragment implements LoadListView.ILoadListener, ClazzScrollListView.UpdateUIListener {

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    protected int pageNumber = 1;
    protected int pageSize = 10;
    protected View view;
    protected AutoSwipeRefreshLayout swipeRefreshLayout;
    protected Map<String, String> params;
    protected Bus bus;
    protected LoginEntity loginEntity;
    protected Context mContext;
    protected boolean isLoad;
    protected boolean isRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getFragmentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        bus = RxBus.get();
        bus.register(this);
        // Parsed only when the stored string is non-null and non-empty; otherwise loginEntity
        // stays null.
        if (SharedUtil.getString("userEntity") != null && !SharedUtil.getString("userEntity").equals("")) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        }
        // init runs after binding and after mContext is set, so subclasses can use both.
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        setAdapter();
        getDataForInternet();
        // Both overloads are called, so a subclass that overrides both fetches twice.
        getDataForInternet(2);
    }

    protected void setListener() {

    }

    protected void getData(int isType, int switchTag) {

    }

    protected void setAdapter() {
    }

    /**
     * Code "1001" shows the token-timeout dialog and "1000" a generic error toast. Any other code,
     * or a message that is not JSON (empty code), does nothing.
     */
    protected void checkState(String msg) {
        String state = returnErrorCode(msg);
        if ("1001".equals(state)) {
            DialogUtil.tokenOutTime(getActivity());
        } else if ("1000".equals(state)) {
            ToastUtil.showToast(getString(R.string.unknow_system_error));
        }
    }

    /**
     * 获取请求网络数据
     */
    protected void getDataForInternet() {
    }

    /**
     * 获取请求网络数据
     */
    protected void getDataForInternet(int isShow) {
    }

    protected abstract View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, which runs each time the view is created.
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound here, in onDestroy, rather than in onDestroyView.
        ButterKnife.unbind(this);
        loginEntity = null;
        swipeRefreshLayout = null;
        params = null;
    }

    /**
     * Stays silent when the extracted text equals the system_error string or is blank. A message
     * that is not JSON yields "" and so shows no toast.
     */
    protected void showToast(String msg) {
        String result = returnMsg(msg);
        if (result.trim().equals(getString(R.string.system_error)) || result.trim().equals("")) {
        } else {
            ToastUtil.showToast(result);
        }
    }

    /**
     * For {"result":{"err":"1001","msg":"x"}} this returns "x". Any parse failure, or a missing
     * key, is logged and yields "".
     */
    protected String returnMsg(String msg) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(msg);
            result = jsonObject.getJSONObject("result").getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same parsing as returnMsg, but reads "err"; the example there gives "1001".
     */
    protected String returnErrorCode(String msg) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(msg);
            result = jsonObject.getJSONObject("result").getString("err");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
