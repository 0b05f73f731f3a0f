/*
 * Builds the fixed HomeModel lists for the home screens: the three-entry root menu, Town Hall 3 to
 * 16, and Builder Hall 4 to 10. Every call creates new model objects. getListHomeByType routes a
 * root type to one of the two level lists, and getListMaps builds the root menu whose ids
 * IntentMgr matches to decide which screen opens. Level lists are filled highest level first, and
 * each description is set from one template after the list is built.
 */
package com.evlelor.maps.manager;

import android.content.Context;

import com.evlelor.maps.models.HomeModel;
import com.dravilia.coc.layouts.link.R;

import java.util.ArrayList;
import java.util.List;

public class Home_List_Mgr {
    /**
     * Only getListMaps reads ctx, for string resources; the level lists and getListHomeByType
     * never touch it.
     */
    Context ctx;

    public Home_List_Mgr(Context ctx){
        this.ctx = ctx;
    }

    /**
     * An unrecognised type returns an empty list. A null typeRoot throws.
     */
    public List<HomeModel> getListHomeByType(String typeRoot){
        List<HomeModel> list = new ArrayList<>();
        if(typeRoot.equals("Type_Root_Maps_th")){
            list = getListMapsTH();
            return list;
        }
        if(typeRoot.equals("Type_Root_Maps_bb")){
            list = getListMapsBH();
            return list;
        }

        // "funny-base", the third root id from getListMaps, has no branch here and gets this empty
        // list.
        return list;
    }



    /**
     * Returns fourteen entries with ids of the form "town-hall-N"; ids 6 to 16 are the same
     * strings FragmentsMgr.getMapsFUN passes for its tabs. parentId is not set here, but
     * IntentMgr.getIntent_HomeActivity calls parentId.equals, so it must be non-null before an
     * entry reaches that method.
     */
    public List<HomeModel> getListMapsTH(){
        List<HomeModel> list = new ArrayList<>();

        HomeModel th3 = new HomeModel();
        th3.name = "Town Hall 3";
        th3.id = "town-hall-3";
        th3.pic_name = "th3.png";
        th3.imgResId = R.drawable.ic_th_3;

        HomeModel th4 = new HomeModel();
        th4.name = "Town Hall 4";
        th4.id = "town-hall-4";
        th4.pic_name = "th4.png";
        th4.imgResId = R.drawable.ic_th_4;

        HomeModel th5 = new HomeModel();
        th5.name = "Town Hall 5";
        th5.id = "town-hall-5";
        th5.pic_name = "th5.png";
        th5.imgResId = R.drawable.ic_th_5;

        HomeModel th6 = new HomeModel();
        th6.name = "Town Hall 6";
        th6.id = "town-hall-6";
        th6.pic_name = "th6.png";
        th6.imgResId = R.drawable.ic_th_6;

        HomeModel th7 = new HomeModel();
        th7.name = "Town Hall 7";
        th7.id = "town-hall-7";
        th7.pic_name = "th7.png";
        th7.imgResId = R.drawable.ic_th_7;

        HomeModel th8 = new HomeModel();
        th8.name = "Town Hall 8";
        th8.id = "town-hall-8";
        th8.pic_name = "th8.png";
        th8.imgResId = R.drawable.ic_th_8;

        HomeModel th9 = new HomeModel();
        th9.name = "Town Hall 9";
        th9.id = "town-hall-9";
        th9.pic_name = "th9.png";
        th9.imgResId = R.drawable.ic_th_9;

        HomeModel th10 = new HomeModel();
        th10.name = "Town Hall 10";
        th10.id = "town-hall-10";
        th10.pic_name = "th10.png";
        th10.imgResId = R.drawable.ic_th_10;

        HomeModel th11 = new HomeModel();
        th11.name = "Town Hall 11";
        th11.id = "town-hall-11";
        th11.pic_name = "th11.png";
        th11.imgResId = R.drawable.ic_th_11;

        HomeModel th12 = new HomeModel();
        th12.name = "Town Hall 12";
        th12.id = "town-hall-12";
        th12.pic_name = "th12.png";
        th12.imgResId = R.drawable.ic_th_12;

        HomeModel th13 = new HomeModel();
        th13.name = "Town Hall 13";
        th13.id = "town-hall-13";
        th13.pic_name = "th13.png";
        th13.imgResId = R.drawable.ic_th_13;

        HomeModel th14 = new HomeModel();
        th14.name = "Town Hall 14";
        th14.id = "town-hall-14";
        th14.pic_name = "th14.png";
        th14.imgResId = R.drawable.ic_th_14;

        HomeModel th15 = new HomeModel();
        th15.name = "Town Hall 15";
        th15.id = "town-hall-15";
        th15.pic_name = "th15.png";
        th15.imgResId = R.drawable.ic_th_15;

        HomeModel th16 = new HomeModel();
        th16.name = "Town Hall 16";
        th16.id = "town-hall-16";
        th16.pic_name = "th16.png";
        th16.imgResId = R.drawable.ic_th_16;


        // Add order is display order: index 0 is Town Hall 16 and index 13 is Town Hall 3. This is
        // the same descending order as the fourteen tabs of TabsMgr.tab_for_maps.
        list.add(th16);
        list.add(th15);
        list.add(th14);
        list.add(th13);
        list.add(th12);
        list.add(th11);
        list.add(th10);
        list.add(th9);
        list.add(th8);
        list.add(th7);
        list.add(th6);
        list.add(th5);
        list.add(th4);
        list.add(th3);

        // Runs after the list is filled so one template covers every entry; th5 gets the text
        // ending "for Town Hall 5".
        for(HomeModel e : list){
            e.des = "War, Trophy, Farm, Hybrid, Upgrade/Process/Funny base layouts link for " + e.name;
        }

        return list;
    }

    /**
     * Returns seven entries, Builder Hall 10 first and Builder Hall 4 last. Their ids contain
     * "builder", the substring TabsMgr.getTabs tests to choose the single builder hall tab.
     */
    public List<HomeModel> getListMapsBH(){
        List<HomeModel> list = new ArrayList<>();

        HomeModel bh4 = new HomeModel();
        bh4.name = "Builder Hall 4";
        bh4.id = "builder-hall-4";
        // pic_name reuses the town hall file name of the same number; only imgResId points at a
        // builder hall drawable.
        bh4.pic_name = "th4.png";
        bh4.imgResId = R.drawable.ic_bb4;

        HomeModel bh5 = new HomeModel();
        bh5.name = "Builder Hall 5";
        bh5.id = "builder-hall-5";
        bh5.pic_name = "th5.png";
        bh5.imgResId = R.drawable.ic_bb5;

        HomeModel bh6 = new HomeModel();
        bh6.name = "Builder Hall 6";
        bh6.id = "builder-hall-6";
        bh6.pic_name = "th6.png";
        bh6.imgResId = R.drawable.ic_bb6;

        HomeModel bh7 = new HomeModel();
        bh7.name = "Builder Hall 7";
        bh7.id = "builder-hall-7";
        bh7.pic_name = "th7.png";
        bh7.imgResId = R.drawable.ic_bb7;

        HomeModel bh8 = new HomeModel();
        bh8.name = "Builder Hall 8";
        bh8.id = "builder-hall-8";
        bh8.pic_name = "th8.png";
        bh8.imgResId = R.drawable.ic_bb8;

        HomeModel bh9 = new HomeModel();
        bh9.name = "Builder Hall 9";
        bh9.id = "builder-hall-9";
        bh9.pic_name = "th9.png";
        bh9.imgResId = R.drawable.ic_bb9;

        HomeModel bh10 = new HomeModel();
        bh10.name = "Builder Hall 10";
        bh10.id = "builder-hall-10";
        bh10.pic_name = "th10.png";
        bh10.imgResId = R.drawable.ic_bb10;


        list.add(bh10);
        list.add(bh9);
        list.add(bh8);
        list.add(bh7);
        list.add(bh6);
        list.add(bh5);
        list.add(bh4);

        // Same late fill as the town hall list, with a template that leaves out War and Farm.
        for(HomeModel e : list){
            e.des = "Trophy, Hybrid, Upgrade/Process/Funny base layouts link for " + e.name;
        }

        return list;
    }

    /**
     * Builds the root menu and needs a non-null ctx for the three names. The list order is town
     * hall, builder hall, funny.
     */
    public List<HomeModel> getListMaps(){
        List<HomeModel> list = new ArrayList<>();

        HomeModel funny = new HomeModel();
        funny.name = ctx.getString(R.string.Type_Root_Maps_fun);
        funny.des = "Funny and upgrade/process layouts link for Town Hall and Builder Hall";
        // getIntent_MainActivity does not match "funny-base", so it falls to
        // getIntent_HomeActivity. That method opens PhotoListActivity with this id as rootId and
        // tab index 0.
        funny.id = "funny-base";
        // All three entries get parentId "funny-base". getIntent_HomeActivity calls parentId.equals,
        // so it needs a non-null value. None of these ids matches the parentId checks there.
        funny.parentId = funny.id;
        funny.imgResId = R.drawable.ic_home_base_fun;

        HomeModel builderHall = new HomeModel();
        builderHall.name = ctx.getString(R.string.Type_Root_Maps_bb);
        builderHall.des = "Trophy, Farming layouts link for Builder Hall 4 -  Builder Hall 10";
        // Matches the id test in IntentMgr.getIntent_MainActivity, which opens TownHallActivity with
        // htype "Type_Root_Maps_bb".
        builderHall.id = "Type_Root_Maps_bb";
        builderHall.parentId = funny.id;
        builderHall.imgResId = R.drawable.ic_bb9;

        HomeModel townHall = new HomeModel();
        townHall.name = ctx.getString(R.string.Type_Root_Maps_th);
        townHall.des = "War, Trophy, Farming, Hybrid & Funny/Upgrade/Process layouts link for Town Hall 3 - Town Hall 16";
        // Same route as the builder hall entry, with htype "Type_Root_Maps_th".
        townHall.id = "Type_Root_Maps_th";
        townHall.parentId = funny.id;
        townHall.imgResId = R.drawable.ic_th_15;

        list.add(townHall);
        list.add(builderHall);
        list.add(funny);
        return list;
    }

}
