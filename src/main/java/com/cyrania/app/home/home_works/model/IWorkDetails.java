/*
 * Callbacks for WorkDetailsPresenter: the loaded work, the new comment's id, or the failure text
 * of either request.
 */
package com.cyrania.app.home.home_works.model;

import com.cyrania.app.home.home_works.entity.WorkEntity;

public interface IWorkDetails {

    void getWorkInfoSuccess(WorkEntity entity);

    void getAuthorInfoFaild(String result);

    void addCommentSuccess(String comment_id);
}
