/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here it is never called, since no full-screen ad ever loads.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click and impression callbacks.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
