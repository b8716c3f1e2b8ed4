package com.cyrania.app.entity;

/**
 * 礼品店列表项. A wine shop is listed with the same fields as a hotel.
 */
public class WineShopListEntity extends HotelListEntity {
}
