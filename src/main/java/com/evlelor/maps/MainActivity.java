/*
 * Sets up the main screen once ComActivity's onCreate has run: it inflates the layout, binds the
 * toolbar title and bottom navigation to the navigation host, starts a LoadDataTask, then asks the
 * consent manager to gather consent. Ad SDK start-up can be reached from two places, the consent
 * callback and an immediate check, and an atomic flag lets MobileAds be initialized at most once
 * per activity instance. Back presses go to the back dispatcher when it has enabled callbacks, and
 * otherwise to checkBack.
 */
package com.evlelor.maps;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.LoadDataTask;
import com.evlelor.maps.libs.ads.AdHelper;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravilia.coc.layouts.link.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends ComActivity {
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    String TAG = "UPM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_activity_main);
        // Must be assigned before load_consent runs, because both the gathering call and the
        // immediate canRequestAds check dereference it.
        this.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        init();
        loadData();
        load_consent();
    }

    void init() {
        // The content view is set after ComActivity.onCreate, so the toolbar is bound here.
        on_create_ui();
        super.setTitleTB(getString(R.string.app_name));
        BottomNavigationView bnv = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(bnv, navController);
    }

    void load_consent() {
        // The callback runs once gathering completes. An error is only logged, and ads still start
        // if canRequestAds holds afterwards.
        this.googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                Log.w(this.TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
            }
            if (this.googleMobileAdsConsentManager.canRequestAds()) {
                initAd();
            }
            this.googleMobileAdsConsentManager.isPrivacyOptionsRequired();
        });
        // Ads may already be allowed from consent given in an earlier session
        if (this.googleMobileAdsConsentManager.canRequestAds()) {
            initAd();
        }
    }

    void initAd() {
        // When the config turns ads off, the once-only flag stays unset and the SDK is never
        // initialized.
        if (!MyApplication.admobCf.isADS) {
            return;
        }
        // getAndSet returns the old value. The first caller sees false and continues, while a
        // later call, such as the consent callback after the immediate check, sees true and stops
        // here.
        if (this.isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(AdHelper.testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Admob_Is_Ok becomes true only when the SDK reports that initialization has finished,
        // which happens asynchronously after this call returns.
        MobileAds.initialize(this, initializationStatus -> {
            MyApplication.Admob_Is_Ok = true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed would finish the screen before the rate dialog could show; the
        // dialog's later / never buttons finish it instead. Back on another tab still goes Home.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) super.onBackPressed();
        else checkBack();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void loadData() {
        try {
            // Any exception from building or starting the task goes to Vip.reportCrash, so
            // onCreate carries on and the consent step still runs.
            new LoadDataTask(this).execute();
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
    }
}
