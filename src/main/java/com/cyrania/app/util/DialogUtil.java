/*
 * Builds and shows alert dialogs: confirm/cancel with a listener, a permission prompt, expired
 * login, a new version, and no network. Every dialog goes through show(), which keeps the newest
 * one in a static field. dialogIsShowing and dissmissDialog act on that field, and the dismiss
 * listener clears it. CheckInternetDialog tests connectivity and either shows the network dialog
 * or a toast, depending on the context.
 */
package com.cyrania.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyrania.app.R;
import com.cyrania.app.base.service.DownUpdateApk;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.main.login.view.MobileLoginActivity;

/**
 * 通用对话框。同一时间只记录一个正在显示的对话框，供 dialogIsShowing、dissmissDialog 使用。
 */
public class DialogUtil {
    /**
     * The dialog last shown through show(); it is cleared on dismissal or by dissmissDialog. Until
     * then the static field keeps the dialog, and with it its Context, referenced.
     */
    private static AlertDialog dialog;

    private DialogUtil() {
    }

    /**
     * 确认、取消两个按钮的对话框，title 为空时不显示标题
     */
    public static void whetherDialog(Context context, String title, String message, String confirm, String cancel, final WhetherListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener may be null; the button then only closes the dialog.
                        if (listener != null) {
                            listener.determine();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                });
        show(builder);
    }

    /**
     * 引导用户去授予权限的对话框，只能通过按钮关闭
     */
    public static void toSetPermission(Context context, String title, String message, String confirm, String cancel, WhetherListener listener) {
        whetherDialog(context, title, message, confirm, cancel, listener);
        // Relies on whetherDialog having just stored its dialog in the static field through
        // show(). Setting cancelable after show still blocks the back key and outside touches.
        dialog.setCancelable(false);
    }

    /**
     * 登录已失效：清除本地登录状态，确认后打开登录页
     */
    public static void tokenOutTime(final Activity activity) {
        // Showing a dialog on a finishing activity can fail with a bad window token. In that case
        // the method returns, and the stored login is left untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Login state is cleared before the dialog appears, so it is gone even if the user taps
        // cancel. The clear_login_entity event is posted with an empty payload to the listeners of
        // that tag.
        SharedUtil.setString("isLogin", "0");
        SharedUtil.setString("userEntity", "");
        RxBus.get().post("clear_login_entity", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_prompt))
                .setMessage(activity.getString(R.string.token_out_time))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.re_login), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.startActivity(new Intent(activity, MobileLoginActivity.class));
                    }
                })
                .setNegativeButton(activity.getString(R.string.dialog_cancel), null);
        show(builder);
    }

    /**
     * 发现新版本：确认后用 serviceIntent 启动 DownUpdateApk 下载 url 指向的安装包
     */
    public static void showNoticeDialog(final String url, final Intent serviceIntent, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.new_version_found))
                .setMessage(activity.getString(R.string.new_version_message))
                .setPositiveButton(activity.getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Only the URL extra is added here; the caller's intent decides which
                        // service starts. The extra is put again on each tap.
                        serviceIntent.putExtra(DownUpdateApk.EXTRA_URL, url);
                        activity.startService(serviceIntent);
                    }
                })
                .setNegativeButton(activity.getString(R.string.dialog_cancel), null);
        show(builder);
    }

    /**
     * 网络不可用：确认后打开系统网络设置
     */
    public static void showInternetErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_prompt))
                .setMessage(context.getString(R.string.internet_not_available))
                .setPositiveButton(context.getString(R.string.set_network), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        // NEW_TASK lets startActivity work even when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.dialog_cancel), null);
        show(builder);
    }

    /**
     * 没有网络时弹出网络不可用的对话框
     *
     * @return true 表示没有网络（已提示），false 表示网络可用
     */
    public static boolean CheckInternetDialog(Context context) {
        if (NetUtils.isConnected()) {
            return false;
        }
        // A dialog needs an Activity window, so any other context, such as the application, gets a
        // toast instead.
        if (context instanceof Activity) {
            showInternetErrorDialog(context);
        } else {
            ToastUtil.showToastInWindow(context.getString(R.string.internet_not_available));
        }
        return true;
    }

    public static boolean dialogIsShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dissmissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is dropped even when the dialog was already hidden.
            dialog = null;
        }
    }

    private static void show(AlertDialog.Builder builder) {
        // The stored reference moves to the newest dialog. An earlier dialog still on screen stays
        // open, but dissmissDialog no longer reaches it.
        final AlertDialog created = builder.create();
        created.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Compares with the captured dialog, so dismissing an older dialog does not clear
                // the reference to a newer one shown after it.
                if (dialog == created) {
                    dialog = null;
                }
            }
        });
        dialog = created;
        dialog.show();
    }
}
