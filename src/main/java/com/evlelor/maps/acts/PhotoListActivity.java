/*
 * Shows a photo list split into tabs, with one ViewPager page per tab, for the rootId and
 * town_hall_id extras. onCreate reads the extras, builds the tabs through TabsMgr and a
 * Pager_Adapter sized to the tab count, sets the toolbar title, then loads a banner. Two listeners
 * keep tab and page selection in step, and each page change refreshes the title. The sort menu
 * sets sortId and reloads only the page on screen, found by the tag FragmentPagerAdapter gives its
 * pages.
 */
package com.evlelor.maps.acts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlelor.maps.adapters.Pager_Adapter;
import com.evlelor.maps.com.ComActivity;
import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.UIUtil;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.libs.ads.Ad_Banner;
import com.evlelor.maps.manager.TabsMgr;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.coc.layouts.link.R;

public class PhotoListActivity extends ComActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * These defaults are replaced in init by whatever the intent holds, null included.
     */
    String rootId = "Type_Root_Maps";
    String town_hall_id = "";
    /**
     * Sort key passed to the current page on reload; "new" until a sort menu item is picked.
     */
    String sortId = "new";

    void init() {


        rootId = getIntent().getStringExtra("rootId");
        town_hall_id = getIntent().getStringExtra("town_hall_id");



        String super_title = Vip.getTypeSr(rootId, this);


        super.setTitleTB(super_title);

        Log.e("_*_","--------------------------rootId="+rootId+"-----"+"town_hall_id="+town_hall_id);
    }

    /**
     * Builds a fallback title. A non-empty town_hall_id gives that id with typeId "war-base";
     * otherwise rootId "Type_Root_Maps_bb" gives "builder-hall-9" with that rootId as typeId, and
     * "funny-base" gives "funny-base" with an empty typeId. The current page's full title replaces
     * it whenever that page is found.
     */
    public void update_title() {

        String th = "";
        String typeId = "";
        if (!TextUtils.isEmpty(town_hall_id)) {
            th = town_hall_id;
            typeId = "war-base";
        } else {
            if (rootId.equals("Type_Root_Maps_bb")) {
                typeId = "Type_Root_Maps_bb";
                th = "builder-hall-9";
            }
            if (rootId.equals("funny-base")) {
                th = "funny-base";
            }
        }

        PhotoListFragment fragListPic = getListFragCurrent();
        // The fallback always uses the "new" sort, whatever sortId holds.
        String title = Vip.get_title_th_banner(th, typeId, "new");
        if (fragListPic != null) {
            title = fragListPic.get_full_title();
        }


        super.setTitleTB(title);
    }

    public void initTabs() {
        tabLayout = findViewById(R.id.tabs);

        // The builder-base root hides the tab bar whatever tabs follow.
        if (rootId.equals("Type_Root_Maps_bb")) {
            tabLayout.setVisibility(View.GONE);
        }

        new TabsMgr(town_hall_id, rootId, tabLayout).getTabs();

        // A single tab or none hides the bar; otherwise the first tab is selected before any
        // listener is attached and before viewPager is set, so this selection does not move the
        // pager.
        if (tabLayout.getTabCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else
            tabLayout.getTabAt(0).select();
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Any exception while switching pages is dropped without a report.
                    viewPager.setCurrentItem(tab.getPosition());
                } catch (Exception ex) {

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager = findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    // Keeps the tab bar in step with swipes and retitles for the newly shown page;
                    // failures are dropped silently.
                    tabLayout.getTabAt(position).select();
                    update_title();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter gets the tab count, so pages and tabs line up by position.
        Pager_Adapter pagerAdapter = new Pager_Adapter(this, getSupportFragmentManager(), tabLayout.getTabCount(), rootId, town_hall_id);
        viewPager.setAdapter(pagerAdapter);
        Log.d("tag", "url pagerAdapter count " + pagerAdapter.getCount() + " ----tab count =" + tabLayout.getTabCount());


    }

    public void startAds() {

        // A banner loads only when both the global ads flag and the banner flag are set.
        boolean isAds = MyApplication.admobCf.isADS;
        boolean isADS_Banner = MyApplication.admobCf.isADS_Banner;
        if ((!isAds) || (!isADS_Banner)) {
            return;
        }

        Ad_Banner.loadBaner(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (UIUtil.setContentView(this, R.layout.activity_home) == false) {
            super.onCreate(savedInstanceState);
            this.finish();
            return;
        }
        super.onCreate(savedInstanceState);

        // init must run first because initTabs and update_title read rootId and town_hall_id;
        // update_title runs after the pager exists and falls back to the built title if no page is
        // found yet.
        init();
        initTabs();
        update_title();
        this.startAds();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.sort, menu);
        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
        // True is returned even when inflating the sort menu fails.
        return true;
    }

    /**
     * Reloads only the page on screen with the current sortId, then refreshes the title; other
     * pages are not told of the new sort here.
     */
    void reload_data() {
        PhotoListFragment fragListPic = getListFragCurrent();

        if (fragListPic != null)
            fragListPic.reload_data(sortId);

        update_title();
    }

    /**
     * Finds the page on screen by the "android:switcher:<pager id>:<position>" tag. Returns null
     * when the pager is not set up, when no fragment carries that tag, or when the lookup or cast
     * fails, which is reported.
     */
    PhotoListFragment getListFragCurrent() {
        if (viewPager == null) return null;

        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + viewPager.getCurrentItem());
            if (fragment != null) {
                return (PhotoListFragment) fragment;
            }
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menu_item) {
        try {
            switch (menu_item.getItemId()) {
                case android.R.id.home:
                    finish();// back button
                    return true;
                case R.id.sort_down:
                    sortId = "down";
                    reload_data();
                    return true;
                case R.id.sort_view:
                    sortId = "view";
                    reload_data();
                    return true;
                case R.id.sort_like:
                    sortId = "like";
                    reload_data();
                    return true;
                case R.id.sort_new:
                    sortId = "new";
                    reload_data();
                    return true;
                default:
                    return super.onOptionsItemSelected(menu_item);
            }
        } catch (Exception ex) {
            Vip.reportCrash(ex);
            return false;
        }
    }

}
