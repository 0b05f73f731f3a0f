/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here initialize completes at once and calls its listener directly, and
 * setRequestConfiguration keeps the configuration.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called at once on the caller's thread, while the SDK reports later.
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only stored, with no getRequestConfiguration to read it back.
        requestConfiguration = configuration;
    }
}
