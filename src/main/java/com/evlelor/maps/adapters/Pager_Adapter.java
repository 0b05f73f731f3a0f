/*
 * Feeds a ViewPager a fixed number of tab pages. For each position it builds a fresh FragmentsMgr
 * from the stored rootId and town_hall_id and returns the fragment that FragmentsMgr picks, so
 * pages differ only by their position.
 */
package com.evlelor.maps.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlelor.maps.manager.FragmentsMgr;

/**
 * One page per tab; FragmentsMgr picks each page's fragment for the screen's rootId and hall.
 */
public class Pager_Adapter extends FragmentPagerAdapter {
    Context ctx;
    int tabCount;
    String rootId;
    String town_hall_id;

    public Pager_Adapter(Context ctx, FragmentManager fm, int tabCount, String rootId, String town_hall_id) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.ctx = ctx;
        this.tabCount = tabCount;
        this.rootId = rootId;
        this.town_hall_id = town_hall_id;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new FragmentsMgr(rootId, town_hall_id).getItem(position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
