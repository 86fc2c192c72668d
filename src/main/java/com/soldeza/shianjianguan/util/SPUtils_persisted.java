/*
 * Stores and reads typed values in the separate "persisted_data" file by reusing SPUtils' type
 * dispatch; SPUtils.clear does not touch this file, so its values survive logout.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 退出登录后仍保留的数据(账号、记住的密码)
 */
public class SPUtils_persisted {

    public static final String FILE_NAME = "persisted_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        SPUtils.put(editor, key, object);
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }
}
