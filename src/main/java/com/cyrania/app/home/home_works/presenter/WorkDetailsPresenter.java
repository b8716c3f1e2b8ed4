/*
 * Loads one work's details and posts new comments through two getData overloads, reporting to an
 * IWorkDetails view. The three-argument form reads the content object into a WorkEntity, and the
 * five-argument form reads content.comment_id after a comment is added. Both overloads send
 * request failures to getAuthorInfoFaild.
 */
package com.cyrania.app.home.home_works.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_works.entity.WorkEntity;
import com.cyrania.app.home.home_works.model.IWorkDetails;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import org.json.JSONObject;

public class WorkDetailsPresenter extends BasePresenter {

    private IWorkDetails workDetails;

    public WorkDetailsPresenter(IWorkDetails workDetails){
        this.workDetails = workDetails;
    }
    @Override
    public void getData(final Context mContext, String url, String params) {
        // Passes an empty progress message and a null FragmentManager, unlike the comment request
        // below.
        getData.postJsonProgress(mContext, url, "", params, new IGetDataListener() {

            @Override
            public void success(String s) {
                try {
                    // A literal error response is ignored, and parse exceptions are only printed,
                    // so neither case reaches the view.
                    if(!"error".equals(s)){
                        String str = new JSONObject(s).getString("content");
                        WorkEntity workEntity  = JSON.parseObject(str,WorkEntity.class);
                        workDetails.getWorkInfoSuccess(workEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if(workDetails != null){
                    workDetails.getAuthorInfoFaild(s);
                }

            }
        }, mContext,null);
    }

    /**
     * 添加点评
     */
    @Override
    protected void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager) {
        getData.postJsonProgress(mContext, url, message,  params, new IGetDataListener() {
            @Override
            public void success(String s) {
                try {
                    if(!"error".equals(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        // The new comment's id is read from content.comment_id; a missing key
                        // throws, and only the stack trace is printed.
                        String comment_id = jsonObject.getJSONObject("content").getString("comment_id");
                        workDetails.addCommentSuccess(comment_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if(workDetails != null){
                    workDetails.getAuthorInfoFaild(s);
                }
            }
        }, mContext,fragmentManager);
    }
}
