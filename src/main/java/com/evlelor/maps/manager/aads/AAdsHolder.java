/*
 * Shows a rotating promotion dialog once every MaxAdsItemCount counted screens. It is driven by
 * the shared counter MyApplication.ViewItemCountAADS and by the list that AAdsParser stores in
 * MyApplication.listAAds. check_show builds and shows an AlertDialog, so it needs a live activity
 * on the UI thread.
 */
package com.evlelor.maps.manager.aads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.dravilia.coc.layouts.link.R;

import java.util.List;

/**
 * House ads: every admobCf.MaxAdsItemCount-th screen shows the next app of MyApplication.listAAds,
 * with a button that opens it in the store.
 */
public class AAdsHolder {
    /**
     * Persists across calls, so the ads cycle in list order; taking it modulo the list size keeps
     * the index valid even after a shorter list is loaded.
     */
    static int nextAd = 0;

    public static void check_show(Activity activity) {
        try {
            if (!Vip.checkIsAds(activity)) return;
            MyApplication.ViewItemCountAADS++;
            List<AAdsModel> list = MyApplication.listAAds;
            // With MaxAdsItemCount 5, the fifth counted call falls through. A null or empty list
            // returns without resetting the counter, so the ad shows on the first call after a
            // list arrives.
            if (MyApplication.ViewItemCountAADS < MyApplication.admobCf.MaxAdsItemCount || list == null || list.isEmpty()) {
                return;
            }
            MyApplication.ViewItemCountAADS = 0;
            // With three ads, successive dialogs use indexes 0, 1, 2, then 0 again.
            AAdsModel ad = list.get(nextAd++ % list.size());
            new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DialogTheme))
                    .setTitle(ad.name)
                    .setMessage(ad.des)
                    .setPositiveButton(activity.getString(R.string.get_more_app), (dialog, which) -> Vip.goAppInStore(activity, ad.app_id))
                    .setNegativeButton(activity.getString(R.string.later), (dialog, which) -> {
                    })
                    .show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is reported instead of thrown, so
            // the calling screen carries on.
            Vip.reportCrash(e);
        }
    }
}
