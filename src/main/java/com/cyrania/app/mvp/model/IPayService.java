/*
 * Callbacks for pay results, ownership, and setting or checking a pay password.
 */
package com.cyrania.app.mvp.model;

public interface IPayService {
    void paySuccess(String msg,int position);
    void payFaild(String msg);
    void isOwner(boolean flag);
    void setPayPasswordSuccess();
    void setPayPasswordFailed(String msg);
    void checkPayPasswordSuccess();
}
