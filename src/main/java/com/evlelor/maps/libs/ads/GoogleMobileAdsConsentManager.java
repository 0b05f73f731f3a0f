/*
 * Wraps UMP's ConsentInformation in a lazily created singleton that the ad classes share.
 * gatherConsent refreshes the consent state and shows the form when one is required. canRequestAds
 * answers from the consent state UMP holds, so a check made before consent is gathered can be
 * false. The privacy-options methods report whether a privacy entry point applies and show that
 * form.
 */
package com.evlelor.maps.libs.ads;

import android.app.Activity;
import android.content.Context;

import com.evlelor.maps.com.Vip;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One per process: asks the User Messaging Platform for consent and says whether ads may be
 * requested.
 */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        /**
         * error is null when consent was gathered (or was not needed).
         */
        void consentGatheringComplete(FormError error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an activity;
            // later calls ignore their context.
            instance = new GoogleMobileAdsConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        // True only when UMP reports the REQUIRED status for privacy options.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Updates the consent info, then shows the consent form if one is required. The listener gets
     * the first error, or null once the flow is done.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        try {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            // On a successful update the flow moves on to loadAndShowConsentFormIfRequired, which
            // calls the listener when it ends; a failed update calls the listener with that error
            // instead. Either way the listener runs once.
            consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity, listener::consentGatheringComplete),
                    listener::consentGatheringComplete);
        } catch (Exception e) {
            // If the request itself throws, the error goes to Vip.reportCrash and the listener is
            // not called.
            Vip.reportCrash(e);
        }
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // The listener gets a FormError, or null when the form closes normally.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
