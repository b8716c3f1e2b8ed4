/*
 * Submits a profile change and, once the server confirms it, applies the same change to the
 * locally stored user. setIntent must be called first with an Intent carrying a serializable
 * loginEntity extra, because the success path reads it. On status "1", sex and nickname found in
 * the request params are written to SharedUtil and to that entity. The entity is then serialized
 * with Gson into userEntity and passed to success. onDestory clears the view and the data helper,
 * so updateInfo must not be called after it.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IUpdateUserInfo;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONObject;

public class UpdateUserInfoPressenter extends BasePresenter {
    private IUpdateUserInfo updateUserinfo;
    /**
     * Supplies the loginEntity extra that the success path updates; it is set only through
     * setIntent.
     */
    private Intent intent;

    public UpdateUserInfoPressenter(IUpdateUserInfo updateUserinfo) {
        this.updateUserinfo = updateUserinfo;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void updateInfo(Context mContext, String url, String msgStr, final Map params, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, url, msgStr, params, new IGetDataListener<String>() {
            @Override
            public void success(String msg) {
                try {
                    if (!"error".equals(msg)) {
                        JSONObject jsonObject = new JSONObject(msg);
                        String status = jsonObject.getString("status");
                        // Any status other than "1" falls through with no callback. Example:
                        // status "0" leaves storage unchanged and the view is not told.
                        if ("1".equals(status)) {
                            Gson gson = new Gson();
                            // The params map is wrapped as JSON so that has and getInt can read
                            // it, and only the keys present are changed. Example: {sex:1} updates
                            // sex and keeps the stored nickname.
                            JSONObject jsonObjectParams = new JSONObject(params);
                            // If setIntent was not called or the extra is missing, the resulting
                            // exception is caught below and no callback runs.
                            LoginEntity loginEntity = (LoginEntity) intent.getSerializableExtra("loginEntity");
                            if (jsonObjectParams.has("sex")) {
                                SharedUtil.setInteger("sex", jsonObjectParams.getInt("sex"));
                                loginEntity.setSex(jsonObjectParams.getInt("sex"));
                            }
                            if (jsonObjectParams.has("nickname")) {
                                SharedUtil.setString("nickname", jsonObjectParams.getString("nickname"));
                                loginEntity.setNickname(jsonObjectParams.getString("nickname"));
                            }
                            String loginEntityStr = gson.toJson(loginEntity);
                            SharedUtil.setString("userEntity", loginEntityStr);
                            updateUserinfo.success(loginEntityStr);
                        }
                    } else {
                        // The literal reply "error" is reported as a failure with that text.
                        if(updateUserinfo!=null){
                            updateUserinfo.failed(msg);
                        }
                    }
                } catch (Exception e) {
                    // After any exception only the stack trace is printed; the view gets neither
                    // success nor failed.
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(updateUserinfo!=null){
                    updateUserinfo.failed(msg);
                }
            }
        }, mContext, fragmentManager);
    }

    /**
     * The failure callbacks check updateUserinfo for null, so a late failed reply after this call
     * is ignored.
     */
    public void onDestory() {
        this.updateUserinfo = null;
        this.getData = null;
    }
}
