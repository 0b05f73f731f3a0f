/*
 * Shows a splash screen whose progress bar fills over a four second CountDownTimer, then opens
 * MainActivity and finishes itself. When the timer ends and the application is a MyApplication
 * with ads enabled, MainActivity starts from showAdIfAvailable's completion callback; otherwise it
 * starts right away.
 */
package com.evlelor.maps;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.dravilia.coc.layouts.link.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends ComActivity {
    private static final int COUNTER_TIME = 4;
    private static final String LOG_TAG = "SplashActivity";
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    ProgressBar splashProgress;
    final int splashMillis = 4000;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash_screen);
        this.splashProgress = findViewById(R.id.splashProgress);
        // COUNTER_TIME seconds must match the splashMillis used in onTick, or the progress bar will
        // not track the countdown.
        createTimer(COUNTER_TIME);
    }

    private void createTimer(long seconds) {
        // Ticks every 100 ms, so the bar advances in steps of about 2 to 3 percent.
        countDownTimer = new CountDownTimer(seconds * 1000, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of the 4 second splash, as a percentage
                float result = ((float) (splashMillis - millisUntilFinished)) / splashMillis;
                // Example: at millisUntilFinished 3000, result is (4000 - 3000) / 4000 = 0.25,
                // which sets progress to 25.
                SplashActivity.this.splashProgress.setProgress((int) (result * 100.0d));
            }

            @Override
            public void onFinish() {
                // The last tick can land before zero, so the bar is filled to 100 explicitly here.
                SplashActivity.this.splashProgress.setProgress(100);
                Application application = SplashActivity.this.getApplication();
                if ((application instanceof MyApplication) && MyApplication.admobCf.isADS) {
                    ((MyApplication) application).showAdIfAvailable(SplashActivity.this, () -> {
                        SplashActivity.this.startMainActivity();
                    });
                    // Returning here keeps startMainActivity from also running below, so the main
                    // screen opens only once, from the ad callback.
                    return;
                }
                Log.e(SplashActivity.LOG_TAG, "Failed to cast application to MyApplication.");
                SplashActivity.this.startMainActivity();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the countdown ends opens no main screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    public void startMainActivity() {
        Intent i1 = new Intent(this, MainActivity.class);
        startActivity(i1);
        // Finishing removes the splash from the back stack, so Back on the main screen does not
        // return here.
        finish();
    }
}
