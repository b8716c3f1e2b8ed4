/*
 * Drives the payment screens: each method POSTs params through the shared model and reports to the
 * IPayService view or, for getPayInfo and isFinishPay, posts a Message to the caller's Handler.
 * Every request passes a null FragmentManager; isFinishPay sends an empty message text, while the
 * others use the fixed loading text or the caller's msg. A body of exactly "error" never produces
 * a callback in any method, and JSON errors are mostly only printed, so failures reach the view
 * chiefly through the transport failed path.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.IPayService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter {

    /**
     * The field is named after its interface type; inside this class, IPayService refers to this
     * field, not the type.
     */
    private IPayService IPayService;

    public PayPresenter(IPayService IPayService){
        this.IPayService=IPayService;
    }

    public void getPayInfo(Context context, String api, Map params, int payMethod, Handler mHandler) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)) {
                        String status = new JSONObject(result).getString("status");
                        // A status of "1003" skips the data and sends message what 9997 to the
                        // handler with no view callback; any other status goes on to read "data".
                        if (status.equals("1003")) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 9997;
                            mHandler.sendMessage(msg);
                        } else {
                            String s = "";
                            // Cases 1 to 4 all read the "data" field as a string; any other
                            // payMethod, such as 5, leaves s empty and still calls paySuccess with
                            // "" and 5.
                            switch (payMethod) {
                                case 1:
                                    s = new JSONObject(result).getString("data").toString();
                                    break;
                                case 2:
                                    s = new JSONObject(result).getString("data");
                                    break;
                                case 3:
                                    s = new JSONObject(result).getString("data");
                                    break;
                                case 4:
                                    s = new JSONObject(result).getString("data");
                                    break;
                            }
                            IPayService.paySuccess(s, payMethod);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(String error) {
                if(IPayService!=null){
                    IPayService.payFaild(error);
                }
            }
        }, context, null);
    }

    public void toPay(Context context, String api, Map params,int payMethod) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)) {
                        // paySuccess receives the "data" field as text together with the caller's
                        // payMethod; a missing field is only printed.
                        String  s = new JSONObject(result).getString("data");
                        IPayService.paySuccess(s,payMethod);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(String error) {
                if(IPayService!=null){
                    IPayService.payFaild(error);
                }
            }
        }, context, null);
    }

    public void isFinishPay(Context context, String api, Map params, Handler mHandler) {
        // Uses an empty message text where the other requests pass a loading message.
        getData.postDataProgress(context, api, "", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)) {
                        // The raw status string goes out as msg.obj under what 9998, leaving its
                        // meaning to the handler; a null handler drops the result.
                        if(mHandler!=null) {
                            String status = new JSONObject(result).getString("status");
                            Message msg = mHandler.obtainMessage();
                            msg.what = 9998;
                            msg.obj = status;
                            mHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    // A parse error is reported the same way as a transport failure: what 9999
                    // with obj "fail".
                    if(mHandler!=null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 9999;
                        msg.obj = "fail";
                        mHandler.sendMessage(msg);
                    }
                }
            }
            @Override
            public void failed(String error) {
                if(mHandler!=null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 9999;
                    msg.obj = "fail";
                    mHandler.sendMessage(msg);
                }
            }
        }, context, null);
    }

    public void setPayPassword(Context context, String api, Map params) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                    // Only the exact "error" body is held back; any other body, whatever it
                    // contains, counts as the password being set.
                    if(!"error".equals(result)) {

                        IPayService.setPayPasswordSuccess();

                }
            }
            @Override
            public void failed(String error) {
                if(IPayService!=null){
                    IPayService.setPayPasswordFailed(error);
                }
            }
        }, context, null);
    }

    public void checkPayPassword(Context context, String api, Map params) {
        getData.postDataProgress(context, api, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                if(!"error".equals(result)) {
                    IPayService.checkPayPasswordSuccess();
                }
            }
            @Override
            public void failed(String error) {
                if(IPayService!=null){
                    // A failed check is reported through payFaild, the same callback the payment
                    // requests use, not through a password-specific method.
                    IPayService.payFaild(error);
                }
            }
        }, context, null);
    }

    public void isOwner(Context context, String api, String msg, Map<String, String> params) {
        getData.postDataProgress(context, api, msg, params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)) {
                        String data = new JSONObject(result).getString("data");
                        // Only a "data" value of exactly "1" yields true; "0", "true" or any other
                        // text yields false, and a transport failure also reports false.
                        IPayService.isOwner("1".equals(data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(String error) {
                if(IPayService!=null){
                    IPayService.isOwner(false);
                }
            }
        }, context,null);
    }

    /**
     * Overrides the base five-argument postShowToast with an empty body, so calling it on this
     * presenter sends nothing.
     */
    @Override public void postShowToast(Context context, String api, String msg, String input, FragmentManager fm) {
    }

}
