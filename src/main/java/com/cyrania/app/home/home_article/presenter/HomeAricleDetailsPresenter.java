/*
 * Loads article details and posts comments for a view that implements IHomeArticleDetails. Both
 * methods send the request through the inherited getData helper's postDataProgress and parse the
 * JSON reply in a listener. Details come from the "data" field, and a new comment id from
 * data.comment_id. A reply equal to "error" triggers no callback at all. Any exception during
 * parsing or in the success callback goes to failed, which reports through getAuthorInfoFaild when
 * a view is set.
 */
package com.cyrania.app.home.home_article.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_article.entity.ArticleDetailsEntity;
import com.cyrania.app.home.home_article.model.IHomeArticleDetails;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter层
 */

public class HomeAricleDetailsPresenter extends BasePresenter{
    private IHomeArticleDetails homeArticleDetails;

    public HomeAricleDetailsPresenter(IHomeArticleDetails homeArticleDetails) {
        this.homeArticleDetails = homeArticleDetails;
    }

    @Override
    public void getData(Context mcontext, String type, Map params, FragmentManager fgManager) {
        // Passes an empty progress message, while addComment passes the caller's text instead.
        getData.postDataProgress(mcontext,type,"", params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        // Only the "data" field is parsed into the entity. Bad JSON or a missing
                        // field is caught and logged, and reported through the failure callback.
                        ArticleDetailsEntity entity = JSON.parseObject(new JSONObject(result).getString("data"),ArticleDetailsEntity.class);
                        homeArticleDetails.getAuthorInfoSuccess(entity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Calls the listener's own failed, so a parse error reaches the view the same
                    // way a request failure does.
                    failed(e.getMessage());
                }

            }

            @Override
            public void failed(String msg) {
                if(homeArticleDetails!=null){
                    homeArticleDetails.getAuthorInfoFaild(msg);
                }
            }
        }, mcontext,fgManager);
    }

    public void addComment(Context mcontext, String type, String ProgressMsg, Map params, FragmentManager fgManager){
        getData.postDataProgress(mcontext, type, ProgressMsg, params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        // For a reply such as {"data":{"comment_id":"42"}} this yields "42". A
                        // missing data object or comment_id throws, and the error ends in failed.
                        String str = new JSONObject(result).getJSONObject("data").getString("comment_id");
                        homeArticleDetails.addCommentSuccess(str);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    failed(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                // Comment failures share the article-details failure callback, since the view has
                // no separate comment-error method.
                if(homeArticleDetails!=null){
                    homeArticleDetails.getAuthorInfoFaild(msg);
                }
            }
        },mcontext,fgManager);
    }
}
