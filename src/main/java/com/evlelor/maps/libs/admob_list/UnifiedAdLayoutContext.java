/*
 * Wraps one layout resource id. inflateView builds a row view from that layout, and bind fills
 * such a view from a native ad and registers its asset views, so a caller inflates first and then
 * binds each ad into the result.
 */
package com.evlelor.maps.libs.admob_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravilia.coc.layouts.link.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The layout of a native ad row and how an ad is bound into it. The layout's root must be a
 * NativeAdView holding the R.id.ad_headline and R.id.ad_body text views.
 */
public class UnifiedAdLayoutContext {
    private final int layoutResId;

    public UnifiedAdLayoutContext(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public NativeAdView inflateView(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view itself. A root that is not a NativeAdView throws ClassCastException here.
        return (NativeAdView) LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void bind(NativeAdView adView, NativeAd nativeAd) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        // Asset views are registered before setNativeAd at the end, so the view knows them when
        // the ad is attached.
        adView.setHeadlineView(headline);

        TextView body = adView.findViewById(R.id.ad_body);
        // A missing body is hidden rather than left showing text from an ad bound earlier into a
        // reused view.
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.GONE);
        } else {
            body.setText(nativeAd.getBody());
            body.setVisibility(View.VISIBLE);
        }
        adView.setBodyView(body);

        // Registers the ad with its view, which counts the impression and handles clicks.
        adView.setNativeAd(nativeAd);
    }
}
