/*
 * Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which no package registry
 * serves. Here it carries nothing: there are no mediation adapters.
 */
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap.
 */
public interface InitializationStatus {
}
