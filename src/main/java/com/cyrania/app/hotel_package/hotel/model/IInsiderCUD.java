/*
 * Callbacks for add, delete and update success without data, failure with a message, and loaded
 * lists of card types and area codes.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.CardTypeEntity;

import java.util.List;

public interface IInsiderCUD {
    void AddSuccess();
    void DeleteSuccess();
    void UpdateSuccess();
    void failed(String log);

    void getCardType(List<CardTypeEntity> data);

    void getAreaCodeSuccess(List<AreaCodeEntity> data);
}
