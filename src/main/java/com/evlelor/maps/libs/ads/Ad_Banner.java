/*
 * Creates a fixed-size banner AdView for an activity and starts one load. Only the listener
 * attaches the banner, placing it on the activity's content frame after a successful load. Without
 * ad consent or a content frame the call does nothing, and any exception goes to Vip.reportCrash.
 */
package com.evlelor.maps.libs.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlelor.maps.com.Vip;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Bottom banner. The layouts have no banner slot, so a loaded banner is laid over the bottom of the
 * activity's content; until it loads nothing is added.
 */
public class Ad_Banner {
    // Google's public test unit for banners.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    public static void loadBaner(Activity activity) {
        try {
            if (!GoogleMobileAdsConsentManager.getInstance(activity).canRequestAds()) {
                return;
            }
            // android.R.id.content is the frame that holds the activity's own layout, so the
            // banner is drawn on top of it.
            final FrameLayout content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            final AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AD_UNIT_ID);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The parent check stops a later onAdLoaded, such as on a refresh, from adding
                    // the same view again, which would throw. A finishing activity gets nothing.
                    if (adView.getParent() == null && !activity.isFinishing()) {
                        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                    }
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }
}
