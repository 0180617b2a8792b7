/*
 * Static helpers: one builds the reply object sent back through callbacks, one lists every locale
 * the runtime offers as a JSON array of language tags, and one gives the app's external files
 * folder.
 */
package com.evdevo.elfspeak.c;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

public class a {
    /**
     * Every reply has these three keys; the tests treat errcode 0 as success and read the result
     * text from data.
     */
    public static JSONObject a(String data, String msg, int code) {
        JSONObject mRetu = new JSONObject();
        mRetu.put("data", data);
        mRetu.put("errmsg", msg);
        mRetu.put("errcode", code);
        return mRetu;
    }

    public static String a() {
        JSONArray languages = new JSONArray();
        for (Locale locale : Locale.getAvailableLocales()) {
            languages.add(locale.toLanguageTag());
        }
        return languages.toJSONString();
    }

    public static String a(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }
}
