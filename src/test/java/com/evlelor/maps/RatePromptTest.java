/*
 * Two checks on when the rate dialog appears. Each reads the last AlertDialog that Robolectric
 * recorded, where null means no dialog was created at all.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlelor.maps.acts.TownHallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RatePromptTest extends AppTestBase {

    // No rate dialog on the first two screen launches, shown on the third.
    @Test
    public void thirdLaunchShowsRateDialog() {
        // The same intent is reused, so only the number of launches differs between the three
        // calls.
        Intent th = new Intent().putExtra("htype", "Type_Root_Maps_th");
        launch(TownHallActivity.class, th);
        launch(TownHallActivity.class, th);
        // The check comes after two launches, so a dialog from either of them fails the test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch(TownHallActivity.class, th);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // Back on the main screen offers the rate dialog on a fresh start.
    @Test
    public void backOnMainScreenOffersRate() {
        MainActivity main = launch(MainActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // onBackPressed is called directly rather than through a key event.
        main.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
