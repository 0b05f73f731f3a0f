/*
 * Application entry point that sets up Firebase, vector drawables and the ad configuration, and
 * shows an app-open ad each time the process comes back to the foreground. Activity callbacks
 * record the activity that last started while no ad was on screen, and the process-level onStart
 * hands that activity to Ad_App_Open. Static fields hold data shared across screens.
 */
package com.evlelor.maps.com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.evlelor.maps.libs.ads.Ad_App_Open;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.evlelor.maps.manager.aads.AAdsAdmobConfigModel;
import com.evlelor.maps.manager.aads.AAdsModel;
import com.evlelor.maps.models.PhotoModel;
import com.google.firebase.FirebaseApp;

import java.util.List;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static List<AAdsModel> listAAds;
    public static int ViewItemCountAADS;
    public static int ViewItemCount;

    public static PhotoModel item;
    public static List<PhotoModel> listFavorites;
    public static Boolean Admob_Is_Ok = false;

    public static AAdsAdmobConfigModel admobCf;

    /**
     * Set only in onActivityStarted; it stays null until the first activity starts, and onStart
     * passes it to the ad.
     */
    private Activity currentActivity;
    private Ad_App_Open appOpenAd;

    public static interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that onActivityStarted tracks activities from the first launch
        // onward.
        registerActivityLifecycleCallbacks(this);
        //Khởi tạo GoogleMobileAdsConsentManager
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        Log.i("MyApplication", "------------onCreate------------------");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseApp.initializeApp(this.getBaseContext());
        // The process-level onStart fires when the app comes to the foreground after being in the
        // background, and this triggers the app-open ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Built from the Vip flags at startup and kept in a static field so other screens can read
        // it.
        admobCf = new AAdsAdmobConfigModel(Vip.isADS, Vip.isADS_Banner, Vip.isADS_NA_In_List, Vip.isADS_NA_In_Detail, Vip.isADSInterClick, Vip.isADSInterinList, Vip.MaxAdsItemCount);
        appOpenAd = new Ad_App_Open(googleMobileAdsConsentManager);
    }

    static {
        // Runs when the class loads, before onCreate, so the setting is already in place for
        // anything created earlier.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        appOpenAd.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Skipping the update while an ad is showing keeps currentActivity on an app screen rather
        // than on whatever starts during the ad.
        if (!appOpenAd.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Lets a screen ask for the ad directly and be told through the listener when showing ends.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAd.showAdIfAvailable(activity, onShowAdCompleteListener);
    }
}
