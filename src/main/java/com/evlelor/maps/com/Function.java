/*
 * Static helpers for connectivity checks, number formatting, package lookup, choosing the storage
 * permission and opening the download-complete screen. coolFormat2 uses the sorted suffixes map to
 * find the largest power of 1000 not above a value. permissions() picks the permission array by
 * API level, and check_write_disk tests its first entry.
 */
package com.evlelor.maps.com;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evlelor.maps.acts.PhotoDownActivity;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class Function {

    /**
     * Thresholds in ascending order; floorEntry on this map gives the unit for any value of at
     * least 1000.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }


    public static boolean isNetworkAvailable(Context c) {


        ConnectivityManager connectivityManager
                = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields null and therefore false; a connection still being set up
        // counts as available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    public static void goDownloadDone(Context c, String path, String link) {
        // PhotoDownActivity receives the image path under img_path and the link under text.
        Intent messageIntent = new Intent(c, PhotoDownActivity.class);
        messageIntent.putExtra("img_path", path);
        messageIntent.putExtra("text", link);
        c.startActivity(messageIntent);
    }

    public static String getDoubleStringFormat(double i) {
        // Rounds to whole units with digit grouping in the default locale; 1234567.8 becomes
        // 1,234,568 in an English locale.
        return String.format("%1$,.0f", i);
    }

    public static String coolFormat2(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return coolFormat2(Long.MIN_VALUE + 1);
        // Negatives are formatted by magnitude with a leading minus, so -1500 gives -1.5k.
        if (value < 0) return "-" + coolFormat2(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Example: 1234 uses 1000 and k, so truncated is 1234 / 100 = 12, which has a fractional
        // tenth and gives 1.2k. For 15000, truncated is 150, which is not below 100, so it prints
        // 15k. For 1000, truncated is 10, a whole number, so it prints 1k.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = (truncated < 100) && ((double) truncated / 10d) != (truncated / 10);

        return hasDecimal ? (((double) truncated / 10) + suffix) : ((truncated / 10) + suffix);
    }

    public static boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            // Flags 0 request only basic info; a NameNotFoundException means no package of that
            // name is installed.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean check_write_disk(Context c) {
        // Tests only the first entry of permissions(), so on API 33 and later this checks
        // READ_MEDIA_IMAGES.
        return ContextCompat.checkSelfPermission(c, permissions()[0]) == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static String[] permissions() {
        String[] p;
        // TIRAMISU is API level 33; from that level on, the READ_MEDIA_IMAGES array is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storage_permissions_33;
        } else {
            p = storage_permissions;
        }
        return p;
    }

}
