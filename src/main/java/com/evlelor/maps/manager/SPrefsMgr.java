/*
 * Static helpers that read and write strings and booleans in the app's default SharedPreferences,
 * with fixed keys for an image folder path and an ads flag. The string helpers catch and report
 * exceptions and return a fallback; the boolean helpers let exceptions propagate.
 */
package com.evlelor.maps.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evlelor.maps.com.Vip;

public class SPrefsMgr {


    private SPrefsMgr() {
    }


    /**
     * Has three outcomes: the stored value, null when the key is absent or prefs is null, and ""
     * when an error is caught. Exceptions go to Vip.reportCrash, while an OutOfMemoryError is
     * caught without reporting.
     */
    public static String getStr(final Context ctx, final String key) {
        try {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(ctx);
            if (prefs != null)
                return prefs.getString(key, null);
            return null;
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return "";
    }

    public static boolean saveStr(final Context ctx, final String key,
                                  final String value) {
        try {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(ctx);
            // A null or empty key skips the write and yields false. Otherwise commit writes
            // synchronously and returns whether it succeeded.
            if (prefs != null && !TextUtils.isEmpty(key)) {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                return editor.commit();
            }

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return false;
    }

    public static boolean getBool(final Context ctx, final String key,
                                  final boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        if (prefs != null)
            return prefs.getBoolean(key, defValue);
        return defValue;
    }

    public static void setBool(final Context ctx, final String key,
                               final boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The boolean from commit is dropped, so the caller cannot see a failed write.
        if (prefs != null)
            prefs.edit().putBoolean(key, value).commit();
    }

    public static void savePathImg(final Context ctx, final String value) {
        saveStr(ctx,"folder_img_path",value);
    }

    public static String getPathImg(final Context ctx) {
        return getStr(ctx,"folder_img_path");
    }

    public static boolean getRemoveAds(final Context ctx) {
        return getBool(ctx,"key_remove_ads_clash_wp",false);
    }


}
