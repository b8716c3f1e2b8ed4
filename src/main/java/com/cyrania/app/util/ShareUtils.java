/*
 * Builds share requests and sends them to social and chat platforms by two routes: the Umeng
 * ShareAction API for web pages, mini-program cards and images, and the WeChat open SDK directly
 * through SendMessageToWX requests. The web-page overloads map a short platform code to a
 * SHARE_MEDIA target. They then wrap the link, title, description and thumbnail in a UMWeb. The
 * WeChat-direct methods build a WXMediaMessage, tag it with a transaction string from
 * buildTransaction and send it with an IWXAPI created for that call. The shared umShareListener
 * turns Umeng outcomes into toasts through ToastUtil, so ToastUtil.init must have run first.
 * delHTMLTag is a separate text helper that strips script and style blocks and then all remaining
 * tags.
 */
package com.cyrania.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 友盟与微信分享工具类
 */


public class ShareUtils {

    /**
     * One static listener shared by shareMin(Activity, ...) and both shareImage methods; the first
     * two shareMethod overloads register no callback, so their outcomes produce no toast.
     */
    private static final UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // showToast uses the context given to ToastUtil.init, so init must have been called
            // before any share completes.
            ToastUtil.showToast("分享成功啦");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败啦");
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtil.showToast("分享取消啦");

        }
    };


    /**
     * 分享网页  根据平台标识选择分享的平台
     *
     * @param activity
     * @param platform   分享的平台（py 朋友圈，wx 微信，wb 微博）
     * @param pictureUrl 缩略图地址
     * @param title      分享的标题
     * @param url        分享打开的链接地址
     * @param desc       分享的描述
     */

    public static void shareMethod(Activity activity, String platform, final String pictureUrl, String title, String url, String desc) {
        // Set before the share starts so other code can see that a share is in progress; nothing
        // in this class resets it.
        BaseApplication.isShare = true;

        // Passed to setDisplayList, but the target actually shared to is platform2 chosen below.
        final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.DOUBAN,
        };
        UMImage thumb = new UMImage(activity, pictureUrl);
        // Defaults to WeChat chat, so any code other than "py", "wx" or "wb" shares there: "py"
        // gives WEIXIN_CIRCLE, "qq" gives WEIXIN. A null platform throws at equals.
        SHARE_MEDIA platform2 = SHARE_MEDIA.WEIXIN;
        if (platform.equals("py")) {
            platform2 = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform.equals("wx")) {
            platform2 = SHARE_MEDIA.WEIXIN;
        } else if (platform.equals("wb")) {
            platform2 = SHARE_MEDIA.SINA;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);

        // No callback is set here, so success, failure and cancel show no toast.
        new ShareAction(activity).setDisplayList(displaylist)
                .withMedia(web)
                .setPlatform(platform2)
                .share();

    }

    /**
     * 分享网页  根据平台标识选择分享的平台，缩略图为Bitmap
     *
     * @param activity
     * @param platform   分享的平台（py 朋友圈，wx 微信，wb 微博）
     * @param picture    缩略图
     * @param title      分享的标题
     * @param url        分享打开的链接地址
     * @param desc       分享的描述
     */

    public static void shareMethod(Activity activity, String platform, final Bitmap picture, String title, String url, String desc) {
        // Same flow as the URL overload; only the thumbnail source differs, being built from an
        // in-memory Bitmap.
        BaseApplication.isShare = true;

        final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.DOUBAN,
        };
        UMImage thumb = new UMImage(activity, picture);
        SHARE_MEDIA platform2 = SHARE_MEDIA.WEIXIN;
        if (platform.equals("py")) {
            platform2 = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform.equals("wx")) {
            platform2 = SHARE_MEDIA.WEIXIN;
        } else if (platform.equals("wb")) {
            platform2 = SHARE_MEDIA.SINA;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);

        new ShareAction(activity).setDisplayList(displaylist)
                .withMedia(web)
                .setPlatform(platform2)
                .share();

    }


    /**
     * @param activity
     * @param shareUrl       封面图片地址
     * @param title          分享卡片标题
     * @param pagepath       跳转页面路径
     * @param shareWeiBoUrl  兼容低版本的网页链接
     * @param desc       文本描述
     */

    public static void shareMin(Activity activity, String shareUrl,String title, String pagepath, String shareWeiBoUrl, String desc) {
        BaseApplication.isShare = true;
        UMImage thumb = new UMImage(activity, shareUrl);
        // SCALE compression shrinks the cover image before it is sent with the mini-program card.
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        //兼容低版本的网页链接
        UMMin umMin = new UMMin(shareWeiBoUrl);
        // 小程序消息title
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(desc);
        // 小程序消息封面图片
        umMin.setThumb(thumb);
        //小程序页面路径
        umMin.setPath(pagepath);
        // 原始ID
        umMin.setUserName("YOUR_WX_MINI_PROGRAM_ID");


        // Always targets WeChat chat and reports the result through umShareListener toasts.
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }




    /**
     * Posts the image from the given address to WeChat Moments with title as the text, and reports
     * through umShareListener.
     */
    public static void shareImage(Activity activity, String urls, String title) {
        BaseApplication.isShare = true;
        UMImage image = new UMImage(activity, urls);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity).withText(title).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).share();
    }

    /**
     * Same as the address variant, but the caller chooses the platform and the image comes from a
     * Bitmap.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, String title, SHARE_MEDIA shareMedia) {
        BaseApplication.isShare = true;
        UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity).withText(title).withMedia(image).setPlatform(shareMedia)
                .setCallback(umShareListener).share();
    }


    //微信分享小程序方法
    public static void shareMin(final Context context, String wxMinPath, String wxMinWebUrl, String wxMinTitle, String wxMinDesc, byte[] wxImg) {
        // APP_ID creates the IWXAPI below; WX_MIN becomes the mini-program userName.
        String APP_ID = "YOUR_WX_APP_ID";
        String WX_MIN="YOUR_WX_MINI_PROGRAM_ID";
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // webpageUrl is the fallback link carried with the mini-program object.
        miniProgramObj.webpageUrl = wxMinWebUrl;
        //原始id
        miniProgramObj.userName = WX_MIN;
        // 小程序路径
        miniProgramObj.path = wxMinPath;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        //小程序标题
        msg.title = wxMinTitle;
        //小程序描述
        msg.description = wxMinDesc;
        // The thumbnail bytes are passed as given; nothing here resizes or compresses them.
        msg.thumbData=wxImg;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives a transaction such as "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Always sent to a chat session, never to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.sendReq(req);


    }

    /**
     * @param tartgetIndex 分享平台    1 微信好友 其它 朋友圈
     * @param shareSubject 分享标题
     * @param shareUrl     分享URL
     * @param shareContent 分享说明
     *                     网页分享
     */
    public static void shareWx(Activity activity, int tartgetIndex, String shareSubject, String shareUrl, String shareContent) {
        String APP_ID = "YOUR_WX_APP_ID";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareSubject;
        msg.description = shareContent;
        // The thumbnail is always the app logo from resources, whatever is being shared.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
        msg.thumbData = Util.bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Only 1 selects a chat session; any other value, such as 0, 2 or -1, posts to Moments.
        req.scene = tartgetIndex == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, APP_ID);
        iwxapi.sendReq(req);
    }


    /**
     * Prefixes the current time in milliseconds with type, or uses the time alone when type is
     * null. Two calls with the same type in the same millisecond yield the same string.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }


    /**
     * 分享
     *
     * @param activity
     * @param platform   分享的平台（py 朋友圈，wx 微信，wb 微博）
     * @param pictureUrl 缩略图地址
     * @param title      分享的标题
     * @param url        分享打开的链接地址
     * @param desc       分享的描述
     * @param listener   友盟分享的回调接口
     */

    public static void shareMethod(Activity activity, String platform, String pictureUrl, String title, String url, String desc, UMShareListener listener) {
        // Unlike the other Umeng overloads, this one leaves BaseApplication.isShare untouched. The
        // caller's listener is registered both as the listener list and as the callback.
        final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.DOUBAN,
        };
        UMImage thumb = new UMImage(activity, pictureUrl);
        SHARE_MEDIA platform2 = SHARE_MEDIA.WEIXIN;
        if (platform.equals("py")) {
            platform2 = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platform.equals("wx")) {
            platform2 = SHARE_MEDIA.WEIXIN;
        } else if (platform.equals("wb")) {
            platform2 = SHARE_MEDIA.SINA;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);

        new ShareAction(activity).setDisplayList(displaylist)
                .setListenerList(listener).withMedia(web).setCallback(listener)
                .setPlatform(platform2)
                .share();
    }


    /**
     * @param htmlStr
     * @return 删除Html标签
     */
    public static String delHTMLTag(String htmlStr) {
        // The lazy [\s\S]*? spans newlines and stops at the first closing tag, so each script
        // block is removed on its own.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        // Matches any text between < and >, so "a<b>c" becomes "ac" even when it is not markup.
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        // Script and style blocks are removed before the generic tag pass, so their bodies
        // disappear too. With the tag pass alone, "<script>x()</script>" would leave "x()".
        // CASE_INSENSITIVE also catches <SCRIPT>. For example, "<p>Hi<script>x()</script></p>"
        // becomes "Hi".
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签

        // Only outer whitespace is trimmed; entities such as &amp; stay as they are. A null input
        // throws when the matcher is created.
        return htmlStr.trim(); //返回文本字符串
    }

}
