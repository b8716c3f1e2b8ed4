/*
 * Gates actions behind login: each method reads the stored "isLogin" value through SharedUtil,
 * returns true only when it is exactly "1", and otherwise opens MobileLoginActivity and returns
 * false.
 */
package com.cyrania.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrania.app.main.login.view.MobileLoginActivity;

public class CheckIsLogin {
    public static boolean checkIsLogin(Context context){
        String loginStatus = SharedUtil.getString("isLogin");
        if ((loginStatus!=null)&&("1").equals(loginStatus)){
            return true;
        }else {
            context.startActivity(new Intent(context, MobileLoginActivity.class));
            return false;
        }
    }
    /**
     * Same check, but the login screen is started for a result under the given request code, so
     * its return reaches the calling activity's onActivityResult with that code.
     */
    public static boolean checkIsLogin(Activity activity, int code){
        String loginStatus = SharedUtil.getString("isLogin");
        if ((loginStatus!=null)&&("1").equals(loginStatus)){
            return true;
        }else {
            activity.startActivityForResult(new Intent(activity, MobileLoginActivity.class),code);
            return false;
        }
    }
}
