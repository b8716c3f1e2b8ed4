/*
 * Loads the invoice list from a form request, parses the reply's top-level data array into
 * InvoiceEntity items and hands them to the view with the first item pre-checked. Parse errors and
 * transport failures both call failed with the raw reply text.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IInvoice;
import com.cyrania.app.hotel_package.product_package.entity.InvoiceEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicePresenter extends BasePresenter {
    private IInvoice invoice;

    public InvoicePresenter(IInvoice invoice) {
        this.invoice = invoice;
    }

    public void getData(Context context, String domain, String url, Map headMap, FragmentManager fragmentManager) {
        getData.postDataProgress(context, domain, url, headMap, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Unlike the presenters that read an object, this one reads data as a
                    // top-level array.
                    List<InvoiceEntity> list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), InvoiceEntity.class);
                    // The size check keeps get(0) from throwing on an empty array; an empty list
                    // still reaches getListSuccess.
                    if (list != null && list.size() > 0) {
                        // Only the first item is set here; the others keep whatever checked value
                        // parsing gave them.
                        list.get(0).setChecked(true);
                    }
                    invoice.getListSuccess(list);
                } catch (JSONException e) {
                    // Parse errors are logged and reported to the view through the failed callback.
                    e.printStackTrace();
                    if (invoice != null) {
                        invoice.failed(result);
                    }
                }
            }

            @Override
            public void failed(String result) {
                if (invoice != null) {
                    invoice.failed(result);
                }
            }
        }, context, fragmentManager);
    }
}
