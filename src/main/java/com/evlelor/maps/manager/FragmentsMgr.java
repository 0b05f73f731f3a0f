/*
 * Turns a tab position into the PhotoListFragment for that page. getItem picks one of three
 * builders by rootId, and both fields are fixed at construction. Each builder passes
 * "Type_Root_Maps" as the third argument. Town hall pages take their category from MapsMgr's list
 * by index, builder hall pages ignore the position, and funny pages map the position to a fixed
 * town hall id.
 */
package com.evlelor.maps.manager;

import androidx.fragment.app.Fragment;

import com.evlelor.maps.acts.PhotoListFragment;
import com.evlelor.maps.data.MapsMgr;
import com.evlelor.maps.models.MapCatModel;

/**
 * Picks the page fragment for a tab position, keyed by rootId. Positions must follow the tab order
 * TabsMgr builds for the same screen.
 */
public class FragmentsMgr {
    String rootId;
    /**
     * thId is the first argument for town hall and builder hall pages; the funny builder does not
     * use it.
     */
    String thId;

    public FragmentsMgr(String rootId, String thId){
        this.rootId = rootId;
        this.thId = thId;
    }

    public Fragment getItem(int position) {

        // rootId must not be null. Any unmatched value falls through to the town hall pages below.
        if(rootId.equals("Type_Root_Maps_th")){
            return getMapsTH(position);
        }
        if(rootId.equals("Type_Root_Maps_bb")){
            return getMapsBB(position);
        }
        if(rootId.equals("funny-base")){
            return getMapsFUN(position);
        }

        return getMapsTH(position);
    }

    public Fragment getMapsTH(int position){
        // TabsMgr.tab_for_maps_th adds one tab per entry of this same list in order, so tab i
        // shows category i. A position past the list end makes List.get throw.
        MapCatModel cat = MapsMgr.getListMapCats().get(position);
        Fragment fragment = PhotoListFragment.newInstance(thId,cat.id,"Type_Root_Maps");
        return fragment;
    }

    public Fragment getMapsBB(int position){
        // Every position gets the same fragment, and TabsMgr.tab_for_maps_bh adds a single tab.
        Fragment fragment = PhotoListFragment.newInstance(thId,"Type_Root_Maps_bb","Type_Root_Maps");
        return fragment;
    }

    public Fragment getMapsFUN(int position){

        // Position 0 is the "@ALL" tab, which tab_for_maps_funny adds first. Position 3 is its
        // fourth tab, "TH 14", which gives "town-hall-14".
        switch (position) {
            case 0: return PhotoListFragment.newInstance("funny-base","funny-base","Type_Root_Maps");
            case 1: return PhotoListFragment.newInstance("town-hall-16","funny-base","Type_Root_Maps");
            case 2: return PhotoListFragment.newInstance("town-hall-15","funny-base","Type_Root_Maps");
            case 3: return PhotoListFragment.newInstance("town-hall-14","funny-base","Type_Root_Maps");
            case 4: return PhotoListFragment.newInstance("town-hall-13","funny-base","Type_Root_Maps");
            case 5: return PhotoListFragment.newInstance("town-hall-12","funny-base","Type_Root_Maps");
            case 6: return PhotoListFragment.newInstance("town-hall-11","funny-base","Type_Root_Maps");
            case 7: return PhotoListFragment.newInstance("town-hall-10","funny-base","Type_Root_Maps");
            case 8: return PhotoListFragment.newInstance("town-hall-9","funny-base","Type_Root_Maps");
            case 9: return PhotoListFragment.newInstance("town-hall-8","funny-base","Type_Root_Maps");
            case 10: return PhotoListFragment.newInstance("town-hall-7","funny-base","Type_Root_Maps");
            case 11: return PhotoListFragment.newInstance("town-hall-6","funny-base","Type_Root_Maps");

            // Positions past 11 return null; tab_for_maps_funny adds exactly twelve tabs.
            default: return null;
        }

    }
}
