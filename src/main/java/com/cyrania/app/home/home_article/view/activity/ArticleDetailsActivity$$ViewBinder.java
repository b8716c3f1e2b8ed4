/*
 * Copies view references from the inflated article details layout into the activity's annotated
 * fields, and clears them again. bind looks up each id with findRequiredView, then castView
 * converts the result to the field's declared type. Both calls receive a quoted field description,
 * so a missing id or a wrong type fails with an error that names the field. unbind sets the same
 * seventeen fields back to null, so the views are no longer reachable through them.
 */
package com.cyrania.app.home.home_article.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;

/**
 * Generic over subclasses of the activity, so one binder serves them all. Fields are assigned
 * directly on the target, so they must be visible to this class in the same package and cannot be
 * private.
 */
public class ArticleDetailsActivity$$ViewBinder<T extends com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each view's value only matters between its
        // find and its cast.
        View view;
        // Required lookups fail at once when the layout lacks the id, rather than leaving the
        // field null for later code to trip on.
        view = (View) finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.author_head_img, "field 'authorHeadImg'");
        target.authorHeadImg = (CircleImageView) finder.castView(view, R.id.author_head_img, "field 'authorHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.author_name_txt, "field 'authorNameTxt'");
        target.authorNameTxt = (TextView) finder.castView(view, R.id.author_name_txt, "field 'authorNameTxt'");
        view = (View) finder.findRequiredView(source, R.id.author_introduction_txt, "field 'authorIntroductionTxt'");
        target.authorIntroductionTxt = (TextView) finder.castView(view, R.id.author_introduction_txt, "field 'authorIntroductionTxt'");
        view = (View) finder.findRequiredView(source, R.id.article_teacher_relative, "field 'articleTeacherRelative'");
        target.articleTeacherRelative = (RelativeLayout) finder.castView(view, R.id.article_teacher_relative, "field 'articleTeacherRelative'");
        view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = (LinearLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = (View) finder.findRequiredView(source, R.id.no_have_internet, "field 'noHaveInternet'");
        target.noHaveInternet = (LinearLayout) finder.castView(view, R.id.no_have_internet, "field 'noHaveInternet'");
        view = (View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
        target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
        // The cast must match the real element in the layout; here toolbar is read as a
        // LinearLayout, not a platform Toolbar.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
        target.articleTitle = (TextView) finder.castView(view, R.id.article_title, "field 'articleTitle'");
        view = (View) finder.findRequiredView(source, R.id.article_time, "field 'articleTime'");
        target.articleTime = (TextView) finder.castView(view, R.id.article_time, "field 'articleTime'");
        view = (View) finder.findRequiredView(source, R.id.read_count_txt, "field 'readCountTxt'");
        target.readCountTxt = (TextView) finder.castView(view, R.id.read_count_txt, "field 'readCountTxt'");
        view = (View) finder.findRequiredView(source, R.id.article_img, "field 'articleImg'");
        target.articleImg = (ImageView) finder.castView(view, R.id.article_img, "field 'articleImg'");
        view = (View) finder.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
        target.playBtn = (ImageView) finder.castView(view, R.id.play_btn, "field 'playBtn'");
        // Custom recycler type; the layout must declare this class for the cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.article_recycler, "field 'articleRecycler'");
        target.articleRecycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.article_recycler, "field 'articleRecycler'");
        view = (View) finder.findRequiredView(source, R.id.author_linear, "field 'authorLinear'");
        target.authorLinear = (LinearLayout) finder.castView(view, R.id.author_linear, "field 'authorLinear'");
        view = (View) finder.findRequiredView(source, R.id.btn_toolbar_share, "field 'btnToolbarShare'");
        target.btnToolbarShare = (ImageView) finder.castView(view, R.id.btn_toolbar_share, "field 'btnToolbarShare'");
    }

    @Override
    public void unbind(T target) {
        // Clears fields in the same set that bind filled; after this, any click or callback that
        // reads these fields on the target sees null.
        target.webView = null;
        target.authorHeadImg = null;
        target.authorNameTxt = null;
        target.authorIntroductionTxt = null;
        target.articleTeacherRelative = null;
        target.mainLayout = null;
        target.noHaveInternet = null;
        target.titleTxt = null;
        target.toolbar = null;
        target.articleTitle = null;
        target.articleTime = null;
        target.readCountTxt = null;
        target.articleImg = null;
        target.playBtn = null;
        target.articleRecycler = null;
        target.authorLinear = null;
        target.btnToolbarShare = null;
    }
}
