/*
 * Reads and writes the "session_data" preferences file. put chooses the stored type from the
 * value, and get chooses the read type from the default. The package-private editor and
 * SharedPreferences overloads do this type dispatch and are shared with SPUtils_persisted. clear
 * empties the whole file.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录会话数据，退出登录时清空
 */
public class SPUtils {

    public static final String FILE_NAME = "session_data";

    public static void put(Context context, String key, Object object) {
        // Each put opens its own editor and calls apply, so a loop of puts makes one commit per
        // key; apply updates memory at once and writes to disk later.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        put(editor, key, object);
        editor.apply();
    }

    static void put(SharedPreferences.Editor editor, String key, Object object) {
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Other types, such as Double, are stored as toString text; putString with null
            // removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
    }

    /**
     * 读取时按默认值的类型取值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    /**
     * The default must match the stored type: reading a key stored as a string with an Integer
     * default throws ClassCastException.
     */
    static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // String and null defaults both read the value as a string.
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        // Only the session file is cleared; SPUtils_persisted keeps its own file.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
