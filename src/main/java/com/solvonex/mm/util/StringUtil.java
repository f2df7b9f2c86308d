/*
 * Static string helpers: blank and mobile-number checks, URL encoding, turning an object's public
 * fields into a form string, reading and writing a private SharedPreferences file, and mapping a
 * sex code to its label.
 */
package com.solvonex.mm.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; anything else, spaces
     * included, fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isBlank(CharSequence str) {
        // Text made only of whitespace counts as blank.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * URL-encoded UTF-8; null gives "".
     */
    public static String encodeUrl(String value) {
        if (value == null) {
            return "";
        }
        try {
            // UTF-8 is always supported, so the catch is not expected to run; a space becomes "+".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request as a form: name=value for every public field that is set, inherited ones
     * included, values URL-encoded.
     */
    public static String getString(Object request) {
        StringBuilder builder = new StringBuilder();
        // getFields gives public fields only, inherited ones included, in no guaranteed order.
        for (Field field : request.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(request);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value != null) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Example: a = "x y", b = null and c = 3 give "a=x+y&c=3"; the & goes only between
                // pairs.
                builder.append(field.getName()).append('=').append(encodeUrl(String.valueOf(value)));
            }
        }
        return builder.toString();
    }

    /**
     * Everything saved in the preferences file.
     */
    public static Map<String, ?> getMsg(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
    }

    public static Object getMsg(Context context, String name, String key) {
        // null when the key is absent from the file.
        return getMsg(context, name).get(key);
    }

    /**
     * Adds the values to the preferences file; the keys not in map keep their values.
     */
    public static void saveMsg(Context context, String name, Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously, before returning.
        editor.commit();
    }

    /**
     * "1" is 男, any other code 女.
     */
    public static String getSex(String code) {
        // A null code maps to 女 as well.
        return "1".equals(code) ? "男" : "女";
    }
}
