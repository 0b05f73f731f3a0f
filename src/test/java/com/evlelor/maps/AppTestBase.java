/*
 * Base class for the Robolectric tests. Before each test it starts MapsServer and clears the
 * MyApplication statics and the AppRate singleton, because statics survive between tests in one
 * JVM. After each test it tears down Glide and the Firebase instances. Its helpers start
 * activities, follow started intents, poll for conditions and tap list rows with real touch
 * events.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlelor.maps.com.MyApplication;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import hotchemi.android.rate.AppRate;

/**
 * Each test gets the maps server stand-in, fresh app statics and singletons, and helpers that
 * start screens the way the app does (the started intent) and tap list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshApp() throws Exception {
        MapsServer.start();
        // Each test starts with no cached favourites or house ads and with ad counters at zero;
        // AdsTest relies on ViewItemCountAADS starting at 0.
        MyApplication.listFavorites = null;
        MyApplication.listAAds = null;
        MyApplication.item = null;
        MyApplication.ViewItemCount = 0;
        MyApplication.ViewItemCountAADS = 0;
        MyApplication.Admob_Is_Ok = false;
        // AppRate keeps the first test's context in a static singleton.
        java.lang.reflect.Field rate = AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        rate.set(null, null);
    }

    @After
    public void tearDown() {
        // Glide and Firebase keep process-wide instances that would otherwise carry into the next
        // test.
        Glide.tearDown();
        FirebaseApp.clearInstancesForTest();
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup drives the activity from create through resume and makes it visible; idling
        // afterwards runs whatever those callbacks posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that from started last, with its intent. */
    static Activity follow(Activity from) throws Exception {
        // Reading the next started intent removes it from the shadow's queue, so each started
        // intent can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper (and lets background loads answer) until cond holds, 10 s at most. */
    static void waitUntil(String what, BooleanSupplier cond) throws Exception {
        // The 10 s limit is wall-clock time rather than looper time, because background threads
        // answer in real time. Each round idles the looper, tests the condition, then sleeps 50
        // ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Lays the list out tall enough that every row has a view. */
    static void layOut(RecyclerView list) {
        // Exact specs of 720 by 4000 px, so that every row of the short lists in these tests is
        // laid out and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** A finger tap on the row at adapter position, through the list's touch listener. */
    static void tap(RecyclerView list, int position) {
        layOut(list);
        // A row that was not laid out has no view holder, and this line would then throw.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN, then an UP 50 ms later at the row's centre, so the list's touch listener sees a
        // tap and not a long press or a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
