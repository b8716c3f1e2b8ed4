/*
 * Binds the views of the resident add/edit screen to the matching fields of InsiderInfoActivity
 * through ButterKnife's ViewBinder contract. bind looks up each of twenty layout ids in the given
 * source and stores the cast view in the target field. unbind clears the same twenty fields, so
 * the two methods must list the same fields to stay in step.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The bound T accepts InsiderInfoActivity or a subclass, and the binder sits in the same package
 * so it can write that class's package-visible fields directly.
 */
public class InsiderInfoActivity$$ViewBinder<T extends InsiderInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses findRequiredView, which fails with an error naming the quoted field
        // when the id is absent from the inflated layout. castView then casts the found View to
        // the field's declared type, here AppBarLayout.
        target.appBar = finder.castView((View)finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.barTitle = finder.castView((View)finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
        target.addressName = finder.castView((View)finder.findRequiredView(source, R.id.address_txt, "field 'addressName'"), R.id.address_txt, "field 'addressName'");
        target.mEditName = finder.castView((View)finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'"), R.id.edit_name, "field 'mEditName'");
        target.mEditIdCard = finder.castView((View)finder.findRequiredView(source, R.id.edit_id_card, "field 'mEditIdCard'"), R.id.edit_id_card, "field 'mEditIdCard'");
        target.mEditPhone = finder.castView((View)finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'"), R.id.edit_phone, "field 'mEditPhone'");
        target.addBtn = finder.castView((View)finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'"), R.id.add_btn, "field 'addBtn'");
        target.cardTypeStr = finder.castView((View)finder.findRequiredView(source, R.id.card_type_str, "field 'cardTypeStr'"), R.id.card_type_str, "field 'cardTypeStr'");
        // The field called content is bound to the address_linear id and is declared as a
        // CoordinatorLayout in the activity, so the cast only succeeds if that layout node is of
        // that type.
        target.content = finder.castView((View)finder.findRequiredView(source, R.id.address_linear, "field 'content'"), R.id.address_linear, "field 'content'");
        target.deleteBtn = finder.castView((View)finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'"), R.id.delete_btn, "field 'deleteBtn'");
        target.setOwnerBtn = finder.castView((View)finder.findRequiredView(source, R.id.set_owner_btn, "field 'setOwnerBtn'"), R.id.set_owner_btn, "field 'setOwnerBtn'");
        target.tagLayout = finder.castView((View)finder.findRequiredView(source, R.id.tag_linear, "field 'tagLayout'"), R.id.tag_linear, "field 'tagLayout'");
        target.editFirstName = finder.castView((View)finder.findRequiredView(source, R.id.edit_first_name, "field 'editFirstName'"), R.id.edit_first_name, "field 'editFirstName'");
        target.editLastName = finder.castView((View)finder.findRequiredView(source, R.id.edit_last_name, "field 'editLastName'"), R.id.edit_last_name, "field 'editLastName'");
        target.areaCodeBtn = finder.castView((View)finder.findRequiredView(source, R.id.area_code_btn, "field 'areaCodeBtn'"), R.id.area_code_btn, "field 'areaCodeBtn'");
        target.areaCodeTxt = finder.castView((View)finder.findRequiredView(source, R.id.area_code_txt, "field 'areaCodeTxt'"), R.id.area_code_txt, "field 'areaCodeTxt'");
        target.birthBtn = finder.castView((View)finder.findRequiredView(source, R.id.edit_birth, "field 'birthBtn'"), R.id.edit_birth, "field 'birthBtn'");
        target.sexBtn = finder.castView((View)finder.findRequiredView(source, R.id.edit_sex, "field 'sexBtn'"), R.id.edit_sex, "field 'sexBtn'");
        target.tagGroup = finder.castView((View)finder.findRequiredView(source, R.id.tag_group, "field 'tagGroup'"), R.id.tag_group, "field 'tagGroup'");
        target.nameBtn = finder.castView((View)finder.findRequiredView(source, R.id.name_btn, "field 'nameBtn'"), R.id.name_btn, "field 'nameBtn'");
    }

    /**
     * Nulls each field set in bind so the activity no longer holds view references after
     * unbinding; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.barTitle = null;
        target.addressName = null;
        target.mEditName = null;
        target.mEditIdCard = null;
        target.mEditPhone = null;
        target.addBtn = null;
        target.cardTypeStr = null;
        target.content = null;
        target.deleteBtn = null;
        target.setOwnerBtn = null;
        target.tagLayout = null;
        target.editFirstName = null;
        target.editLastName = null;
        target.areaCodeBtn = null;
        target.areaCodeTxt = null;
        target.birthBtn = null;
        target.sexBtn = null;
        target.tagGroup = null;
        target.nameBtn = null;
    }
}
