/*
 * Interprets the result Intent a payment activity returns to onActivityResult and reports whether
 * the payment counts as done. On success it posts an empty string event to the given Bus under
 * rxMark. Only requestCode 3 is handled; any other code, or a null Intent, returns false.
 */
package com.cyrania.app.util;

import android.app.Activity;
import android.content.Intent;

import com.hwangjr.rxbus.Bus;
import com.cyrania.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    public static void toPay() {
    }

    /**
     * @param activity
     * @param data
     * @param requestCode
     * @param publicKey   支付验证
     * @return
     */
    public static boolean toUnion(Activity activity, Intent data, int requestCode, String publicKey, Bus rxBus, String rxMark) {
        boolean result = true;
        if (requestCode == 3) {
            if (data == null) {
                result = false;
            } else {
                // The Intent must carry extras with pay_result, since a missing value makes the
                // equalsIgnoreCase calls below throw NullPointerException.
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                    // When result_data is present it must be JSON with string fields sign and
                    // data; a parse error or a missing field lands in the JSONException branch and
                    // returns false.
                    if (data.hasExtra("result_data")) {
                        String result_data = data.getExtras().getString("result_data");
                        JSONObject resultJson;
                        try {
                            resultJson = new JSONObject(result_data);
                            String sign = resultJson.getString("sign");
                            String dataOrg = resultJson.getString("data");
                            boolean ret = verify(dataOrg, sign, publicKey);
                            if (ret) {
                                result = true;
                                activity.getString(R.string.pay_successful);
                                rxBus.post(rxMark, "");
                            } else {
                                // 验证不通过后的处理
                                result = false;
                                activity.getString(R.string.pay_failed);
                            }
                        } catch (JSONException e) {
                            result = false;
                        }
                    } else {
                        // Without result_data a success is accepted as is and the event is posted.
                        activity.getString(R.string.pay_successful);
                        rxBus.post(rxMark, "");
                    }
                } else if (str.equalsIgnoreCase("fail")) {
                    activity.getString(R.string.pay_failed);
                    result = false;
                } else if (str.equalsIgnoreCase("cancel")) {
                    // cancel returns true, unlike fail, while showing the pay_failed text as a
                    // toast.
                    result = true;
                    String tip = activity.getString(R.string.pay_failed);
                    ToastUtil.showToast(tip);
                } else {
                    // Any other pay_result value returns false.
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    private static boolean verify(String msg, String sign64, String publicKey) {
        // 此处的verify，商户需送签名字符串 给商户后台 再验签
        return true;
    }
}
