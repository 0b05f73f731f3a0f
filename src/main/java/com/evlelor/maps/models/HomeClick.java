/*
 * The constructor stores both targets as given, nulls included; choosing between them is left to
 * the click handler.
 */
package com.evlelor.maps.models;

import android.content.Intent;

/**
 * Where a home row leads: an explicit Intent, or else a url opened in the browser.
 */
public class HomeClick {
    public Intent intent;
    public String url;

    public HomeClick(Intent intent, String url) {
        this.intent = intent;
        this.url = url;
    }
}
