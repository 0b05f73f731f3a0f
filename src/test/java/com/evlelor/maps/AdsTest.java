/*
 * Robolectric tests of the splash timer, the house-ad cadence and crash reporting. The splash is
 * found through the launcher intent and driven by advancing the main looper's clock. House ads
 * come from MapsServer through AAdsParser and are counted by launching hall screens. Crash reports
 * are confirmed by polling app storage.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.TownHallActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.manager.aads.AAdsHolder;
import com.evlelor.maps.manager.aads.AAdsModel;
import com.evlelor.maps.manager.aads.AAdsParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

public class AdsTest extends AppTestBase {

    // The launcher splash opens MainActivity after its 4 s timer (no app-open ad) and finishes;
    // a splash closed before then opens nothing.
    @Test
    public void splashOpensMainAfterFourSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start);
        // 3900 ms falls just short of the 4 s timer, so nothing may have started yet; the next 200
        // ms crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash is set up and destroyed at once, and 5 s later it must still have
        // started nothing, so its pending timer does not fire after destroy.
        ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    /**
     * Returns the last AlertDialog shown so far, or null when none has been shown; dialogs of
     * other types are skipped.
     */
    static AlertDialog houseAd() {
        AlertDialog ad = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) ad = (AlertDialog) d;
        return ad;
    }

    // Every MaxAdsItemCount-th screen shows the next house ad; its button opens the store.
    @Test
    public void houseAdOnTheFifthScreenOpensTheStore() throws Exception {
        // nextAd is not visible from this package, so reflection resets it to make list item 0 the
        // first ad shown, whatever earlier tests did.
        Field next = AAdsHolder.class.getDeclaredField("nextAd");
        next.setAccessible(true);
        next.set(null, 0);
        // Loading the list also stores it in MyApplication.listAAds, where check_show reads it;
        // the first item is kept for comparison with the dialog.
        AAdsModel first = AAdsParser.get_list().get(0);
        Intent hall = new Intent(RuntimeEnvironment.getApplication(), TownHallActivity.class).putExtra("htype", "Type_Root_Maps_th");
        // With MaxAdsItemCount 5 this launches 4 hall screens, so the counter that freshApp reset
        // to 0 stays below the threshold and no house ad appears yet.
        for (int i = 1; i < MyApplication.admobCf.MaxAdsItemCount; i++) launch(TownHallActivity.class, hall);
        assertNull(houseAd());
        Activity a = launch(TownHallActivity.class, hall);
        AlertDialog d = houseAd();
        assertEquals(first.name, ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the id part of the store address is checked, whatever link form Vip.goAppInStore
        // builds.
        assertTrue(store.getDataString().contains("id=" + first.app_id));
    }

    // Vip.reportCrash records through the real Crashlytics, which writes the event under files/.
    @Test
    public void crashReportIsWrittenByCrashlytics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording may finish after the call returns, so the files directory is polled for up to
        // 10 s.
        Vip.reportCrash(new Exception("x"));
        waitUntil("a Crashlytics event file", () -> {
            try (Stream<Path> files = Files.walk(app.getFilesDir().toPath())) {
                return files.anyMatch(p -> p.toString().contains("crashlytics") && p.getFileName().toString().startsWith("event"));
            } catch (Exception e) {
                // A walk that fails, for example on a file still being written, counts as not
                // found yet, and the poll retries.
                return false;
            }
        });
    }
}
