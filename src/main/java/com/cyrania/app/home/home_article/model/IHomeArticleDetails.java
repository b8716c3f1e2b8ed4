package com.cyrania.app.home.home_article.model;

import com.cyrania.app.home.home_article.entity.ArticleDetailsEntity;

/**
 * 文章详情页面的view
 */

public interface IHomeArticleDetails {
    //获取文章内容成功
    void getAuthorInfoSuccess (ArticleDetailsEntity entity);
    //获取文章内容失败
    void getAuthorInfoFaild (String msg);
    //添加评论成功
    void addCommentSuccess(String commentId);
}
