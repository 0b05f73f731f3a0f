/*
 * Keeps at most one app-open ad. loadAd fetches it in the background when none is cached or the
 * cached one has expired. showAdIfAvailable either shows it or, when none can be shown, ends the
 * request at once and starts a load. isLoadingAd and isShowingAd keep loads and shows from
 * overlapping. Every close clears the cached ad before loading the next, so each ad is shown at
 * most once.
 */
package com.evlelor.maps.libs.ads;

import android.app.Activity;
import android.util.Log;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads and shows the app-open ad. Every show request ends in the listener: at once when no ad is
 * ready, otherwise when the ad is closed or fails to show.
 */
public class Ad_App_Open {
    private static final String LOG_TAG = "Ad_App_Open";
    // Google's public test unit for app-open ads.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    // A loaded app-open ad expires after four hours.
    private static final long AD_MAX_AGE_MS = 4 * 3600 * 1000L;

    private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private long loadTime = 0;
    /**
     * True from ad.show until the ad is dismissed or fails to show; while it is set, a second show
     * request is turned away.
     */
    public boolean isShowingAd = false;

    public Ad_App_Open(GoogleMobileAdsConsentManager googleMobileAdsConsentManager) {
        this.googleMobileAdsConsentManager = googleMobileAdsConsentManager;
    }

    private boolean isAdAvailable() {
        // Example: an ad loaded at time t is still available at t + 3h59m and expires at t + 4h,
        // after which the next show request loads a new one.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_MAX_AGE_MS;
    }

    /**
     * Loads with the application context, so a finished activity is not kept alive by the load.
     */
    private void loadAd(Activity activity) {
        try {
            // A load already running, or a fresh ad in hand, makes another request pointless; a
            // null activity gives no context to load with.
            if (activity == null || isLoadingAd || isAdAvailable()) {
                return;
            }
            // No load when MyApplication.admobCf.isADS is false or consent does not yet allow ad
            // requests.
            if (!MyApplication.admobCf.isADS || !googleMobileAdsConsentManager.canRequestAds()) {
                return;
            }
            // Set before the asynchronous load so a second call meanwhile returns early; both
            // callbacks and the catch clear it.
            isLoadingAd = true;
            AppOpenAd.load(activity.getApplicationContext(), AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    // The ad's age is measured from its arrival, not from the request.
                    loadTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoadingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            // Cleared here too, so a failed start does not block every later load.
            isLoadingAd = false;
            Vip.reportCrash(e);
        }
    }

    /**
     * For the process coming to the foreground: activity may be null, then nothing is shown.
     */
    public void showAdIfAvailable(Activity activity) {
        // An empty listener, since nothing waits on this path.
        showAdIfAvailable(activity, () -> {
        });
    }

    public void showAdIfAvailable(Activity activity, MyApplication.OnShowAdCompleteListener listener) {
        // The listener runs exactly once per request, whichever way the request ends.
        final AtomicBoolean completed = new AtomicBoolean(false);
        final Runnable complete = () -> {
            if (!completed.getAndSet(true)) listener.onShowAdComplete();
        };
        try {
            if (isShowingAd || activity == null || !isAdAvailable()) {
                // Nothing to show now: the caller goes on at once and an ad is loaded for next time.
                complete.run();
                loadAd(activity);
                return;
            }
            // Local copy, so the callback and show both act on this same ad.
            AppOpenAd ad = appOpenAd;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    onAdClosed(activity, complete);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onAdClosed(activity, complete);
                }
            });
            // Set before show, so a request that arrives while the ad opens is turned away.
            isShowingAd = true;
            ad.show(activity);
        } catch (Exception e) {
            Vip.reportCrash(e);
            // Clears the flag so a failed show does not block later shows.
            isShowingAd = false;
            complete.run();
        }
    }

    private void onAdClosed(Activity activity, Runnable complete) {
        // The ad is dropped first so it is never shown twice. Then the listener runs, and the next
        // ad starts loading with the same activity.
        appOpenAd = null;
        isShowingAd = false;
        complete.run();
        loadAd(activity);
    }
}
