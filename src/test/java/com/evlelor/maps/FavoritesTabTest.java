package com.evlelor.maps;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.models.PhotoModel;

import org.junit.Test;

public class FavoritesTabTest extends AppTestBase {

    // Job 11: empty message, a saved favourite is listed after a restart and its row opens the detail.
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
        tap(grid, 0);
        PhotoActivity d = (PhotoActivity) follow(main);
        assertEquals(m.name, ((TextView) d.findViewById(R.id.title)).getText().toString());
    }
}
