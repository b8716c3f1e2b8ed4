/*
 * Chooses app-private directories and writes bitmaps there as JPEG. getPath gives the downloads
 * directory and creates it when needed. saveFile and getFile both write through writeBitmap, which
 * reports success as a boolean.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.cyrania.app.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用文件目录：下载的安装包、裁剪后的头像等
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 应用的下载目录（外部存储不可用时为内部文件目录）
     */
    public static String getPath() {
        Context context = BaseApplication.getBaseApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把图片按 JPEG 存到应用目录下的 fileName，返回文件路径；失败时返回空字符串
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        // Failure is signalled by an empty string rather than null, so callers test the result
        // with isEmpty.
        return writeBitmap(bitmap, file) ? file.getAbsolutePath() : "";
    }

    /**
     * 取 path 处已保存的图片；path 为空或文件不存在时，把图片写到下载目录下的 fileName.jpg；
     * 写入失败时删掉残缺的文件，上传它便报错
     */
    public static File getFile(Bitmap bitmap, String fileName, String path) {
        if (!TextUtils.isEmpty(path)) {
            File saved = new File(path);
            if (saved.exists()) {
                return saved;
            }
        }
        File file = new File(getPath(), fileName + ".jpg");
        if (!writeBitmap(bitmap, file)) {
            file.delete();
        }
        return file;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps full JPEG quality. Only an IOException makes the write count as
            // failed; the boolean that compress returns is not looked at.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    // Closing in finally releases the file handle on both the success and the
                    // failure path.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
