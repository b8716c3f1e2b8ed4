/*
 * Presenter that sends three JSON POST requests through the inherited getData helper and turns
 * each server reply into an IConversation callback. Each request goes through postJsonProgress
 * with an anonymous listener. On success the body is parsed with org.json, reading fields from a
 * content object or array. On failure the raw text goes to getLockFaild. A reply equal to the
 * literal "error" is never parsed. The lock-status and lock requests pass an empty progress
 * message, while the avatar request takes its message from the caller.
 */
package com.cyrania.app.easemob.pressenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.easemob.callback.IConversation;
import com.cyrania.app.easemob.entity.MessageUserInfo;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationPressenter extends BasePresenter {

    /**
     * Callback target for all three requests, set once in the constructor; the failure paths check
     * it for null before calling it.
     */
    private IConversation conversation;

    public ConversationPressenter(IConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void getData(Context mContext, String url, String params) {
        // Expects a reply shaped like {"content":{"islocked":...,"isfirst":...}}; both values are
        // passed on as strings, and ConversationActivity compares each one with "1".
        getData.postJsonProgress(mContext, url, "", params, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    // An "error" reply skips parsing, and this request then fires no callback.
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject contentObject = jsonObject.getJSONObject("content");
                        String isLockEd = contentObject.getString("islocked");
                        String isFirst = contentObject.getString("isfirst");
                        conversation.getLockSuccess(isLockEd, isFirst);
                    }
                } catch (Exception e) {
                    // Any exception, including a missing content object or key, reports the raw
                    // response text as the failure message.
                    e.printStackTrace();
                    if (conversation != null) {
                        conversation.getLockFaild(response);
                    }
                }
            }

            @Override
            public void failed(String response) {
                if (conversation!=null){
                    conversation.getLockFaild(response);
                }
            }
        }, mContext, null);
    }

    /**
     * 锁定IM
     * @param mContext
     * @param url
     * @param params
     */
    public void lockIM(Context mContext,String url,String params){
        // Posts the lock request; the reply's content.data string goes to lockSuccess, which
        // ConversationActivity treats as locked only when it equals "success".
        getData.postJsonProgress(mContext, url, "", params, new IGetDataListener() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject contentObject = jsonObject.getJSONObject("content");
                        String result = contentObject.getString("data");
                        conversation.lockSuccess(result);
                    }
                } catch (Exception e) {
                    // Parse failures here use the same getLockFaild callback as the lock-status
                    // request.
                    e.printStackTrace();
                    if (conversation != null) {
                        conversation.getLockFaild(response);
                    }
                }
            }

            @Override
            public void failed(String response) {
                if (conversation!=null){
                    conversation.getLockFaild(response);
                }
            }
        }, mContext, null);
    }

    /**
     * Overload used for the avatar lookup. It expects content to be a JSON array, maps the first
     * element to MessageUserInfo with fastjson and hands only its avatar to getHeadImgSuccess.
     */
    public void getData(Context mContext, String url, String message, String params) {
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        // An empty content array makes get(0) throw a JSONException, which lands
                        // in the catch below.
                        MessageUserInfo messageUserInfos = JSON.parseObject(jsonArray.get(0).toString(),MessageUserInfo.class);
                        conversation.getHeadImgSuccess(messageUserInfos.getAvatar());
                    } else {
                        if (conversation!=null){
                            conversation.getLockFaild(response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (conversation!=null){

                    }
                }
            }

            @Override
            public void failed(String response) {
                if (conversation != null) {
                    conversation.getLockFaild(response);
                }
            }
        }, mContext, null);
    }
}
