/*
 * Robolectric tests of the About tab and of the hall screen's toolbar menu. Both check that the
 * consent entry is hidden and that more apps, rate and share behave alike. More apps is followed
 * through its dialog's positive button to the store intent, rate is checked only by a dialog
 * showing, and share through the chooser it starts.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.TownHallActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AboutAndMenuTest extends AppTestBase {

    /**
     * Reads the title from the dialog's alertTitle view; a dialog without that view gives null
     * here and this throws.
     */
    static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.alertTitle)).getText().toString();
    }

    /**
     * Share starts a chooser, so the real ACTION_SEND intent is in the chooser's EXTRA_INTENT.
     * Reading it also removes the chooser from the shadow's queue of started intents.
     */
    static Intent shared(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // About rows: more apps dialog -> store, rate dialog, share app; privacy row hidden.
    @Test
    public void aboutRows() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        // The About view is the fragment that MainActivity currently shows after the
        // bottom-navigation selection.
        View about = DetailTest.tab(main, R.id.navigation_about);
        assertEquals(View.GONE, about.findViewById(R.id.layout_consent).getVisibility());

        about.findViewById(R.id.layout_more_app).performClick();
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.more_app), title(more));
        // Idling the main looper runs anything the click posted before the started intent is read.
        more.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:" + main.getString(R.string.app_store), store.getDataString());

        about.findViewById(R.id.layout_rate_app).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        about.findViewById(R.id.layout_share_app).performClick();
        Intent send = shared(main);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the package id is checked, so the rest of the share text can change without
        // breaking this test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }

    // Toolbar menu: privacy item hidden, more apps / rate / share as in About, Up closes the screen.
    @Test
    public void toolbarMenu() {
        // Started with the town-hall root type, the same extra HallsTest uses for this screen.
        TownHallActivity th = launch(TownHallActivity.class, new Intent().putExtra("htype", "Type_Root_Maps_th"));
        Menu menu = ((Toolbar) th.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_consent).isVisible());
        th.onOptionsItemSelected(menu.findItem(R.id.action_more_app));
        assertEquals(th.getString(R.string.more_app), title(ShadowDialog.getLatestDialog()));
        th.onOptionsItemSelected(menu.findItem(R.id.action_rate_app));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        th.onOptionsItemSelected(menu.findItem(R.id.action_share_app));
        assertEquals(Intent.ACTION_SEND, shared(th).getAction());
        // A RoboMenuItem with android.R.id.home acts as the Up arrow, which is not an inflated
        // menu item.
        th.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(th.isFinishing());
    }
}
