package com.cyrania.app.main.callback;

/**
 * Description：购物车界面View 数据回调接口
 */
public interface IShopTab {
  /**
   * Callbacks for the cart count request, one for success and one for failure.
   */
  void getCarNumberSuccess(String number);  //总购物车数量
    void getCarNumberError(String error);//获取购物车数量失败
}
