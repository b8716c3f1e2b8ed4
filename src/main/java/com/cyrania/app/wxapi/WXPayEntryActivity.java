/*
 * Reuses WXEntryActivity's intent handling but replaces onResp with payment handling. A successful
 * payment posts on the bus, and a failed one shows a toast.
 */
package com.cyrania.app.wxapi;

import com.cyrania.app.R;
import com.cyrania.app.f.FinalString;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调页（微信按包名打开 .wxapi.WXPayEntryActivity）。支付成功时发总线的
 * "tagUpdateOrderDetailsInfo"，由支付页向服务器确认订单（verifyPay）；其他结果提示微信支付失败。
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type get no toast and only close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBus.get().post(FinalString.UPDATEORDERDETAILSINFO, "");
            } else {
                ToastUtil.showToast(getString(R.string.wx_pay_error));
            }
        }
        finish();
    }
}
