package com.cyrania.app.home.home_v1.model;

import java.util.List;

/**
 * 主页回调接口
 */
public interface IHome<T> {
    /**
     * Receives the loaded home list when the request succeeds.
     */
    void success(List<T> list);

    void failed(String string);

    /**
     * Receives master_card_isopen from the loaded home configuration.
     */
    void getConfigSuccess(String masterCardIsOpen);

}
