/*
 * Binds the TeacherActivity view fields to layout views and clears them again. bind looks up each
 * of 22 ids in source through the ButterKnife finder, casts each found view to its field's
 * declared widget type and stores it on the target. unbind sets the same 22 fields to null. The
 * field list must match the @Bind fields of TeacherActivity, since each line assigns one of them
 * directly.
 */
package com.cyrania.app.home.home_hundred.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;

/**
 * The bound on T lets bind and unbind write the package-private fields of TeacherActivity or of a
 * subclass of it.
 */
public class TeacherActivity$$ViewBinder<T extends com.cyrania.app.home.home_hundred.view.TeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only holds the view between the find and the cast.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    // castView checks the found view against the field type. Changing a widget class in the layout
    // therefore needs the matching cast here and the matching field type in the activity.
    target.headImg = (ImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = (ImageView) finder.castView(view, R.id.play_btn, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.head_content, "field 'headContent'");
    target.headContent = (FrameLayout) finder.castView(view, R.id.head_content, "field 'headContent'");
    view = finder.findRequiredView(source, R.id.teacher_head_image, "field 'teacherHeadImage'");
    target.teacherHeadImage = (CircleImageView) finder.castView(view, R.id.teacher_head_image, "field 'teacherHeadImage'");
    view = finder.findRequiredView(source, R.id.author_name, "field 'authorName'");
    target.authorName = (TextView) finder.castView(view, R.id.author_name, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.tag_img, "field 'tagImg'");
    target.tagImg = (ImageView) finder.castView(view, R.id.tag_img, "field 'tagImg'");
    view = finder.findRequiredView(source, R.id.tag_1, "field 'tag1'");
    target.tag1 = (TextView) finder.castView(view, R.id.tag_1, "field 'tag1'");
    view = finder.findRequiredView(source, R.id.tag_2, "field 'tag2'");
    target.tag2 = (TextView) finder.castView(view, R.id.tag_2, "field 'tag2'");
    view = finder.findRequiredView(source, R.id.tag_3, "field 'tag3'");
    target.tag3 = (TextView) finder.castView(view, R.id.tag_3, "field 'tag3'");
    view = finder.findRequiredView(source, R.id.tag_4, "field 'tag4'");
    target.tag4 = (TextView) finder.castView(view, R.id.tag_4, "field 'tag4'");
    view = finder.findRequiredView(source, R.id.collection_img, "field 'collectionImg'");
    target.collectionImg = (ImageView) finder.castView(view, R.id.collection_img, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.collection_num, "field 'collectionNum'");
    target.collectionNum = (TextView) finder.castView(view, R.id.collection_num, "field 'collectionNum'");
    view = finder.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn'");
    target.collectionBtn = (TextView) finder.castView(view, R.id.collection_btn, "field 'collectionBtn'");
    view = finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
    target.leftIcon = (ImageView) finder.castView(view, R.id.left_icon, "field 'leftIcon'");
    view = finder.findRequiredView(source, R.id.teacher_intro, "field 'teacherIntro'");
    target.teacherIntro = (TextView) finder.castView(view, R.id.teacher_intro, "field 'teacherIntro'");
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = (ImageView) finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    // This is the recycler that the activity later gives a layout manager and an adapter.
    view = finder.findRequiredView(source, R.id.teacher_recycler, "field 'teacherRecycler'");
    target.teacherRecycler = (RecyclerView) finder.castView(view, R.id.teacher_recycler, "field 'teacherRecycler'");
    // The toolbar and headContent heights together set the activity's scroll threshold.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_teacher, "field 'activityTeacher'");
    target.activityTeacher = (RelativeLayout) finder.castView(view, R.id.activity_teacher, "field 'activityTeacher'");
    // Cast to ScrollView, the type on which the activity registers its scroll listener.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.head_bg, "field 'headBg'");
    target.headBg = (ImageView) finder.castView(view, R.id.head_bg, "field 'headBg'");
  }

  /**
   * Clears each field bound above so the target no longer references the views after unbinding; a
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.playBtn = null;
    target.headContent = null;
    target.teacherHeadImage = null;
    target.authorName = null;
    target.tagImg = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.collectionImg = null;
    target.collectionNum = null;
    target.collectionBtn = null;
    target.leftIcon = null;
    target.teacherIntro = null;
    target.rightIcon = null;
    target.teacherRecycler = null;
    target.toolbar = null;
    target.activityTeacher = null;
    target.scrollView = null;
    target.back = null;
    target.headBg = null;
  }
}
