/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here load ends in the callback's onAdFailedToLoad, so no instance ever exists.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Always fails at once with no fill, while the SDK loads from its server.
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: no ad server here"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
