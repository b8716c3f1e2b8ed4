/*
 * Presenter that fetches MessageNoticeEntity notices and passes them to an ISystemMessage view.
 * getData posts the JSON params, a progress message and a fragment manager through the inherited
 * helper. It expects a content array in the reply and lets fastjson map it to the entity list. An
 * "error" reply or a transport failure reaches getMessageFaild with the raw text.
 */
package com.cyrania.app.easemob.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.easemob.callback.ISystemMessage;
import com.cyrania.app.easemob.entity.MessageNoticeEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessagePresenter extends BasePresenter{
   /**
    * Package-private, unlike the private callback fields of the other presenters; only the
    * constructor assigns it.
    */
   ISystemMessage systemMessage;

    public SystemMessagePresenter(ISystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    @Override
    protected void getData(Context mContext, String url, String message, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // content must be a JSON array; its string form is parsed again by
                        // fastjson into MessageNoticeEntity objects.
                        JSONArray jsonArray =  jsonObject.getJSONArray("content");
                        List<MessageNoticeEntity> messageNotices = JSON.parseArray(jsonArray.toString(),MessageNoticeEntity.class);
                        systemMessage.getMessageSuccess(messageNotices);
                    } else {
                        if (systemMessage != null) {
                            systemMessage.getMessageFaild(response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String response) {
                if (systemMessage != null) {
                    systemMessage.getMessageFaild(response);
                }
            }
        }, mContext, fragmentManager);
    }
}
