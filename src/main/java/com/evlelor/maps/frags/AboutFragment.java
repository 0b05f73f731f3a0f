/*
 * Builds the about screen and wires four rows: more apps, a rate dialog, sharing the app, and the
 * ad privacy options form. The privacy row is shown only when the consent manager reports that
 * privacy options are required, and an error from that form appears as a short toast.
 */
package com.evlelor.maps.frags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.dravilia.coc.layouts.link.R;

import hotchemi.android.rate.AppRate;

public class AboutFragment extends Fragment {

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    Context ctx = getContext();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Read again here because the fragment is attached by now; the click handlers below use
        // this value.
        ctx = getContext();
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getContext());
        View view = inflater.inflate(R.layout.a_fragment_about, container, false);

        LinearLayout layout_more_app = view.findViewById(R.id.layout_more_app);
        layout_more_app.setOnClickListener((view1) -> Vip.showMoreAPP(ctx));

        LinearLayout layout_rate_app = view.findViewById(R.id.layout_rate_app);
        // The rate dialog is shown over the host activity through the AppRate library.
        layout_rate_app.setOnClickListener((view1) -> AppRate.with(ctx).showRateDialog(getActivity()));

        LinearLayout layout_share_app = view.findViewById(R.id.layout_share_app);
        layout_share_app.setOnClickListener((view1) -> Vip.shareThisApp(ctx));

        LinearLayout layout_consent = view.findViewById(R.id.layout_consent);
        // Checked once when the view is created; the row's visibility is not updated afterwards.
        layout_consent.setVisibility(googleMobileAdsConsentManager.isPrivacyOptionsRequired() ?
                View.VISIBLE : View.GONE);
        layout_consent.setOnClickListener(view1 -> googleMobileAdsConsentManager.showPrivacyOptionsForm(
                getActivity(),
                formError -> {
                    // Only a non-null formError produces a toast.
                    if (formError != null) {
                        Toast.makeText(
                                        getActivity(), formError.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }));
        startAds(view);
        return view;
    }

    public void startAds(View view) {
        boolean isAdsOK = MyApplication.admobCf.isADS;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public AboutFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
