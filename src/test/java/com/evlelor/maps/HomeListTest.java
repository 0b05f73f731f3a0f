/*
 * Robolectric test of the home list on the main screen. It launches MainActivity with the ads flag
 * set, checks that the grid is wrapped in AdmobRecyclerAdapterWrapper and has three rows, then
 * taps each row and reads the intent that tap started. Running ad-refresh timers are counted by
 * thread name before launch and after teardown, so the test sees one timer start with the screen
 * and end with it.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoListActivity;
import com.evlelor.maps.acts.TownHallActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.libs.admob_list.AdmobRecyclerAdapterWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class HomeListTest extends AppTestBase {

    /**
     * MobileAds already initialised (an earlier main screen did it): the rows are shown through
     * the native-ad wrapper, pass the interstitial gate (no ad here) and open their screens. The
     * wrapper's refresh timer stops with the screen.
     */
    @Test
    public void homeRowsOpenTheirScreensThroughTheAdWrapper() throws Exception {
        MyApplication.Admob_Is_Ok = true;
        // The baseline is taken before launch because timer threads left by earlier tests in the
        // same JVM are counted too.
        long timers = timers();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        // After setup there must be exactly one more thread whose name starts with Timer-.
        // java.util.Timer names its threads that way when it is given no name.
        assertEquals(timers + 1, timers());
        RecyclerView list = activity.findViewById(R.id.gridList);
        assertTrue(list.getAdapter() instanceof AdmobRecyclerAdapterWrapper);
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list, 0);
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once
        // and in tap order.
        Intent th = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TownHallActivity.class.getName(), th.getComponent().getClassName());
        assertEquals("Type_Root_Maps_th", th.getStringExtra("htype"));
        tap(list, 1);
        assertEquals("Type_Root_Maps_bb", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("htype"));
        tap(list, 2);
        Intent fun = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), fun.getComponent().getClassName());
        assertEquals("funny-base", fun.getStringExtra("rootId"));
        screen.pause().stop().destroy();
        // The count is polled rather than checked once, because a timer's thread ends after it is
        // cancelled and not at that moment. It must fall back to the baseline.
        waitUntil("ad timer stopped", () -> timers() == timers);
    }

    /**
     * Counts the live threads in the whole JVM whose name begins with Timer-.
     */
    static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
