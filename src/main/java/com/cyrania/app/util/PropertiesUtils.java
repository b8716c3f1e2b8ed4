/*
 * Keeps one in-memory Properties for each name. It is loaded once from a file in the
 * cache_properties folder under the app's files directory, and the whole file is written again on
 * every change. getInstance returns the same object for a name for the life of the process, so all
 * readers and writers share its state. The instance methods are synchronized on that object.
 */
package com.cyrania.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 列表数据的本地缓存：每个名字对应应用私有目录下的一个 properties 文件，离线时读取上次的数据
 */
public class PropertiesUtils {
    /**
     * Keyed by the name alone and guarded by the static synchronized getInstance.
     */
    private static final Map<String, PropertiesUtils> instances = new HashMap<>();
    private final File file;
    private final Properties properties = new Properties();

    private PropertiesUtils(File file) {
        this.file = file;
        if (file.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                // A read failure is only printed, and the cache then keeps whatever was loaded
                // before the failure.
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(in);
            }
        }
    }

    public static synchronized PropertiesUtils getInstance(Context context, String name) {
        PropertiesUtils instance = instances.get(name);
        if (instance == null) {
            File dir = new File(context.getApplicationContext().getFilesDir(), "cache_properties");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            instance = new PropertiesUtils(new File(dir, name + ".properties"));
            instances.put(name, instance);
        }
        return instance;
    }

    /**
     * 没有缓存时返回 null
     */
    public synchronized String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * 写入并立即保存到文件
     */
    public synchronized void setProperty(String key, String value) {
        // A null value removes the key, because Properties does not accept null values.
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        OutputStream out = null;
        try {
            // The file is truncated and rewritten in full each time; a failed write is only
            // printed, and the change stays in memory.
            out = new FileOutputStream(file);
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
