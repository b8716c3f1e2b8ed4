/*
 * Generic list callback for a first page, a next page, a total count as a string, or an error.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import java.util.List;

public interface IProductFragment<T> {

    void success(List<T> list);

    void loadSuccess(List<T> list);

    void getTotalNumber(String totalNumber);

    void error(String message);
}
