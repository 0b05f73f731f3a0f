/*
 * Base activity that sets up the screen chrome and app-wide prompts. onCreate runs these steps in
 * order: hide the soft keyboard, bind the toolbar and its title, register the rating prompt and
 * possibly show it, call AAdsHolder.check_show, and fetch the ads consent manager that the options
 * menu later reads. The menu offers more apps, rating, sharing, privacy options and up-navigation.
 * Exceptions are passed to Vip.reportCrash, while an OutOfMemoryError is caught and ignored.
 */
package com.evlelor.maps.com;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evlelor.maps.acts.TownHallActivity;
import com.evlelor.maps.libs.ads.GoogleMobileAdsConsentManager;
import com.evlelor.maps.manager.aads.AAdsHolder;
import com.dravilia.coc.layouts.link.R;

import hotchemi.android.rate.AppRate;

public  class ComActivity extends AppCompatActivity  {

    Menu crMenu;
    Toolbar toolbar;
    TextView toolbar_title;

    /**
     * The negative and neutral buttons finish the activity; any other button leaves it open.
     */
    public void checkBack() {

        try {

            // Shows the rating dialog at once, unlike setRateApp, which shows it only when its
            // launch conditions are met; clicked button ids are logged under TownHallActivity's
            // class name.
            AppRate.with(this)
                    .setOnClickButtonListener(i -> {
                        Log.d(TownHallActivity.class.getName(), Integer.toString(i));
                        if (i == DialogInterface.BUTTON_NEGATIVE || i == DialogInterface.BUTTON_NEUTRAL)
                            finish();
                    })
                    .showRateDialog(this);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }


    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            set_input();

            on_create_ui();


            setRateApp();


            AAdsHolder.check_show(this);


            // Assigned last, so if an earlier step throws, this field stays null and the
            // privacy-item lookup in onCreateOptionsMenu ends in that method's catch block.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        } catch (Exception e) {
            Vip.reportCrash(e);
        } catch (OutOfMemoryError e) {

        }


    }


    void set_input() {
        try {
            // Keeps the keyboard hidden when the window gains focus, even if a text field would
            // otherwise open it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } catch (Exception e) {
            Vip.reportCrash(e);
        }

    }

    public void on_create_ui() {


        // Both the toolbar and the title view are optional; without a toolbar no action bar is
        // installed, and without a title view setTitleTB shows nothing.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        toolbar_title = findViewById(R.id.toolbar_title);
        // The app name is the default title; setTitleTB is public, so it can be called again later
        // with another title.
        String title = getString(R.string.app_name);
        setTitleTB(title);

    }

    void setRateApp() {
        try {

            // Prompt rules: eligible from the day of install, after at least three launches, with
            // a reminder interval of 2 after "later" is chosen; the dialog cannot be cancelled by
            // tapping outside it or pressing back.
            AppRate.with(this)
                    .setInstallDays(0)
                    .setLaunchTimes(3)
                    .setRemindInterval(2)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .setCancelable(false)
                    .setOnClickButtonListener(i -> Log.d("rate", Integer.toString(i))) // callback listener.
                    .monitor();

            // Show a dialog if meets conditions
            AppRate.showRateDialogIfMeetsConditions(this);


        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    public void setTitleTB(String title) {

        // Uppercased with the default locale; title must be non-null or this line throws.
        // runOnUiThread lets callers on other threads set the title.
        final String utitle = title.toUpperCase();

        this.runOnUiThread(() -> {

            if (toolbar_title != null)
                toolbar_title.setText(utitle);

        });


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Puts a fixed entry into the bundle before the superclass writes its own state, so
            // the saved bundle is never empty.
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
            super.onSaveInstanceState(outState);
        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            crMenu = menu;
            // set menu
            getMenuInflater().inflate(R.menu.main, menu);
            // The privacy item is visible only when the consent manager reports that privacy
            // options are required; the method returns true in every case, so the menu is always
            // shown.
            menu.findItem(R.id.action_consent)
                    .setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());


        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {

                case R.id.action_more_app:
                    Vip.showMoreAPP(this);
                    return true;
                case R.id.action_rate_app:
                    AppRate.with(this).showRateDialog(this);
                    return true;
                case R.id.action_share_app:
                    Vip.shareThisApp(this);
                    return true;

                case R.id.action_consent:
                    // Form errors appear as a short toast; a null error shows nothing.
                    googleMobileAdsConsentManager.showPrivacyOptionsForm(
                            this,
                            formError -> {
                                if (formError != null) {
                                    Toast.makeText(ComActivity.this, formError.getMessage(), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                    return true;


                // The toolbar's up arrow finishes this activity rather than building a parent
                // navigation stack.
                case android.R.id.home:
                    finish();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            Vip.reportCrash(e);
            // Returning false after a reported failure tells the system the item was not handled.
            return false;
        }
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
}
