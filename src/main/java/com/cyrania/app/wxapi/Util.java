/*
 * Converts a Bitmap into PNG bytes for WeChat sharing, and recycles the source bitmap afterwards
 * when asked.
 */
package com.cyrania.app.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享用的工具
 */
public class Util {

    private Util() {
    }

    /**
     * 图片转为 PNG 字节，needRecycle 为 true 时转换后回收原图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression must come before recycle, because a recycled bitmap can no longer be
        // encoded. When needRecycle is true, the caller must not use bmp afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
