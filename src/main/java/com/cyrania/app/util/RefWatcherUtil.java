package com.cyrania.app.util;

/**
 * 内存泄露检测工具
 */
public class RefWatcherUtil {
}
