/*
 * Tests the hall grids of TownHallActivity and the tab layout of PhotoListActivity. hall launches
 * a grid for one root type, checks its size and end rows, then taps the last row and checks the
 * extras of the intent it starts. pages flattens tabs and pager pages into one string, so a whole
 * layout is compared in one assertion.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoListActivity;
import com.evlelor.maps.acts.TownHallActivity;
import com.evlelor.maps.adapters.HomeRec_Adapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HallsTest extends AppTestBase {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Rows run from the highest hall down, so the last row is the lowest hall, for example Town
     * Hall 3 with id town-hall-3 at row 13 of 14.
     */
    static void hall(String htype, int rows, String first, String last, String lastId) {
        TownHallActivity a = launch(TownHallActivity.class, new Intent(app(), TownHallActivity.class).putExtra("htype", htype));
        RecyclerView grid = a.findViewById(R.id.grid_stats);
        assertEquals(rows, grid.getAdapter().getItemCount());
        assertEquals(first, ((HomeRec_Adapter) grid.getAdapter()).getItem(0).name);
        assertEquals(last, ((HomeRec_Adapter) grid.getAdapter()).getItem(rows - 1).name);
        // Tapping the last row also shows that rows beyond the first screen get views, since tap
        // lays the list out 4000 px tall.
        tap(grid, rows - 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(htype, next.getStringExtra("rootId"));
        assertEquals(lastId, next.getStringExtra("town_hall_id"));
    }

    // The hall grids list their halls, a tap opens that hall's layout list; the channel exists.
    @Test
    public void hallGridsOpenTheirLayoutLists() {
        hall("Type_Root_Maps_th", 14, "Town Hall 16", "Town Hall 3", "town-hall-3");
        hall("Type_Root_Maps_bb", 7, "Builder Hall 10", "Builder Hall 4", "builder-hall-4");
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel(app().getString(R.string.default_notification_channel_id)));
    }

    static PhotoListActivity list(String rootId, String hall) {
        return launch(PhotoListActivity.class, new Intent(app(), PhotoListActivity.class).putExtra("rootId", rootId).putExtra("town_hall_id", hall));
    }

    static String pages(PhotoListActivity a) {
        FragmentPagerAdapter pager = (FragmentPagerAdapter) a.viewPager.getAdapter();
        // A tab count that differs from the pager count would mean tabs and pages no longer line
        // up.
        assertEquals(a.tabLayout.getTabCount(), pager.getCount());
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pager.getCount(); i++) {
            Bundle b = pager.getItem(i).getArguments();
            // Each page adds "tab-text typeId catId," from the fragment's arguments, for example
            // "War town-hall-12 war-base,".
            s.append(a.tabLayout.getTabAt(i).getText()).append(' ').append(b.getString("typeId")).append(' ').append(b.getString("catId")).append(',');
        }
        return s.toString();
    }

    // Tabs and pager pages line up: six categories of a town hall, one BH page, twelve funny pages.
    @Test
    public void layoutListTabsMatchTheirPages() {
        assertEquals("War town-hall-12 war-base,Trophy town-hall-12 trophy-base,Farming town-hall-12 farming-base,"
                + "Hybrid town-hall-12 hybrid-base,Progress town-hall-12 progress-base,Funny town-hall-12 funny-base,",
                pages(list("Type_Root_Maps_th", "town-hall-12")));
        PhotoListActivity bb = list("Type_Root_Maps_bb", "builder-hall-9");
        // A builder hall has a single page whose catId is the root type itself, and its tab strip
        // is hidden.
        assertEquals("BH builder-hall-9 Type_Root_Maps_bb,", pages(bb));
        assertEquals(View.GONE, bb.tabLayout.getVisibility());
        String funny = "@ALL funny-base funny-base,";
        // Builds the expected funny pages: the @ALL page, then TH 16 down to TH 6, eleven more.
        for (int n = 16; n >= 6; n--) funny += "TH " + n + " town-hall-" + n + " funny-base,";
        // The funny list is opened with rootId funny-base and tabIndex 0, and no town_hall_id.
        assertEquals(funny, pages(launch(PhotoListActivity.class, new Intent(app(), PhotoListActivity.class).putExtra("rootId", "funny-base").putExtra("tabIndex", 0))));
    }
}
