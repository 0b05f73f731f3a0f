/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here only onAdFailedToLoad is ever called, since no ad loads.
 */
package com.google.android.gms.ads;

/**
 * Has only two of the SDK's ad callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
