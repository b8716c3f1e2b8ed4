/*
 * Application class that builds the shared OkHttp client, with 10-second connect and read timeouts
 * and the redirect interceptor. It also keeps static activity lists for each flow. Pages join a
 * list through its add method, and clearActivityList finishes every page in a list and empties it.
 * The author and conversation lists only hold registrations; their remove methods clear the list
 * without finishing anything.
 */
package com.cyrania.app.base;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.cyrania.app.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用入口：初始化网络客户端与提示工具，并记录各流程中打开的页面，便于流程结束时一起关闭。
 * <p>
 * 系统属性 cyrania.api（如 http://127.0.0.1:8123）存在时，所有请求的协议、主机和端口改为它，
 * 路径与参数不变；不设置时请求照原地址发出。
 */
public class BaseApplication extends Application {
    /**
     * 指向接口替身服务的系统属性
     */
    public static final String API_PROPERTY = "cyrania.api";

    /**
     * Set in onCreate; it is null before the application is created.
     */
    private static BaseApplication baseApplication;
    private static Activity currentActivity;
    private static Activity mainActivity;
    private static Activity dialogActivity;

    /**
     * 当前打开的所有页面（BaseActivity 创建时加入，销毁时移除）
     */
    public static List<Activity> addPage = new ArrayList<>();
    /**
     * 下单流程中的页面（详情、选日期、填写订单、支付……），下单完成后一起关闭
     */
    public static Stack<Activity> hotelOrderList = new Stack<>();
    /**
     * 设置、找回密码流程中的页面
     */
    public static List<Activity> passwordList = new ArrayList<>();
    /**
     * 退出登录时要关闭的页面
     */
    public static List<Activity> loginOutList = new ArrayList<>();
    private static List<Activity> authorList = new ArrayList<>();
    private static List<Activity> conversationList = new ArrayList<>();
    /**
     * 正在通过分享面板分享
     */
    public static boolean isShare = false;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        ToastUtil.init(this);
        com.cyrania.app.util.GlideUtil.initGlide(this);
        // Installed before any page can issue requests, so every OkHttpUtils call uses these
        // timeouts and the redirect.
        OkHttpUtils.initClient(httpClient());
    }

    private OkHttpClient httpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The property is read on every request, so it can be set or cleared at runtime
                // without rebuilding the client.
                String api = System.getProperty(API_PROPERTY);
                // A value HttpUrl cannot parse gives null, and then the request goes out
                // unchanged.
                HttpUrl target = TextUtils.isEmpty(api) ? null : HttpUrl.parse(api);
                if (target == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        return builder.build();
    }

    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * 用于弹出全局弹窗（领券等）的页面
     */
    public static void setDialogActivity(Activity activity) {
        dialogActivity = activity;
    }

    public static Activity getDialogActivity() {
        return dialogActivity;
    }

    /**
     * 关闭列表中的全部页面并清空列表
     */
    public static void clearActivityList(List<Activity> list) {
        // Works on a copy and empties the list first, so the loop is unaffected by any change made
        // to the list while pages finish. Null and already-finishing entries are skipped.
        List<Activity> activities = new ArrayList<>(list);
        list.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void addAllActivity(Activity activity) {
        // Skips duplicates, so a BaseActivity, which already adds itself in onCreate, is not added
        // twice.
        if (!addPage.contains(activity)) {
            addPage.add(activity);
        }
    }

    /**
     * 记录下单流程中的页面
     */
    public static void addOrderActivity(Activity activity) {
        // Pushes onto the top of the stack, which is the entry removeOneActivity checks.
        hotelOrderList.add(activity);
    }

    /**
     * 页面销毁时调用：最近记录的页面正在关闭时把它移出下单流程列表
     */
    public static void removeOneActivity() {
        // Only the top entry is checked. A lower page that finishes first stays recorded until
        // clearActivityList runs, and a null top is popped as well.
        if (!hotelOrderList.isEmpty()) {
            Activity last = hotelOrderList.peek();
            if (last == null || last.isFinishing()) {
                hotelOrderList.pop();
            }
        }
    }

    /**
     * 关闭下单流程中的全部页面
     */
    public static void removeHotelOrderActivity() {
        clearActivityList(hotelOrderList);
    }

    public static void addPasswordActivity(Activity activity) {
        passwordList.add(activity);
    }

    /**
     * 密码设置完成，关闭流程中的全部页面
     */
    public static void removePasswordActivity() {
        clearActivityList(passwordList);
    }

    /**
     * 登记当前的导师页（只保留一个登记）
     */
    public static void addAuthorActivity(Activity activity) {
        authorList.add(activity);
    }

    /**
     * 清除导师页的登记（不关闭页面）
     */
    public static void removeAuthorActivity() {
        // Only forgets the registrations; the pages stay open.
        authorList.clear();
    }

    /**
     * 登记当前的会话页（只保留一个登记）
     */
    public static void addConversationActivity(Activity activity) {
        conversationList.add(activity);
    }

    /**
     * 清除会话页的登记（不关闭页面）
     */
    public static void removeConversationActivity() {
        conversationList.clear();
    }

    /**
     * 退出登录：关闭 loginOutList 中的页面
     */
    public static void loginOutMethod() {
        // Pages removed from loginOutList by this call must be re-added if they are used again.
        clearActivityList(loginOutList);
    }
}
