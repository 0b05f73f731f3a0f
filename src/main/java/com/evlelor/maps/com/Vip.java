/*
 * Shared constants and static helpers for the app. They cover category and hall-type identifiers,
 * sort keys, ad flags, ad gating, turning ids into display titles, launching browser, share and
 * store intents, opening the photo detail screen, and sending exceptions to Firebase Crashlytics.
 * Navigation to the detail screen hands its data over through the static MyApplication.item field
 * rather than intent extras. Most helpers catch their own exceptions, so a failed launch is either
 * silent or only reported.
 */
package com.evlelor.maps.com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ShareCompat;

import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.manager.SPrefsMgr;
import com.evlelor.maps.models.PhotoModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dravilia.coc.layouts.link.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class Vip {

    /**
     * Each flag ANDs in the one above, so setting isADS false turns all of them off. With the
     * current literals every flag is true except isADSInterinList, which the trailing !true forces
     * to false. The ad checks below read MyApplication.admobCf.isADS rather than these constants.
     */
    public static final Boolean isADS = true;
    public static final Boolean isADS_Banner = isADS && true;
    public static final Boolean isADS_NA_In_List = isADS_Banner && true;
    public static final Boolean isADS_NA_In_Detail = isADS_NA_In_List && !false;
    public static final Boolean isADSInterClick = isADS_NA_In_Detail && !false;
    public static final Boolean isADSInterinList = isADSInterClick && !true;
    /**
     * Category ids all end in -base, which getTypeSr relies on. For example, war-base is shown as
     * WAR BASE.
     */
    public static final String Cat_Maps_Trophy = "trophy-base";
    public static final String Cat_Maps_Progress = "progress-base";
    public static final String Cat_Maps_Farming = "farming-base";
    public static final String Cat_Maps_War = "war-base";
    public static final String Cat_Maps_Fun = "funny-base";
    public static final String Cat_Maps_Hybrid = "hybrid-base";
    /**
     * Town-hall type ids; getTypeSr shortens the prefix, so town-hall-12 is shown as TH-12.
     */
    public static final String Type_Maps_th_3 = "town-hall-3";
    public static final String Type_Maps_th_4 = "town-hall-4";
    public static final String Type_Maps_th_5 = "town-hall-5";
    public static final String Type_Maps_th_6 = "town-hall-6";
    public static final String Type_Maps_th_7 = "town-hall-7";
    public static final String Type_Maps_th_8 = "town-hall-8";
    public static final String Type_Maps_th_9 = "town-hall-9";
    public static final String Type_Maps_th_10 = "town-hall-10";
    public static final String Type_Maps_th_11 = "town-hall-11";
    public static final String Type_Maps_th_12 = "town-hall-12";
    public static final String Type_Maps_th_13 = "town-hall-13";
    public static final String Type_Maps_th_14 = "town-hall-14";
    public static final String Type_Maps_th_15 = "town-hall-15";
    public static final String Type_Maps_th_16 = "town-hall-16";
    /**
     * Builder-hall type ids, shown by getTypeSr as BH-n; for example, builder-hall-7 becomes BH-7.
     */
    public static final String Type_Maps_bb_4 = "builder-hall-4";
    public static final String Type_Maps_bb_5 = "builder-hall-5";
    public static final String Type_Maps_bb_10 = "builder-hall-10";
    public static final String Type_Maps_bb_6 = "builder-hall-6";
    public static final String Type_Maps_bb_7 = "builder-hall-7";
    public static final String Type_Maps_bb_8 = "builder-hall-8";
    public static final String Type_Maps_bb_9 = "builder-hall-9";
    public static final String Type_CoC_Favorite = "Type_CoC_Favorite";
    /**
     * Holds the same value as Cat_Maps_Fun, funny-base, so getTypeSr resolves it through the -base
     * branch to FUNNY BASE.
     */
    public static final String Type_Root_Maps_fun = Cat_Maps_Fun;
    public static final String Type_Root_Maps_th = "Type_Root_Maps_th";
    public static final String Type_Root_Maps = "Type_Root_Maps";
    public static final String Type_Root_Maps_bb = "Type_Root_Maps_bb";
    public static final String Type_Root_Wp = "Type_Root_Wp";
    public static final String Action_Save_Image = "Action_Save_Image";
    public static final String Action_Open_Copy_Base_Link = "Action_Open_Copy_Base_Link";

    public static final String SITE_URL = "https://www.maps-site.example";
    public static final String CoC_Link = "https://link.clashofclans.com/";
    public static final int MaxAdsItemCount = 5;
    public static final String SORT_New = "new";
    public static final String SORT_Like = "like";
    public static final String SORT_View = "view";
    public static final String SORT_Down = "down";

    public static boolean is_new_style() {
        return true;
    }

    public static final String getFolderName() {
        return "pl_coc_map";
    }


    /**
     * Ads are on only when MyApplication.admobCf.isADS is set and the remove-ads preference stored
     * for this context is false.
     */
    public static boolean checkIsAds(Context activity) {
        if (!MyApplication.admobCf.isADS) {
            return false;
        }
        return !SPrefsMgr.getRemoveAds(activity);
    }

    /**
     * Counts calls in the shared static MyApplication.ViewItemCount and returns true on every Nth
     * call, then resets the count, where N is admobCf.MaxAdsItemCount. With N = 5, calls 1 to 4
     * return false and call 5 returns true. With N of 1 or less, every call is true. While ads are
     * off, the counter does not advance.
     */
    public static Boolean checkAdsInter() {
        if (!MyApplication.admobCf.isADS) {
            return false;
        }
        MyApplication.ViewItemCount++;
        if (MyApplication.ViewItemCount >= MyApplication.admobCf.MaxAdsItemCount) {
            MyApplication.ViewItemCount = 0;
            return true;
        }
        return false;
    }

    /**
     * Creates the directory and its parents when absent, then returns whether the path is a
     * writable directory. An empty or null path, any exception, or an OutOfMemoryError all give
     * false.
     */
    public static boolean checkFolder(String folder) {
        try {
            if (TextUtils.isEmpty(folder)) return false;
            File root = new File(folder);
            try {
                if (!root.exists() || !root.isDirectory()) root.mkdirs();
            } catch (Exception e) {
                Vip.reportCrash("root.mkdirs" + e.toString());
            }
            // Checks the disk state again after mkdirs, because mkdirs's own return value is
            // ignored.
            root = new File(folder);
            if (root.exists() && root.isDirectory()) {
                return root.canWrite();
            }
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            String s = ex.toString();
            if (s.contains("ENOSPC")) {

            }
        }
        return false;
    }

    /**
     * Failures are swallowed, such as ActivityNotFoundException when nothing handles the URL.
     */
    public static void openUrlWeb(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ex) {

        }
    }

    public static void shareUrl(Activity context, String url) {
        try {
            ShareCompat.IntentBuilder.from(context)
                    .setType("text/plain")
                    .setChooserTitle("Share Base Link")
                    .setText(url)
                    .startChooser();
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    /**
     * One label is shown when both ids match. Otherwise, for example, town-hall-9 with war-base
     * gives TH-9 - WAR BASE. A null typeCatId throws.
     */
    public static String getCatName(String typeCatId, String catId, Context context) {
        if (typeCatId.equals(catId)) {
            return getTypeSr(typeCatId, context);
        } else {
            return getTypeSr(typeCatId, context) + " - " + getTypeSr(catId, context);
        }
    }

    /**
     * Checks run in order and the first match wins, so hall prefixes and -base suffixes take
     * precedence over the root ids. Root ids map to localized string resources, and any unknown id
     * returns an empty string.
     */
    public static String getTypeSr(String typeCatId, Context context) {
        if (typeCatId.contains("town-hall-")) {
            return typeCatId.replace("town-hall-", "TH-");
        }
        if (typeCatId.contains("builder-hall-")) {
            return typeCatId.replace("builder-hall-", "BH-");
        }
        if (typeCatId.endsWith("-base")) {
            return typeCatId.replace("-", " ").toUpperCase();
        }
        if (typeCatId.equals(Type_Root_Wp)) {
            return context.getString(R.string.Type_Root_Wp);
        }
        if (typeCatId.equals(Type_Root_Maps_bb)) {
            return context.getString(R.string.Type_Root_Maps_bb);
        }
        if (typeCatId.equals(Type_Root_Maps_th)) {
            return context.getString(R.string.Type_Root_Maps_th);
        }
        if (typeCatId.equals(Type_Root_Maps_fun)) {
            return context.getString(R.string.Type_Root_Maps_fun);
        }
        return "";
    }

    /**
     * Wraps the text in an Exception so Crashlytics records it as a non-fatal, with a stack trace
     * taken at this call.
     */
    public static void reportCrash(String message) {
        try {
            reportCrash(new Exception(message));
        } catch (Exception e) {

        }
    }

    /**
     * If recording the exception fails, the failure itself is recorded instead, through a fresh
     * getInstance call.
     */
    public static void reportCrash(Exception ex) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        try {
            crashlytics.recordException(ex);
        } catch (OutOfMemoryError e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Prints the full stack trace into a string. If printing fails, it records that failure and
     * falls back to e.toString().
     */
    private static String getExceptionStr(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return sw.toString();
        } catch (OutOfMemoryError e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);

        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);

        }
        return e.toString();
    }

    /**
     * A null item or context is ignored. Otherwise the item is stored in the static
     * MyApplication.item before PhotoActivity starts.
     */
    public static void goDetail(PhotoModel item, Context con) {
        if (item == null || con == null) return;
        try {
            MyApplication.item = item;
            con.startActivity(new Intent(con, PhotoActivity.class));
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            reportCrash(ex);
        }
    }

    public static void shareThisApp(Context con) {
        try {
            // The store link in the message is built from this app's own package name, so it
            // always points at the running app.
            final String appPackageName = con.getPackageName();
            String caption = con.getString(R.string.app_name_full);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, caption);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=" + appPackageName + " \n\n");
            con.startActivity(Intent.createChooser(sharingIntent, "Share with:"));
        } catch (Exception e) {
            reportCrash(e);
        }
    }

    /**
     * Null arguments become empty strings, so the method never throws on null input.
     */
    public static final String get_title_th_banner(String maplink, String typecat, String sort) {
        if (maplink == null) maplink = "";
        if (typecat == null) typecat = "";
        if (sort == null) sort = "";
        String catName;
        // The category is dropped when it equals the map link, so the title does not repeat it.
        if (!maplink.equals(typecat)) {
            catName = typecat;
        } else catName = "";
        if (catName.equals("funny-base")) {
            catName = "Funny Base";
        }
        if (catName.equals("Type_Root_Maps_bb")) {
            catName = "Builder Base";
        }

        // Trace: sort like, maplink town-hall-10, typecat war-base. The format gives LIKES - ,
        // then TOWN HALL 10 is added, and then - WAR BASE. The replacements below turn this into
        // LIKES - T.HALL 10 - WAR Layouts. A sort of new becomes RECENTS.
        String title = String.format("%1$sS - ", sort.replace("new", "recent").toUpperCase()) + maplink.replace("-", " ").toUpperCase();
        // The category is only added to town-hall titles, so builder-hall and -base links show
        // just the sort and the link.
        if (maplink.contains("town-hall")) {
            if (!TextUtils.isEmpty(catName)) {
                title += (" - " + catName.replace("-", " ").toUpperCase());
            }
        }
        // The replacements work on the upper-cased text, so BASE inside a category name is
        // replaced too.
        title = title.replace("TOWN HALL", "T.HALL");
        title = title.replace("BUILDER HALL", "Builder Hall");
        title = title.replace("BASE", "Layouts");

        return title;
    }

    /**
     * Tries the store app's market: scheme first, and on ActivityNotFoundException falls back to
     * the web listing. Any other exception from the first attempt is not caught here.
     */
    public static void goAppInStore(Context context, String appid) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appid)));
        } catch (ActivityNotFoundException ex) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appid)));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Absolute http or https URLs pass through unchanged. Any other value is treated as a file
     * name under the site's category image path. A null logo throws.
     */
    public static String get_cat_pic(String logo, boolean isLarge) {
        if (!logo.startsWith("https://") && !logo.startsWith("http://")) {
            logo = "https://www.maps-site.example/images/cats/and/o/" + logo;
            Log.e("_*_", logo);
        }
        return logo;
    }

    /**
     * The market search uses devname, but the web fallback uses the app_store string resource. The
     * two match when the caller passes that resource, as showMoreAPP does.
     */
    public static void goAppsStore(Context context, String devname) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + devname)));
        } catch (ActivityNotFoundException ex) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.app_store))));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows a themed dialog whose positive button opens the developer's store page; the negative
     * button only dismisses it. A context that cannot host a window makes show() throw, which is
     * caught and reported.
     */
    public static void showMoreAPP(final Context con) {
        try {
            new AlertDialog.Builder(new ContextThemeWrapper(con, R.style.DialogTheme))
                    .setTitle(con.getString(R.string.more_app))
                    .setMessage(con.getString(R.string.str_moreapp_content))
                    .setPositiveButton(con.getString(R.string.get_more_app), (dialog, which) -> goAppsStore(con, con.getString(R.string.app_store)))
                    .setNegativeButton(con.getString(R.string.later), (dialog, which) -> {
                    })
                    .show();
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }

    }
}
