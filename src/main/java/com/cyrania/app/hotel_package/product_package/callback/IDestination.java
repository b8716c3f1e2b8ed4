/*
 * Callback through which the destination presenter returns the parsed region list or an error
 * message.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.DestinationEntity;

import java.util.List;

public interface IDestination {
    void getListSuccess(List<DestinationEntity> list);

    void getListFaild(String errorMsg);
}
