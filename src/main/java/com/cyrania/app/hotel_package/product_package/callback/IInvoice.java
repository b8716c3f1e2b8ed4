/*
 * Callback for an invoice list request: the parsed list, with its first item already checked, or
 * the failure text.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.InvoiceEntity;

import java.util.List;

public interface IInvoice {

    void getListSuccess(List<InvoiceEntity> list);

    void failed(String message);
}
