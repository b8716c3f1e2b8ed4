/*
 * Receives the callbacks WeChat sends back to the app. onCreate and onNewIntent both hand the
 * incoming intent to the SDK's IWXAPI, which in turn calls onReq or onResp on this activity. A
 * successful auth response posts its code on the app bus, and every path ends by closing the
 * screen.
 */
package com.cyrania.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrania.app.util.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页（微信按包名打开 .wxapi.WXEntryActivity）。授权登录成功时把 code 发到总线的
 * "wx_login_bus"，由登录页换取用户信息；分享等其他回调只关闭本页。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running activity is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // If the SDK doesn't recognise the intent, no callback will close the page, so it is
        // closed here.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response carries a code. Cancelled or denied logins, and every
        // other response type, just close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            if (code != null) {
                RxBus.get().post("wx_login_bus", code);
            }
        }
        finish();
    }
}
