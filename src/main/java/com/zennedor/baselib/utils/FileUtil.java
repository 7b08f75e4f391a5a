/*
 * Holds two static helpers: one reads a whole stream into a string, and the other turns on WebView
 * remote debugging through reflection.
 */
package com.zennedor.baselib.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class FileUtil {


    /**
     * 读流
     * @param inputStream
     * @return
     */
    public static String readFile(InputStream inputStream) {
        // Each line gets a trailing newline, so input "a\nb" comes back as "a\nb\n", and an empty
        // stream gives an empty string.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // No charset is given, so bytes are decoded with the platform default.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A read error returns null rather than the partial text.
            return null;
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the wrapped input stream.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * 网页调试
     */
    public static void webJSError() {
        try {
            // The static method is looked up by name and invoked with a null receiver; any failure
            // along the way shows a short toast instead of throwing.
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, true);
            }
        } catch (Exception e) {
            ToastUtils.INSTANCE.showShort("网页内容出错");
        }
    }

}
