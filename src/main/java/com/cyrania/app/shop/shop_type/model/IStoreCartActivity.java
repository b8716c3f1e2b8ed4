package com.cyrania.app.shop.shop_type.model;

import com.cyrania.app.shop.shop_type.entity.SettlementEntity;

import java.util.Map;

public interface IStoreCartActivity {
    /**
     * Cart contents arrive as an untyped map keyed by name.
     */
    void getDataSuccess(Map<String,Object> map);

    void getDataFaild(String msg);

    /**
     * Gives which request succeeded (0 added the favourite, 1 removed it) and the item position,
     * so only that row needs updating.
     */
    void collectionSuccess(int type, int position);

    void collectionFaild(String msg);

    void deleteSuccess();

    void deleteFaild(String msg);

    void updateProductSuccess();

    void updateProductFaild(String msg);

    void updateStyleSuccess();

    void updateStyleFaild(String msg);

    void beginSettlementSuccess(SettlementEntity entity);

    void beginSettlementFaild(String msg);
}
