/*
 * Plain stand-in for the Google User Messaging Platform SDK (user-messaging-platform), which no
 * package registry serves. Here only the dismissed listener exists: no form is ever shown.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form flow ended without error. */
        void onConsentFormDismissed(FormError formError);
    }
}
