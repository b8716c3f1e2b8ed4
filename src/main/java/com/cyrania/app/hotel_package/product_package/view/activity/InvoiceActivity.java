/*
 * Lets the user choose whether and how an order is invoiced, and hands that choice back to the
 * caller as extras on the activity's own launching Intent. init reads the order type, and
 * getDataForInternet asks InvoicePresenter for the invoice content list, which returns through
 * getListSuccess or failed. Button clicks set invoiceType and invoiceTopType and switch which
 * inputs are visible. onViewClicked validates the inputs for the chosen type and writes the
 * extras. For any invoice it then shows a popup, and the result is set only in onConfirmClick.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IInvoice;
import com.cyrania.app.hotel_package.product_package.entity.InvoiceEntity;
import com.cyrania.app.hotel_package.product_package.presenter.InvoicePresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.InvoiceAdapter;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.InvoicePopupWindow;
import com.cyrania.app.view.MyGridView;

import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own presenter callback, its grid's item listener and the popup's listener,
 * so all three kinds of event come back to methods of this class.
 */
public class InvoiceActivity extends BaseActivity implements IInvoice, AdapterView.OnItemClickListener, InvoicePopupWindow.InvoiceListener {

    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.ordinary_invoice)
    TextView ordinaryInvoice;
    @Bind(R.id.vat_invoice)
    TextView vatInvoice;
    @Bind(R.id.no_invoice)
    TextView noInvoice;
    @Bind(R.id.personal_invoice)
    ImageView personalInvoice;
    @Bind(R.id.company_invoice)
    ImageView companyInvoice;
    @Bind(R.id.edit_company_name)
    EditText editCompanyName;
    @Bind(R.id.edit_identifier)
    EditText editIdentifier;
    @Bind(R.id.edit_register_address)
    EditText editRegisterAddress;
    @Bind(R.id.edit_register_phone)
    EditText editRegisterPhone;
    @Bind(R.id.edit_bank_account)
    EditText editBankAccount;
    @Bind(R.id.edit_bank_name)
    EditText editBankName;
    @Bind(R.id.edit_shipping_address)
    EditText editShippingAddress;
    @Bind(R.id.edit_recipient)
    EditText editRecipient;
    @Bind(R.id.edit_contact_number)
    EditText editContactNumber;
    @Bind(R.id.invoice_detail_linear)
    LinearLayout invoiceDetailLinear;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;
    @Bind(R.id.activity_invoice)
    CoordinatorLayout activityInvoice;
    @Bind(R.id.invoice_content)
    MyGridView invoiceContent;
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.invoice_content_txt)
    TextView invoiceContentTxt;

    InvoicePresenter presenter;

    /**
     * This is the launching Intent, kept so it can be filled with invoice extras and handed to
     * setResult as the result data.
     */
    private Intent intent;

    /**
     * invoiceType is 0 for no invoice, 1 for ordinary and 3 for VAT; there is no 2. invoiceTopType
     * is 0 for a personal header and 1 for a company header. Both start at 0, which matches the
     * no-invoice state set up in init.
     */
    private int invoiceType, invoiceTopType;
    private InvoicePopupWindow popupWindow;
    /**
     * A non-empty value enables the VAT option; an empty or null value disables it.
     */
    private String orderType;

    private InvoiceAdapter adapter;
    private List<InvoiceEntity> list;
    /**
     * Holds the chosen invoice content, defaulting to the first loaded item. While it is null, no
     * invoice_content extra is sent.
     */
    private InvoiceEntity entity;


    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_invoice);
    }

    @Override
    protected void init() {
        // The Intent must carry a Bundle under "invoice"; it is dereferenced without a check.
        intent = getIntent();
        Bundle bundle = intent.getBundleExtra("invoice");
        orderType = bundle.getString("order_type");
        noInvoice.setSelected(true);
        invoiceDetailLinear.setVisibility(View.GONE);
        // With an order type, the VAT button is drawn in the gray unselected style. Without one,
        // its layout style is kept, and selectInvoiceType refuses it.
        if (!TextUtils.isEmpty(orderType)) {
            vatInvoice.setTextColor(getResources().getColor(R.color.gray909090));
            vatInvoice.setBackgroundResource(R.drawable.gary_border_four_radius);
        }
    }

    @Override
    protected void getDataForInternet() {
        presenter = new InvoicePresenter(this);
        // params is inherited from BaseActivity. Action "a" = "invoiceContent" asks the endpoint
        // for the content list.
        params = new HashMap<>();
        params.put("a", "invoiceContent");
        presenter.getData(mContext, TUrl.HOTEL_V2, "加载中...", params, null);
    }

    @Override
    protected void setListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. The title therefore appears once the bar has moved past 80 px: an
                // offset of -100 gives alpha 1, while -50 gives alpha 0, with no fade in between.
                if (i < -80)
                    tvToolbarName.setAlpha(1f);
                else
                    tvToolbarName.setAlpha(0f);
            }
        });
    }

    @OnClick({R.id.no_invoice, R.id.ordinary_invoice, R.id.vat_invoice})
    public void selectInvoiceType(View view) {
        // Maps the three buttons to type codes 0, 1 and 3, the codes onViewClicked branches on.
        switch (view.getId()) {
            case R.id.no_invoice:
                invoiceType(0);
                break;
            case R.id.ordinary_invoice:
                invoiceType(1);
                break;
            case R.id.vat_invoice:
                // Without an order type, the VAT choice is rejected with a toast and invoiceType
                // keeps its previous value.
                if (TextUtils.isEmpty(orderType))
                    ToastUtil.showToast("该订单不提供增值税发票开具");
                else
                    invoiceType(3);
                break;
        }
    }

    /**
     * @param type 发票类型
     */
    private void invoiceType(int type) {
        invoiceType = type;
        noInvoice.setSelected(type == 0);
        noInvoice.setTextColor(type == 0 ? getResources().getColor(R.color.black303030) : getResources().getColor(R.color.gray909090));
        ordinaryInvoice.setSelected(type == 1);
        ordinaryInvoice.setTextColor(type == 1 ? getResources().getColor(R.color.black303030) : getResources().getColor(R.color.gray909090));
        invoiceDetailLinear.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // This block runs only when an order type exists, which is the only case in which type 3
        // can be chosen. Type 3 hides the content grid, its label and invoiceLinear, and shows the
        // six company and bank fields.
        if (!TextUtils.isEmpty(orderType)) {
            vatInvoice.setBackgroundResource(type == 3 ? R.drawable.black_border_radis : R.drawable.gary_border_four_radius);
            vatInvoice.setTextColor(type == 3 ? getResources().getColor(R.color.black303030) : getResources().getColor(R.color.gray909090));
            invoiceContent.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
            invoiceContentTxt.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
            invoiceLinear.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
            editCompanyName.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            editIdentifier.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            editRegisterAddress.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            editRegisterPhone.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            editBankAccount.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            editBankName.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.personal_invoice, R.id.company_invoice})
    public void selectInvoice(View view) {
        switch (view.getId()) {
            case R.id.personal_invoice:
                invoice(0);
                break;
            case R.id.company_invoice:
                invoice(1);
                break;
        }
    }

    /**
     * @param type 发票抬头
     */
    private void invoice(int type) {
        // The company header (1) shows the company name and taxpayer number fields; the personal
        // header (0) hides them.
        invoiceTopType = type;
        personalInvoice.setImageResource(type == 0 ? R.drawable.invoice_select : R.drawable.invoice_unselect);
        companyInvoice.setImageResource(type == 1 ? R.drawable.invoice_select : R.drawable.invoice_unselect);
        editCompanyName.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        editIdentifier.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // All nine inputs are trimmed first, so whitespace-only input counts as empty in the
        // checks below.
        String companyName = editCompanyName.getText().toString().trim();
        String taxpayerNum = editIdentifier.getText().toString().trim();
        String RegisterAddress = editRegisterAddress.getText().toString().trim();
        String RegisterPhone = editRegisterPhone.getText().toString().trim();
        String BankAccount = editBankAccount.getText().toString().trim();
        String BankName = editBankName.getText().toString().trim();
        String shippingAddress = editShippingAddress.getText().toString().trim();
        String recipient = editRecipient.getText().toString().trim();
        String contactNumber = editContactNumber.getText().toString().trim();
        // The same intent is reused across presses, so extras from an earlier attempt, such as
        // company data after switching to a personal header, are removed before new ones are
        // written. A press that then fails validation leaves the extras cleared.
        clearInvoiceExtras();
        if (invoiceType == 0) {
            setResult(FinalInteger.INVOICE, intent);
            finish();
        } else if (invoiceType == 1) {
            // Checks run in order, and the first empty field stops the method with its own toast.
            // For example, with a company header and an empty name, only the name toast appears,
            // whatever else is empty.
            if (invoiceTopType == 1) {
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showToast("请填写公司全称");
                    return;
                }
                if (TextUtils.isEmpty(taxpayerNum)) {
                    ToastUtil.showToast("请输入纳税人识别号");
                    return;
                }
            }
            if (TextUtils.isEmpty(shippingAddress)) {
                ToastUtil.showToast("收货地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(recipient)) {
                ToastUtil.showToast("收件人不能为空");
                return;
            }
            if (TextUtils.isEmpty(contactNumber)) {
                ToastUtil.showToast("联系电话不能为空");
                return;
            }
            // The "type" extra encodes the choice: "1" for personal ordinary, "2" for company
            // ordinary, "3" for VAT.
            if (invoiceTopType == 0) {
                intent.putExtra("type", "1");
            } else {
                intent.putExtra("company_name", companyName);
                intent.putExtra("taxpayer_num", taxpayerNum);
                intent.putExtra("type", "2");
            }
            if (entity != null)
                intent.putExtra("invoice_content", entity.getName());
            intent.putExtra("address", shippingAddress);
            intent.putExtra("addressee", recipient);
            intent.putExtra("mobile", contactNumber);
            // The popup is created once and reused on later presses. It receives this activity as
            // its listener, and no result is set until onConfirmClick.
            if (popupWindow == null)
                popupWindow = new InvoicePopupWindow(mContext, this);
            popupWindow.showAtLocation(activityInvoice, Gravity.TOP, 0, 0);
        } else if (invoiceType == 3) {
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.showToast("请填写公司全称");
                return;
            }
            if (TextUtils.isEmpty(taxpayerNum)) {
                ToastUtil.showToast("请输入纳税人识别号");
                return;
            }
            if (TextUtils.isEmpty(RegisterAddress)) {
                ToastUtil.showToast("注册地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(RegisterPhone)) {
                ToastUtil.showToast("请填写注册电话");
                return;
            }
            if (TextUtils.isEmpty(BankAccount)) {
                ToastUtil.showToast("请填写银行账号");
                return;
            }
            if (TextUtils.isEmpty(BankName)) {
                ToastUtil.showToast("请填写开户银行");
                return;
            }
            if (TextUtils.isEmpty(shippingAddress)) {
                ToastUtil.showToast("收货地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(recipient)) {
                ToastUtil.showToast("收件人不能为空");
                return;
            }
            if (TextUtils.isEmpty(contactNumber)) {
                ToastUtil.showToast("联系电话不能为空");
                return;
            }
            intent.putExtra("type", "3");
            intent.putExtra("company_name", companyName);
            intent.putExtra("taxpayer_num", taxpayerNum);
            intent.putExtra("register_address", RegisterAddress);
            intent.putExtra("register_mobile", RegisterPhone);
            intent.putExtra("bank_num", BankAccount);
            intent.putExtra("opening_bank", BankName);
            intent.putExtra("address", shippingAddress);
            intent.putExtra("addressee", recipient);
            intent.putExtra("mobile", contactNumber);
            if (popupWindow == null)
                popupWindow = new InvoicePopupWindow(mContext, this);
            popupWindow.showAtLocation(activityInvoice, Gravity.TOP, 0, 0);
        }

    }

    /**
     * Lists every key onViewClicked can write. Any new extra written there must be added here too,
     * or a stale value could be returned. The "invoice" bundle is not listed, so it travels back
     * with the result.
     */
    private void clearInvoiceExtras() {
        String[] keys = {"type", "company_name", "taxpayer_num", "invoice_content", "register_address",
                "register_mobile", "bank_num", "opening_bank", "address", "addressee", "mobile"};
        for (String key : keys)
            intent.removeExtra(key);
    }

    @Override
    public void getListSuccess(List<InvoiceEntity> list) {
        this.list = list;
        // A null or empty list hides the grid and leaves entity null.
        if (list != null && list.size() > 0) {
            // The first item becomes the default content, so invoice_content is sent even if the
            // user never taps the grid.
            entity = list.get(0);
            adapter = new InvoiceAdapter(mContext, R.layout.item_invoice_content);
            adapter.setData(list);
            // ColorDrawable(0) is fully transparent, which hides the grid's default press
            // highlight.
            invoiceContent.setSelector(new ColorDrawable(0));
            invoiceContent.setAdapter(adapter);
            invoiceContent.setOnItemClickListener(this);
        } else {
            invoiceContent.setVisibility(View.GONE);
        }

    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only items whose key is "1" can be chosen. A tap on any other item leaves entity and the
        // checked marks unchanged. "1".equals also tolerates a null key.
        if ("1".equals(list.get(i).getKey())) {
            for (int j = 0; j < list.size(); j++)
                list.get(j).setChecked(false);
            entity = list.get(i);
            list.get(i).setChecked(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns result code FinalInteger.INVOICE with the intent filled by onViewClicked, then
     * closes the screen.
     */
    @Override
    public void onConfirmClick() {
        setResult(FinalInteger.INVOICE, intent);
        finish();
    }
}
