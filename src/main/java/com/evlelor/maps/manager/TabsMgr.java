/*
 * Fills a TabLayout with the tabs for one photo-list screen, each tab using the item_tab custom
 * view. getTabs chooses a tab set from town_hall_id first and rootId second, then adds a single
 * Favorites tab if the layout still has none. Tabs are only appended, never cleared, so calling
 * getTabs twice on one layout doubles them. Tab order defines page positions, which FragmentsMgr
 * maps back to fragments, so the two must change together.
 */
package com.evlelor.maps.manager;

import android.text.TextUtils;

import com.evlelor.maps.data.MapsMgr;
import com.evlelor.maps.models.MapCatModel;
import com.google.android.material.tabs.TabLayout;
import com.dravilia.coc.layouts.link.R;

import java.util.List;

public class TabsMgr {
    String rootId,town_hall_id;
    TabLayout tabLayout;

    public TabsMgr(String town_hall_id, String rootId, TabLayout tabLayout){
        this.rootId = rootId;
        this.tabLayout = tabLayout;
        this.town_hall_id = town_hall_id;

    }

    public void getTabs(){

        // TextUtils.isEmpty is true for null and "". "builder-hall-7" contains "builder" and gets
        // the single BH tab, while "town-hall-9" gets one tab per map category.
        if(!TextUtils.isEmpty(town_hall_id)){
            if(town_hall_id.contains("builder")){
                tab_for_maps_bh(tabLayout);
            }else{
                tab_for_maps_th(tabLayout);
            }
        }else{
            // rootId must be non-null on this path. Any value other than "funny-base" gets the
            // fixed fourteen town hall tabs.
            if(rootId.equals("funny-base")){
                tab_for_maps_funny(tabLayout,rootId);
            }
            else
                tab_for_maps(tabLayout,rootId);
        }

        // Counts every tab in the layout, including ones added before this call, so existing tabs
        // also suppress the fallback. It fires here when MapsMgr's category list is empty.
        if( tabLayout.getTabCount() <=0 ){
            tab_for_favorites(tabLayout);
        }

    }

    /**
     * Adds tabs in list order, so tab i names the category that FragmentsMgr.getMapsTH reads at
     * index i of the same list.
     */
    static void tab_for_maps_th(TabLayout tabLayout ){
        List<MapCatModel> list = MapsMgr.getListMapCats();

        for( MapCatModel e : list){
            TabLayout.Tab tab0 = tabLayout.newTab();
            tab0.setCustomView(R.layout.item_tab);
            tab0.setText(e.name);

            tabLayout.addTab(tab0);
        }

    }

    /**
     * Adds one tab only; FragmentsMgr.getMapsBB returns the same fragment for any position.
     */
    static void tab_for_maps_bh(TabLayout tabLayout ){
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.item_tab);
        tab0.setText("BH");
        tabLayout.addTab(tab0);

    }

    /**
     * Builds fourteen tabs, TH 16 down to TH 3, in the same order as Home_List_Mgr.getListMapsTH.
     */
    static void tab_for_maps(TabLayout tabLayout ,String rootId ){
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.item_tab);
        tab0.setText("TH 16");

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.item_tab);
        tab1.setText("TH 15");

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.item_tab);
        tab2.setText("TH 14");

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.item_tab);
        tab3.setText("TH 13");

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.item_tab);
        tab4.setText("TH 12");

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.item_tab);
        tab5.setText("TH 11");

        TabLayout.Tab tab6 = tabLayout.newTab();
        tab6.setCustomView(R.layout.item_tab);
        tab6.setText("TH 10");

        TabLayout.Tab tab7 = tabLayout.newTab();
        tab7.setCustomView(R.layout.item_tab);
        tab7.setText("TH 9");

        TabLayout.Tab tab8 = tabLayout.newTab();
        tab8.setCustomView(R.layout.item_tab);
        tab8.setText("TH 8");

        TabLayout.Tab tab9 = tabLayout.newTab();
        tab9.setCustomView(R.layout.item_tab);
        tab9.setText("TH 7");

        TabLayout.Tab tab10 = tabLayout.newTab();
        tab10.setCustomView(R.layout.item_tab);
        tab10.setText("TH 6");

        TabLayout.Tab tab11 = tabLayout.newTab();
        tab11.setCustomView(R.layout.item_tab);
        tab11.setText("TH 5");

        TabLayout.Tab tab12 = tabLayout.newTab();
        tab12.setCustomView(R.layout.item_tab);
        tab12.setText("TH 4");

        TabLayout.Tab tab13 = tabLayout.newTab();
        tab13.setCustomView(R.layout.item_tab);
        tab13.setText("TH 3");

        // Add order, not creation order, sets each tab's position; here the two agree.
        tabLayout.addTab(tab0);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        tabLayout.addTab(tab5);
        tabLayout.addTab(tab6);
        tabLayout.addTab(tab7);
        tabLayout.addTab(tab8);
        tabLayout.addTab(tab9);
        tabLayout.addTab(tab10);
        tabLayout.addTab(tab11);
        tabLayout.addTab(tab12);
        tabLayout.addTab(tab13);

    }

    static void tab_for_maps_funny(TabLayout tabLayout ,String rootId ){
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.item_tab);
        tab0.setText("TH 16");

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.item_tab);
        tab1.setText("TH 15");

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.item_tab);
        tab2.setText("TH 14");

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.item_tab);
        tab3.setText("TH 13");

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.item_tab);
        tab4.setText("TH 12");

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.item_tab);
        tab5.setText("TH 11");

        TabLayout.Tab tab6 = tabLayout.newTab();
        tab6.setCustomView(R.layout.item_tab);
        tab6.setText("TH 10");

        TabLayout.Tab tab7 = tabLayout.newTab();
        tab7.setCustomView(R.layout.item_tab);
        tab7.setText("TH 9");

        TabLayout.Tab tab8 = tabLayout.newTab();
        tab8.setCustomView(R.layout.item_tab);
        tab8.setText("TH 8");

        TabLayout.Tab tab9 = tabLayout.newTab();
        tab9.setCustomView(R.layout.item_tab);
        tab9.setText("TH 7");

        TabLayout.Tab tab10 = tabLayout.newTab();
        tab10.setCustomView(R.layout.item_tab);
        tab10.setText("TH 6");

        TabLayout.Tab tab11 = tabLayout.newTab();
        tab11.setCustomView(R.layout.item_tab);
        tab11.setText("@ALL");

        // tab11 is created last but added first, which puts "@ALL" at position 0; getMapsFUN maps
        // that position to "funny-base". Position 1 is TH 16, mapped to "town-hall-16", and
        // position 11 is TH 6.
        tabLayout.addTab(tab11);
        tabLayout.addTab(tab0);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        tabLayout.addTab(tab5);
        tabLayout.addTab(tab6);
        tabLayout.addTab(tab7);
        tabLayout.addTab(tab8);
        tabLayout.addTab(tab9);
        tabLayout.addTab(tab10);


    }

    /**
     * This is the only tab set whose tab also carries an icon.
     */
    static void tab_for_favorites(TabLayout tabLayout ){

        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.item_tab);
        tab0.setText("Favorites");
        tab0.setIcon(R.drawable.ic_action_favourite_solid);

        tabLayout.addTab(tab0);
    }
}
