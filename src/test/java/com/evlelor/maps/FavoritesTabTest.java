/*
 * Tests that favourites saved through FavoriteMgr appear in the Favorites tab and in a favourites
 * page of PhotoListFragment, and that a listed row opens the detail screen. A restart is imitated
 * by clearing MyApplication.listFavorites and launching a new MainActivity, so the list is read
 * back from storage.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.acts.PhotoListFragment;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.models.PhotoModel;

import org.junit.Test;

public class FavoritesTabTest extends AppTestBase {

    // Empty message, a saved favourite is listed after a restart and its row opens the detail.
    @Test
    public void favouritesSurviveRestartAndOpenDetail() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        View fav = DetailTest.tab(main, R.id.navigation_favorites);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.txt_fav_msg).getVisibility());
        assertEquals(View.GONE, fav.findViewById(R.id.gridList).getVisibility());

        PhotoModel m = DetailTest.model();
        FavoriteMgr.favorite(m, main);
        MyApplication.listFavorites = null;
        main = launch(MainActivity.class, null);
        fav = DetailTest.tab(main, R.id.navigation_favorites);
        RecyclerView grid = fav.findViewById(R.id.gridList);
        assertEquals(View.GONE, fav.findViewById(R.id.txt_fav_msg).getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        layOut(grid);
        TextView sub = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_title);
        assertEquals(View.VISIBLE, sub.getVisibility());
        // The subtitle is built from town-hall-12 and war-base through PhotoModel.getSubTitle.
        assertEquals("TH-12 - WAR BASE", sub.getText().toString());
        tap(grid, 0);
        // The tap must have started PhotoActivity, which follow then launches with that intent.
        PhotoActivity d = (PhotoActivity) follow(main);
        assertEquals(m.name, ((TextView) d.findViewById(R.id.title)).getText().toString());
    }

    // A favourites page of the layout list shows the saved favourites, not the empty layout.
    @Test
    public void favouritesPageListsSavedFavourites() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        FavoriteMgr.favorite(DetailTest.model(), main);
        // Type_CoC_Favorite as the root type selects the saved favourites; the other two arguments
        // are empty strings.
        PhotoListFragment page = PhotoListFragment.newInstance("Type_CoC_Favorite", "", "");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView grid = page.getView().findViewById(R.id.gridList);
        // The grid fills after a load, so the test polls until it is shown rather than checking at
        // once.
        waitUntil("favourites listed", () -> grid != null && grid.isShown());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
