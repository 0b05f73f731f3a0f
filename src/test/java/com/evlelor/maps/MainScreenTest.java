/*
 * Checks MainActivity's toolbar title and that the bottom navigation bar swaps the fragment hosted
 * in nav_host_fragment: first the main fragment, then favorites, then about.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.frags.AboutFragment;
import com.evlelor.maps.frags.FavoriteFragment;
import com.evlelor.maps.frags.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Shadows;

public class MainScreenTest extends AppTestBase {

    /**
     * The current destination is the primary navigation fragment of the NavHostFragment's child
     * manager, not a fragment of the activity's own manager.
     */
    static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void titleAndBottomNavigation() {
        MainActivity activity = launch(MainActivity.class, null);
        assertEquals("BASE LAYOUTS", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown(activity) instanceof MainFragment);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_favorites);
        // The fragment change is committed on the main looper, so the looper is idled before the
        // shown fragment is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof FavoriteFragment);
        nav.setSelectedItemId(R.id.navigation_about);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof AboutFragment);
    }
}
