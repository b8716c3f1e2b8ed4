/*
 * Looks up each of the twelve views that SearchCourseActivity marks with @Bind, casts it to that
 * field's type and stores it on the activity, and unbind later clears the same twelve fields. The
 * finder resolves every id against the source object it is given, so bind only works once the
 * layout holding those ids is in place.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class SearchCourseActivity$$ViewBinder<T extends SearchCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every assignment here must match an @Bind id in the activity, so adding or removing a bound
    // view means changing both bind and unbind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.choose_destination_str, "field 'chooseDestinationStr'");
    target.chooseDestinationStr = finder.castView(view, R.id.choose_destination_str, "field 'chooseDestinationStr'");
    view = finder.findRequiredView(source, R.id.choose_province_txt, "field 'chooseProvinceTxt'");
    target.chooseProvinceTxt = finder.castView(view, R.id.choose_province_txt, "field 'chooseProvinceTxt'");
    view = finder.findRequiredView(source, R.id.choose_course_txt, "field 'chooseCourseTxt'");
    target.chooseCourseTxt = finder.castView(view, R.id.choose_course_txt, "field 'chooseCourseTxt'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
    target.bottomRelative = finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
    view = finder.findRequiredView(source, R.id.province_grid_view, "field 'provinceGridView'");
    target.provinceGridView = finder.castView(view, R.id.province_grid_view, "field 'provinceGridView'");
    view = finder.findRequiredView(source, R.id.provincial_name_txt, "field 'provincialNameTxt'");
    target.provincialNameTxt = finder.castView(view, R.id.provincial_name_txt, "field 'provincialNameTxt'");
    view = finder.findRequiredView(source, R.id.course_type_grid_view, "field 'courseTypeGridView'");
    target.courseTypeGridView = finder.castView(view, R.id.course_type_grid_view, "field 'courseTypeGridView'");
    view = finder.findRequiredView(source, R.id.choose_family_txt, "field 'chooseFamilyTxt'");
    target.chooseFamilyTxt = finder.castView(view, R.id.choose_family_txt, "field 'chooseFamilyTxt'");
    view = finder.findRequiredView(source, R.id.family_name_txt, "field 'familyNameTxt'");
    target.familyNameTxt = finder.castView(view, R.id.family_name_txt, "field 'familyNameTxt'");
    view = finder.findRequiredView(source, R.id.family_type_grid_view, "field 'familyTypeGridView'");
    target.familyTypeGridView = finder.castView(view, R.id.family_type_grid_view, "field 'familyTypeGridView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.chooseDestinationStr = null;
    target.chooseProvinceTxt = null;
    target.chooseCourseTxt = null;
    target.confirmBtn = null;
    target.bottomRelative = null;
    target.provinceGridView = null;
    target.provincialNameTxt = null;
    target.courseTypeGridView = null;
    target.chooseFamilyTxt = null;
    target.familyNameTxt = null;
    target.familyTypeGridView = null;
  }
}
