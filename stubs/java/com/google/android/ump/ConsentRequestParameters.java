/*
 * Plain stand-in for the Google User Messaging Platform SDK (user-messaging-platform), which no
 * package registry serves. Here the parameters carry nothing.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
