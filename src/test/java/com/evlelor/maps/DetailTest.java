/*
 * Tests of the layout detail screen, opened as the app opens it: through Vip.goDetail and the
 * intent that call starts. The favourite test follows one layout between the detail screen and the
 * Favorites tab of the same MainActivity. The share test checks the chooser intent.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.models.PhotoModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;

public class DetailTest extends AppTestBase {

    static PhotoModel model() throws Exception {
        // Takes the first of the newest town-hall-12 war bases the server returns, read as an
        // array by Gson.
        return new Gson().fromJson(MapsServer.get("/api/maps?root=Type_Root_Maps&type=town-hall-12&cat=war-base&sort=new"), PhotoModel[].class)[0];
    }

    static PhotoActivity detail(Activity from, PhotoModel m) throws Exception {
        Vip.goDetail(m, from);
        return (PhotoActivity) follow(from);
    }

    /**
     * Selecting by id goes through the bottom navigation's own listener, so the shown fragment
     * switches just as it would on a user tap.
     */
    static View tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
        return MainScreenTest.shown(main).getView();
    }

    static int favIcon(PhotoActivity d) {
        // The shadow drawable remembers the resource it was loaded from, which lets icons be
        // compared by resource id.
        return shadowOf(d.image_favorite.getDrawable()).getCreatedFromResId();
    }

    // The favourite toggle changes the icon and adds/removes the layout in the Favorites tab.
    @Test
    public void favouriteToggleShowsInFavoritesTab() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        PhotoActivity d = detail(main, model());
        // The model carries both typeId and catId, so the subtitle is expected to be shown.
        assertEquals(View.VISIBLE, d.findViewById(R.id.subtitle).getVisibility());
        assertEquals(R.drawable.ic_favorite_border_24dp, favIcon(d));
        d.layout_favorite.performClick();
        assertEquals(R.drawable.ic_favorite_24dp, favIcon(d));
        View fav = tab(main, R.id.navigation_favorites);
        RecyclerView grid = fav.findViewById(R.id.gridList);
        assertEquals(View.GONE, fav.findViewById(R.id.txt_fav_msg).getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        d.layout_favorite.performClick();
        assertEquals(R.drawable.ic_favorite_border_24dp, favIcon(d));
        // Going to Home first means Favorites is selected anew and shows its list after the
        // removal.
        tab(main, R.id.navigation_home);
        fav = tab(main, R.id.navigation_favorites);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.txt_fav_msg).getVisibility());
        assertEquals(0, ((RecyclerView) fav.findViewById(R.id.gridList)).getAdapter().getItemCount());
    }

    // Share sends the layout's copy link as plain text through a chooser.
    @Test
    public void shareSendsCopyLink() throws Exception {
        PhotoModel m = model();
        PhotoActivity d = detail(launch(MainActivity.class, null), m);
        d.layout_share.performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(m.copy_link, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
