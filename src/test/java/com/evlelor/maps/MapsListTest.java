/*
 * Robolectric tests of PhotoListActivity against the maps server started by MapsServer. Each test
 * opens the screen for a hall or category with the intent IntentMgr builds, waits until the
 * current pager page has swapped in a new adapter, and then reads row titles from its grid.
 * Expected sort orders and detail counters are read back from the server's own JSON instead of
 * fixed copies. Every helper looks up the current page again on each call, because the fragment
 * and its views change when the tab or the adapter changes.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.coc.layouts.link.R;
import com.evlelor.maps.acts.PhotoActivity;
import com.evlelor.maps.acts.PhotoListActivity;
import com.evlelor.maps.acts.PhotoListFragment;
import com.evlelor.maps.manager.IntentMgr;
import com.evlelor.maps.models.HomeModel;
import com.evlelor.maps.models.PhotoModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MapsListTest extends AppTestBase {

    /**
     * Builds a HomeModel with only id and parentId set and launches the screen with the intent
     * IntentMgr makes from it.
     */
    static PhotoListActivity open(String parent, String id) {
        HomeModel m = new HomeModel();
        m.id = id;
        m.parentId = parent;
        return launch(PhotoListActivity.class, IntentMgr.getIntent(m, RuntimeEnvironment.getApplication()).intent);
    }

    static PhotoListFragment page(PhotoListActivity a) {
        // Fragments added by FragmentPagerAdapter are tagged android:switcher:<pager
        // id>:<position>, so this finds the selected tab's fragment. The lookup gives null until
        // the pager has added that fragment.
        return (PhotoListFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + a.viewPager.getCurrentItem());
    }

    static <T extends View> T in(PhotoListActivity a, int id) {
        // The search runs inside the current page's view, so ids that several pages share resolve
        // to this page's view.
        return page(a).getView().findViewById(id);
    }

    static RecyclerView.Adapter<?> loaded(PhotoListActivity a, RecyclerView.Adapter<?> old) throws Exception {
        // A load counts as done once the page exists and its grid is shown with an adapter other
        // than old. Pass null for a first load, and pass the previous adapter to wait for a
        // reload.
        waitUntil("page load", () -> page(a) != null && grid(a).getAdapter() != old && grid(a).isShown());
        return grid(a).getAdapter();
    }

    static RecyclerView grid(PhotoListActivity a) {
        return in(a, R.id.gridList);
    }

    static List<String> shown(RecyclerView l) {
        // The views are laid out first because findViewHolderForAdapterPosition finds only rows
        // that are bound. A row that is still off screen would give null here.
        layOut(l);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getItemCount(); i++)
            r.add(((TextView) l.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        return r;
    }

    /**
     * Fetches the model's category from the server and returns the entry with the same _id, or
     * null if there is none. Checked exceptions come back wrapped in a RuntimeException.
     */
    static PhotoModel now(PhotoModel m) {
        try {
            for (PhotoModel p : new Gson().fromJson(MapsServer.get("/api/maps?type=" + m.typeId + "&cat=" + m.catId), PhotoModel[].class))
                if (p._id.equals(m._id)) return p;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test // Each hall/category page loads its own layouts from the server, newest first
    public void pagesShowTheirHallAndCategoryLayouts() throws Exception {
        PhotoListActivity th = open("Type_Root_Maps_th", "town-hall-12");
        loaded(th, null);
        // The tab count depends on the parent: six tabs for this town hall, one for the builder
        // hall and twelve for funny-base.
        assertEquals(6, th.tabLayout.getTabCount());
        assertEquals(Arrays.asList("Island Core", "Anti Three Star", "Ring Fortress"), shown(grid(th)));
        PhotoListActivity bb = open("Type_Root_Maps_bb", "builder-hall-9");
        loaded(bb, null);
        assertEquals(1, bb.tabLayout.getTabCount());
        assertEquals(Arrays.asList("Night Climber", "Upgrade Path"), shown(grid(bb)));
        PhotoListActivity fun = open("", "funny-base");
        loaded(fun, null);
        assertEquals(12, fun.tabLayout.getTabCount());
        assertEquals(Arrays.asList("Spiral Maze", "Smiley Face", "Pixel Cat"), shown(grid(fun)));
    }

    @Test // Each sort menu item reloads the current page in that order
    public void sortMenuReloadsCurrentPage() throws Exception {
        PhotoListActivity a = open("Type_Root_Maps_th", "town-hall-12");
        RecyclerView.Adapter<?> ad = loaded(a, null);
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        // ids and by are parallel arrays: each menu item is paired with the JSON field its order
        // must follow.
        int[] ids = {R.id.sort_like, R.id.sort_view, R.id.sort_down, R.id.sort_new};
        String[] by = {"likeCount", "viewCount", "downCount", "created"};
        for (int i = 0; i < 4; i++) {
            assertTrue(a.onOptionsItemSelected(menu.findItem(ids[i])));
            // The previous adapter is passed so that each pass of the loop waits for the reload
            // its own menu item started.
            ad = loaded(a, ad);
            List<JsonElement> maps = new ArrayList<>();
            // The comparison takes war-base to be the category on the first tab of town-hall-12.
            JsonParser.parseString(MapsServer.get("/api/maps?type=town-hall-12&cat=war-base")).getAsJsonArray().forEach(maps::add);
            String f = by[i];
            // Negating the value gives descending order; for example, likes of 5, 9 and 7 sort as
            // 9, 7, 5. List.sort is stable, so entries with equal values keep the server's order,
            // and the screen must keep it too.
            maps.sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get(f).getAsLong()));
            List<String> names = new ArrayList<>();
            maps.forEach(e -> names.add(e.getAsJsonObject().get("name").getAsString()));
            // The field name is the assertion message, so a failure shows which sort broke.
            assertEquals(f, names, shown(grid(a)));
        }
    }

    @Test // A row opens its detail, which counts a view, a like and a download and opens the copy link
    public void rowOpensDetailThatCountsOnServer() throws Exception {
        PhotoListActivity a = open("Type_Root_Maps_th", "town-hall-12");
        loaded(a, null);
        // The model is read from the server before the tap, so the counters compared below are the
        // values from before this test's view, like and download.
        PhotoModel m = now(DetailTest.model());
        tap(grid(a), 0);
        Activity d = follow(a);
        assertTrue(d instanceof PhotoActivity);
        // Opening the detail must add one view on the server. The check is polled because the
        // server's count does not change at the moment of the tap.
        waitUntil("view counted", () -> now(m).viewCount == m.viewCount + 1);
        d.findViewById(R.id.layout_like).performClick();
        // The like count on screen must already be one higher right after the click, before the
        // server's count is checked.
        assertEquals(String.valueOf(m.likeCount + 1), ((TextView) d.findViewById(R.id.txt_like_count)).getText().toString());
        waitUntil("like counted", () -> now(m).likeCount == m.likeCount + 1);
        // This one click must both start an ACTION_VIEW intent for copy_link and add one download
        // on the server.
        d.findViewById(R.id.btnCopyBaseLink).performClick();
        Intent link = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(m.copy_link, link.getDataString());
        waitUntil("download counted", () -> now(m).downCount == m.downCount + 1);
        waitUntil("picture", () -> d.findViewById(R.id.mapView).isShown() && d.findViewById(R.id.btnSaveBasePhone).isShown());
    }

    @Test // Pull to refresh reloads with its message; an empty category shows the error panel whose button reloads
    public void pullRefreshAndEmptyCategory() throws Exception {
        PhotoListActivity a = open("Type_Root_Maps_th", "town-hall-12");
        RecyclerView.Adapter<?> ad = loaded(a, null);
        // pullRefresh is called on the fragment directly, not through a swipe gesture.
        page(a).pullRefresh();
        loaded(a, ad);
        ArrayList<View> msg = new ArrayList<>();
        waitUntil("refresh message", () -> {
            // findViewsWithText adds the matching views to msg. The search starts at the window's
            // decor view, so a message outside the page counts too.
            a.getWindow().getDecorView().findViewsWithText(msg, a.getString(R.string.last_stats_updated), View.FIND_VIEWS_WITH_TEXT);
            return !msg.isEmpty();
        });
        // Tab 4 is the category this test expects to come back empty, which leads to the error
        // panel.
        a.tabLayout.getTabAt(4).select();
        waitUntil("error panel", () -> in(a, R.id.errorContent).isShown() && !in(a, R.id.progressBar).isShown());
        // The toolbar title must follow the selected page and show its full title in upper case.
        assertEquals(page(a).get_full_title().toUpperCase(), title(a));
        assertFalse(grid(a).isShown());
        View reload = in(a, R.id.btn_error_reload);
        assertTrue(reload.isShown());
        reload.performClick();
        // The progress bar must already be showing right after the click, before the reload has
        // finished.
        assertTrue(in(a, R.id.progressBar).isShown());
        waitUntil("reloaded", () -> !in(a, R.id.progressBar).isShown());
        // An empty category is still empty after the reload, so the error panel comes back and the
        // grid stays hidden.
        assertTrue(in(a, R.id.errorContent).isShown());
        assertFalse(grid(a).isShown());
    }

    @Test // Offline, the page shows the offline panel and loads nothing until retry finds a network
    public void offlinePanel() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen starts offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        PhotoListActivity a = open("", "funny-base");
        assertTrue(in(a, R.id.noInternetView).isShown());
        View retry = in(a, R.id.btnRegtyNEt);
        assertTrue(retry.isShown());
        retry.performClick();
        // The first retry happens while still offline, and no adapter may be set.
        assertNull(grid(a).getAdapter());
        // A connected Wi-Fi network is reported from here on, so the next retry must load the
        // three funny-base rows.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        retry.performClick();
        loaded(a, null);
        assertFalse(in(a, R.id.noInternetView).isShown());
        assertEquals(3, grid(a).getAdapter().getItemCount());
        tap(grid(a), 0);
        assertTrue(follow(a) instanceof PhotoActivity);
    }
}
