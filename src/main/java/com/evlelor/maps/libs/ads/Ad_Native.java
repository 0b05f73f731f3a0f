/*
 * Loads one native ad for an activity and puts it into the container with the given id. The
 * container is emptied and hidden first; the ad callback then inflates the ad_unified row, binds
 * the ad into it and shows the container. A failed load leaves the container empty and hidden.
 * With no container, or no consent, nothing is loaded.
 */
package com.evlelor.maps.libs.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.admob_list.UnifiedAdLayoutContext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad in a screen's container. The container stays hidden until an ad has loaded.
 */
public class Ad_Native {
    private static final String LOG_TAG = "Ad_Native";

    public static void load_NativeAdView(final Activity activity, String adUnitId, int containerId) {
        try {
            final ViewGroup container = activity.findViewById(containerId);
            if (container == null) {
                return;
            }
            // Clearing and hiding before the request means an ad from an earlier call does not
            // stay on screen.
            container.removeAllViews();
            container.setVisibility(View.GONE);
            if (!GoogleMobileAdsConsentManager.getInstance(activity).canRequestAds()) {
                return;
            }
            final UnifiedAdLayoutContext layoutContext = new UnifiedAdLayoutContext(R.layout.ad_unified);
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(nativeAd -> {
                        // An ad that arrives after the screen is gone is only released.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        try {
                            // Inflated against the container only for its layout params; addView
                            // below attaches it.
                            NativeAdView adView = layoutContext.inflateView(container);
                            layoutContext.bind(adView, nativeAd);
                            // Cleared again so the container holds only this ad view, even if an
                            // earlier call's ad arrived first.
                            container.removeAllViews();
                            container.addView(adView);
                            container.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Vip.reportCrash(e);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            // A failure leaves the space collapsed rather than showing an empty
                            // frame.
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                    })
                    .build();
            // Requests a single ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }
}
