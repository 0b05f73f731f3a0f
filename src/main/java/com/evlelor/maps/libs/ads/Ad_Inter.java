/*
 * Subclasses supply go_action. The constructor starts loading one interstitial, and checkAdsGo
 * decides whether the cached ad is shown first. A shown ad is taken out of interstitialAd before
 * show, so it is never shown twice, and a new load starts once the show ends or is skipped.
 * isLoading keeps loads from overlapping.
 */
package com.evlelor.maps.libs.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evlelor.maps.com.Vip;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interstitial gate in front of an action. checkAdsGo always ends in go_action: at once when no ad
 * is shown, otherwise when the ad is closed or fails to show. An ad is kept loaded for next time.
 */
public abstract class Ad_Inter {
    private static final String LOG_TAG = "Ad_Inter";
    // Google's public test unit for interstitials.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    Context ctx;
    InterstitialAd interstitialAd;
    boolean isLoading = false;

    public Ad_Inter(Context context) {
        ctx = context;
        // Loading starts at construction so an ad may be ready by the first checkAdsGo.
        loadAd();
    }

    public abstract void go_action();

    void loadAd() {
        try {
            // Nothing to do while a load is running, while an ad is cached, or without a context.
            if (isLoading || interstitialAd != null || ctx == null) {
                return;
            }
            if (!GoogleMobileAdsConsentManager.getInstance(ctx).canRequestAds()) {
                return;
            }
            // Set before the asynchronous load; both callbacks and the catch clear it.
            isLoading = true;
            InterstitialAd.load(ctx, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    isLoading = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            isLoading = false;
            Vip.reportCrash(e);
        }
    }

    // forceShow: true (the detail's save/copy actions) shows a loaded ad without waiting for the Vip.checkAdsInter count.
    public void checkAdsGo(boolean forceShow) {
        // go_action runs exactly once per call, whichever way the ad step ends.
        final AtomicBoolean done = new AtomicBoolean(false);
        final Runnable go = () -> {
            if (!done.getAndSet(true)) go_action();
        };
        try {
            // Vip.checkAdsInter is evaluated on every call, even when forceShow is true, because
            // it stands left of the ||.
            boolean isTime = Vip.checkAdsInter() || forceShow;
            // Any reason not to show runs the action straight away: it is not yet time, no ad is
            // cached, or the context is not an Activity, which show needs.
            if (!isTime || interstitialAd == null || !(ctx instanceof Activity)) {
                go.run();
                loadAd();
                return;
            }
            InterstitialAd ad = interstitialAd;
            // Cleared before showing, so this ad is never shown again and loadAd can fetch the
            // next one.
            interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    go.run();
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    go.run();
                    loadAd();
                }
            });
            ad.show((Activity) ctx);
        } catch (Exception e) {
            Vip.reportCrash(e);
            // A failure still runs the action; go's flag stops it from running twice if a callback
            // has already run it.
            go.run();
        }
    }
}
