/*
 * Connects InvoiceActivity's view fields and click handlers to the views of its inflated layout,
 * and later releases those fields. bind looks up each view by resource id through the Finder,
 * casts it to the field's declared type and stores it on the target. Six of those views also get
 * click listeners that forward to the activity's selectInvoiceType, selectInvoice or
 * onViewClicked. unbind nulls the same twenty-two fields, so it must come after bind, and the
 * fields must not be read after it.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;
import com.cyrania.app.view.MyGridView;

/**
 * The type parameter lets one binder serve InvoiceActivity or any subclass. It only touches fields
 * and methods declared on InvoiceActivity, so these must stay visible to this package.
 */
public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view in turn. Each listener is attached before the local is
        // reused for the next id.
        View view;
        // findRequiredView throws when source has no view with this id, and the quoted text names
        // the field in that error. castView fails the same way when the view is not of the field's
        // type, here AppBarLayout. Each later pair of lines repeats this for one field.
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        // The description names both the field and the handler, because this view feeds both. The
        // no-invoice, ordinary and VAT buttons share selectInvoiceType, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.ordinary_invoice, "field 'ordinaryInvoice' and method 'selectInvoiceType'");
        target.ordinaryInvoice = finder.castView(view, R.id.ordinary_invoice, "field 'ordinaryInvoice'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one. The flag is shared by all such listeners, so a
        // quick second tap, even on another button, does not run a handler twice in one frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectInvoiceType(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vat_invoice, "field 'vatInvoice' and method 'selectInvoiceType'");
        target.vatInvoice = finder.castView(view, R.id.vat_invoice, "field 'vatInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectInvoiceType(v);
            }
        });
        view = finder.findRequiredView(source, R.id.no_invoice, "field 'noInvoice' and method 'selectInvoiceType'");
        target.noInvoice = finder.castView(view, R.id.no_invoice, "field 'noInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectInvoiceType(v);
            }
        });
        // The personal and company header images go to selectInvoice, which also dispatches on the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.personal_invoice, "field 'personalInvoice' and method 'selectInvoice'");
        target.personalInvoice = finder.castView(view, R.id.personal_invoice, "field 'personalInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectInvoice(v);
            }
        });
        view = finder.findRequiredView(source, R.id.company_invoice, "field 'companyInvoice' and method 'selectInvoice'");
        target.companyInvoice = finder.castView(view, R.id.company_invoice, "field 'companyInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectInvoice(v);
            }
        });
        // These input fields get no listeners; the activity reads their text only in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName'");
        target.editCompanyName = finder.castView(view, R.id.edit_company_name, "field 'editCompanyName'");
        view = finder.findRequiredView(source, R.id.edit_identifier, "field 'editIdentifier'");
        target.editIdentifier = finder.castView(view, R.id.edit_identifier, "field 'editIdentifier'");
        view = finder.findRequiredView(source, R.id.edit_register_address, "field 'editRegisterAddress'");
        target.editRegisterAddress = finder.castView(view, R.id.edit_register_address, "field 'editRegisterAddress'");
        view = finder.findRequiredView(source, R.id.edit_register_phone, "field 'editRegisterPhone'");
        target.editRegisterPhone = finder.castView(view, R.id.edit_register_phone, "field 'editRegisterPhone'");
        view = finder.findRequiredView(source, R.id.edit_bank_account, "field 'editBankAccount'");
        target.editBankAccount = finder.castView(view, R.id.edit_bank_account, "field 'editBankAccount'");
        view = finder.findRequiredView(source, R.id.edit_bank_name, "field 'editBankName'");
        target.editBankName = finder.castView(view, R.id.edit_bank_name, "field 'editBankName'");
        view = finder.findRequiredView(source, R.id.edit_shipping_address, "field 'editShippingAddress'");
        target.editShippingAddress = finder.castView(view, R.id.edit_shipping_address, "field 'editShippingAddress'");
        view = finder.findRequiredView(source, R.id.edit_recipient, "field 'editRecipient'");
        target.editRecipient = finder.castView(view, R.id.edit_recipient, "field 'editRecipient'");
        view = finder.findRequiredView(source, R.id.edit_contact_number, "field 'editContactNumber'");
        target.editContactNumber = finder.castView(view, R.id.edit_contact_number, "field 'editContactNumber'");
        view = finder.findRequiredView(source, R.id.invoice_detail_linear, "field 'invoiceDetailLinear'");
        target.invoiceDetailLinear = finder.castView(view, R.id.invoice_detail_linear, "field 'invoiceDetailLinear'");
        // onViewClicked takes no argument, so the clicked view passed to doClick is not forwarded.
        view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The root coordinator layout is bound because the activity anchors its popup window to
        // it.
        view = finder.findRequiredView(source, R.id.activity_invoice, "field 'activityInvoice'");
        target.activityInvoice = finder.castView(view, R.id.activity_invoice, "field 'activityInvoice'");
        // invoiceContent must be a MyGridView in the layout, or castView fails.
        view = finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'");
        target.invoiceContent = finder.castView(view, R.id.invoice_content, "field 'invoiceContent'");
        view = finder.findRequiredView(source, R.id.invoice_linear, "field 'invoiceLinear'");
        target.invoiceLinear = finder.castView(view, R.id.invoice_linear, "field 'invoiceLinear'");
        view = finder.findRequiredView(source, R.id.invoice_content_txt, "field 'invoiceContentTxt'");
        target.invoiceContentTxt = finder.castView(view, R.id.invoice_content_txt, "field 'invoiceContentTxt'");
    }

    /**
     * Clears every field set in bind, in the same order, so the target no longer holds the views.
     * The click listeners installed on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.ordinaryInvoice = null;
        target.vatInvoice = null;
        target.noInvoice = null;
        target.personalInvoice = null;
        target.companyInvoice = null;
        target.editCompanyName = null;
        target.editIdentifier = null;
        target.editRegisterAddress = null;
        target.editRegisterPhone = null;
        target.editBankAccount = null;
        target.editBankName = null;
        target.editShippingAddress = null;
        target.editRecipient = null;
        target.editContactNumber = null;
        target.invoiceDetailLinear = null;
        target.confirmBtn = null;
        target.activityInvoice = null;
        target.invoiceContent = null;
        target.invoiceLinear = null;
        target.invoiceContentTxt = null;
    }
}
