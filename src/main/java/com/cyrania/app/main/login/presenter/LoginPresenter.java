/*
 * Backs the main login screen with one method per server call: session id, login, check code, area
 * code list, IM registration, wx registration and profile update. Each method posts through the
 * inherited getData helper and turns the reply into an ILoginView callback, treating a body equal
 * to "error" as failure. getSessionId stores the session id in SharedUtil. updateInfo edits the
 * LoginEntity that setLoginJson parsed and writes it back to SharedUtil as JSON, so setLoginJson
 * must run first. mContext from the constructor serves getCheckNumber and getAreaCode, which take
 * no context argument.
 */
package com.cyrania.app.main.login.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.model.ILoginView;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.Log;
import com.cyrania.app.util.SharedUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter {

    private ILoginView iLoginView;
    /**
     * Used by getCheckNumber and getAreaCode, which post without a context from the caller.
     */
    private Context mContext;
    /**
     * Set only by setLoginJson and changed by updateInfo. It stays null until setLoginJson runs.
     */
    private LoginEntity loginEntity;

    public LoginPresenter(ILoginView iLoginView,Context context) {
        this.iLoginView = iLoginView;
        this.mContext = context;
    }

    /**
     * The mContext parameter shadows the field, so this request uses the caller's context and not
     * the one from the constructor.
     */
    public void getSessionId(Context mContext,String action, String method,Map<String,String> params,FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, action,method, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        JSONObject data = jsonobject.getJSONObject("data");
                        String sessionId = data.getString("sessionid");
                        // An empty session id skips storage and is reported as a failure.
                        if(!TextUtils.isEmpty(sessionId)){
                            Log.e("TAG","session_id received");
                            // The id is saved before getSessionIdSuccess, so the callback can
                            // already read it from SharedUtil.
                            SharedUtil.setString("sessionid",sessionId);
                            iLoginView.getSessionIdSuccess(sessionId);
                        }else if (iLoginView != null) {
                            iLoginView.loginFailed(s);
                        }
                    }else {
                        if (iLoginView != null) {
                            iLoginView.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iLoginView != null) {
                        iLoginView.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                Log.i("wx_log_tag","login failed success "+s);

                if (iLoginView != null) {
                    iLoginView.loginFailed(s);
                }
            }


        }, mContext, fragmentManager);
    }

    /**
     * Posts the login form. On success the reply's "data" object is passed to loginSuccess as a
     * JSON string.
     */
    public void login(Context context, String action,String method, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, action,method, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        Log.i("wx_log_tag","login if success ");
                        JSONObject jsonobject = new JSONObject(s);
                        String data = jsonobject.getJSONObject("data").toString();

                        LoginEntity loginEntity = JSON.parseObject(data,LoginEntity.class);
                        iLoginView.loginSuccess(data);
                    }else {
                        Log.i("wx_log_tag","login else success ");
                        if (iLoginView != null) {
                            iLoginView.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // Parse errors are logged and reported to the view as a failure.
                    Log.i("wx_log_tag","login catch success "+ e.getMessage() + "  \n  " + e.getLocalizedMessage());
                    if (iLoginView != null) {
                        iLoginView.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                Log.i("wx_log_tag","login failed success "+s);
                if (iLoginView != null) {
                    iLoginView.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }

    /**
     * Requests a check code for phoneNumber, with area_code sent as "code". The raw reply body
     * goes to successCheckCode without parsing.
     */
    public void getCheckNumber(String phoneNumber,String area_code){
        final HashMap<String, String> params = new HashMap<>();
        params.put("a","getCode");
        params.put("tel",phoneNumber);
        params.put("code",area_code);
        getData.postData(mContext, TUrl.COMMON, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    iLoginView.successCheckCode(s);
                }else {
                    if (iLoginView != null) {
                        iLoginView.failedCheckCode(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iLoginView != null) {
                    iLoginView.failedCheckCode(s);
                }
            }
        },mContext);
    }

    /**
     * Sends the same request as AreaCodePresenter.getAreaCode but reports to ILoginView. A
     * transport failure goes to failedCheckCode. A body equal to "error" or a JSONException ends
     * without a callback.
     */
    public void getAreaCode(){
        final HashMap<String, String> params = new HashMap<>();
        params.put("a","areaCode");
        getData.postData(mContext,TUrl.COMMON, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    try {
                        JSONObject jsonobject = new JSONObject(s);
                        // The "data" array is turned back into a string so fastjson can bind each
                        // element to AreaCodeEntity.
                        String data = jsonobject.getJSONArray("data").toString();
                        List<AreaCodeEntity> infos = JSON.parseArray(data, AreaCodeEntity.class);
                        iLoginView.successAreaList(infos);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void failed(String s) {
                if (iLoginView != null) {
                    iLoginView.failedCheckCode(s);
                }
            }


        },mContext);
    }

    /**
     * Posts params as a JSON body. On success the reply's "content" object must hold "name" and
     * "im_pwd", which are passed to imRegisterSuccess.
     */
    public void imRegister(Context context, String type,String path, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(context, type,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    // An "error" body never reaches the view. A parse failure calls
                    // imRegisterFailed, as transport failures do.
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        JSONObject content = jsonobject.getJSONObject("content");
                        String name = content.getString("name");
                        String im_pwd = content.getString("im_pwd");
                        iLoginView.imRegisterSuccess(name,im_pwd);
                    }
                }catch (Exception e){
                    // malformed responses are reported as failures
                    if (iLoginView != null) {
                        iLoginView.imRegisterFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {

                if (iLoginView != null) {
                    iLoginView.imRegisterFailed(s);
                }
            }


        }, context, fragmentManager);
    }

    /**
     * Posts the wx registration form and binds the reply's "data" object to WxDetailsEntity with
     * fastjson before calling wxLoginSuccess. A transport failure, an "error" body or a parse
     * error each go to loginFailed.
     */
    public void wxRegister(Context context, String type, String path, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, type,path, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    Log.i("wx_log_tag","success = ");
                    if (!"error".equals(s)) {
                        JSONObject jsonobject = new JSONObject(s);
                        String data = jsonobject.getJSONObject("data").toString();
                        WxDetailsEntity wxDetailsEntity = JSON.parseObject(data,WxDetailsEntity.class);
                        iLoginView.wxLoginSuccess(wxDetailsEntity);
                    }else {//注册失败
                        Log.i("wx_log_tag","success else = ");
                        if (iLoginView != null) {
                            iLoginView.loginFailed(s);
                        }
                    }
                } catch (Exception e) {
                    Log.i("wx_log_tag","success e = "+ e.getMessage() + "  \n  " + e.getLocalizedMessage());
                    if (iLoginView != null) {
                        iLoginView.loginFailed(s);
                    }
                }
            }

            @Override
            public void failed(String s) {
                Log.i("wx_log_tag","failed  s = "+s);
                if (iLoginView != null) {
                    iLoginView.loginFailed(s);
                }
            }


        }, context, fragmentManager);
    }

    /**
     * Requires setLoginJson to have run first, because the success path changes and serializes
     * loginEntity. The new values come from the request params, not from the reply, and only
     * "nickname" is applied.
     */
    public void updateInfo(Context context, String action, String method, Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, action,method, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        Gson gson = new Gson();
                        // Wraps the request Map so has and getString can read the submitted
                        // fields. For example, params {nickname=Ann} stores "Ann" under "nickname"
                        // and in loginEntity.
                        JSONObject jsonObject = new JSONObject(params);
                        if(jsonObject.has("nickname")){
                            // The nickname is stored on its own and, through loginEntity, inside
                            // "userEntity", so both stored copies match.
                            SharedUtil.setString("nickname",jsonObject.getString("nickname"));
                            loginEntity.setNickname(jsonObject.getString("nickname"));

                        }
                        // Gson writes out the whole entity, so fields absent from params keep the
                        // values parsed by setLoginJson.
                        String jsonData = gson.toJson(loginEntity);
                        SharedUtil.setString("userEntity", jsonData);
                        // The view receives the same JSON that was just stored.
                        iLoginView.upDateNameSuccess(jsonData);
                    }else {
                        if (iLoginView != null) {
                            iLoginView.loginFailed(s);
                        }
                    }
                }catch (Exception e){
                    // Exceptions here are only printed, and the view gets no callback on this
                    // path.
                    String err_msg = e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (iLoginView != null) {
                    iLoginView.loginFailed(s);
                }
            }
        }, context, fragmentManager);
    }

    /**
     * Parses the stored login JSON into the entity that updateInfo later edits, replacing any
     * earlier one.
     */
    public void setLoginJson(String loginJson){
        loginEntity = JSON.parseObject(loginJson,LoginEntity.class);

    }
}
