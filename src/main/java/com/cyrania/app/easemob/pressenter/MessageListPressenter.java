/*
 * Presenter that fetches a list of MessageUserInfo entries and passes it to an IMessageList view.
 * getData posts the JSON params, a progress message and a fragment manager through the inherited
 * helper. A successful reply must hold a content array, which fastjson maps to MessageUserInfo
 * objects in one pass. An "error" reply, an org.json parse failure or a transport failure each end
 * in getListFaild with the raw response.
 */
package com.cyrania.app.easemob.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.easemob.callback.IMessageList;
import com.cyrania.app.easemob.entity.MessageUserInfo;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListPressenter extends BasePresenter {
    private IMessageList messageList;
    public MessageListPressenter(IMessageList messageList) {
        this.messageList = messageList;
    }

    @Override
    protected void getData(Context mContext, String url, String message, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONArray throws JSONException when content is missing or is not an
                        // array; the array is turned back into a string so fastjson can bind it.
                        JSONArray jsonArray =  jsonObject.getJSONArray("content");
                        List<MessageUserInfo> messageUserInfos = JSON.parseArray(jsonArray.toString(),MessageUserInfo.class);
                        messageList.getListSuccess(messageUserInfos);
                    } else {
                        if (messageList != null) {
                            messageList.getListFaild(response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (messageList != null) {
                        messageList.getListFaild(response);
                    }
                }
            }

            @Override
            public void failed(String response) {
                if (messageList != null) {
                    messageList.getListFaild(response);
                }
            }
        }, mContext, fragmentManager);
    }

}
