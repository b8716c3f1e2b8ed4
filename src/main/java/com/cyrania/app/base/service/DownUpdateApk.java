/*
 * Downloads the package from the URL in the start intent and saves it under FileUtil.getPath().
 * The requestCall field marks a download in progress. A repeated start while it is set is ignored;
 * success and failure both clear it, and onDestroy clears it before cancelling. On success the
 * saved file's absolute path is posted on RxBus. On failure a toast is shown and the service
 * stops.
 */
package com.cyrania.app.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyrania.app.R;
import com.cyrania.app.util.FileUtil;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.Call;

/**
 * 下载新版本安装包（启动时 Intent 带 EXTRA_URL）到 FileUtil.getPath() 下的 Tsingpu.apk。
 * 下载完成后在总线上发出 "unregister"，由主界面停止本服务并打开安装界面。
 */
public class DownUpdateApk extends Service {
    /**
     * 安装包地址
     */
    public static final String EXTRA_URL = "version_url";
    private static final String APK_NAME = "Tsingpu.apk";

    private RequestCall requestCall;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            // stopSelf(startId) stops the service only if no later start request has arrived
            // since.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Guards against a second download when the service is started again mid-download; the new
        // intent's URL is then ignored.
        if (requestCall == null) {
            ToastUtil.showToastInWindow(getString(R.string.download_start));
            requestCall = OkHttpUtils.get().url(url).build();
            requestCall.execute(new FileCallBack(FileUtil.getPath(), APK_NAME) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // onDestroy nulls the field before it cancels, so the error raised by the
                    // cancel finds null here and skips the failure toast and stopSelf.
                    if (requestCall == null) {
                        // 服务已停止，下载是被取消的
                        return;
                    }
                    requestCall = null;
                    ToastUtil.showToastInWindow(getString(R.string.download_failed));
                    stopSelf();
                }

                @Override
                public void onResponse(File response, int id) {
                    requestCall = null;
                    // The service does not stop itself here; it keeps running until the receiver
                    // of this event stops it.
                    RxBus.get().post("unregister", response.getAbsolutePath());
                }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The field is copied and cleared before cancel so that onError can tell a cancellation
        // from a real failure.
        RequestCall call = requestCall;
        requestCall = null;
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
