/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here every ad load fails with one of these (no fill: there is no ad server).
 */
package com.google.android.gms.ads;

/**
 * Has no getResponseInfo.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
