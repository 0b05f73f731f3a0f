/*
 * Holds the category list as one static list, built once per process and handed to every caller
 * through getListMapCats.
 */
package com.evlelor.maps.data;

import com.evlelor.maps.com.Vip;
import com.evlelor.maps.models.MapCatModel;

import java.util.Arrays;
import java.util.List;

/**
 * The town-hall categories, one tab and one page each, in tab order (war first).
 */
public class MapsMgr {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throw UnsupportedOperationException.
     * Every caller shares this one instance and its order.
     */
    private static final List<MapCatModel> listMapCats = Arrays.asList(
            new MapCatModel(Vip.Cat_Maps_War, "War"),
            new MapCatModel(Vip.Cat_Maps_Trophy, "Trophy"),
            new MapCatModel(Vip.Cat_Maps_Farming, "Farming"),
            new MapCatModel(Vip.Cat_Maps_Hybrid, "Hybrid"),
            new MapCatModel(Vip.Cat_Maps_Progress, "Progress"),
            new MapCatModel(Vip.Cat_Maps_Fun, "Funny"));

    public static List<MapCatModel> getListMapCats() {
        return listMapCats;
    }
}
