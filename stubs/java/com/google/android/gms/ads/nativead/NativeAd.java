/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here no native ad is ever delivered; only the asset getters the app binds exist.
 */
package com.google.android.gms.ads.nativead;

/**
 * Has only headline and body among the SDK's asset getters.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
