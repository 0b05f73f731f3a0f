/*
 * Describes one base layout and derives its display values from it. The subtitle comes from typeId
 * and catId through Vip.getCatName, picture addresses are resolved against the site, and a header
 * icon is found by name among the drawables.
 */
package com.evlelor.maps.models;

import android.content.Context;
import android.text.TextUtils;

import com.evlelor.maps.com.Vip;
import com.evlelor.maps.manager.Parser.Map_Parser;
import com.dravilia.coc.layouts.link.R;

/**
 * One base layout as the server's JSON gives it (read by Gson, also kept in the favourites).
 * typeId is the hall ("town-hall-12", "builder-hall-9"), catId the category ("war-base").
 */
public class PhotoModel {
    public String _id;
    public String name;
    public String catId;
    public String typeId;
    public String copy_link;
    public long viewCount;
    public long downCount;
    public long likeCount;
    public int icon_res_id;
    /**
     * Picture file names on the server (or full addresses); thumb is the small one.
     */
    public String pic;
    public String thumb;

    public String getTitle() {
        return name;
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(name);
    }

    public String getSubTitle(Context ctx) {
        // Building the category name needs both ids, so if either is null the subtitle is empty
        // and Vip is not called.
        if (typeId == null || catId == null) return "";
        return Vip.getCatName(typeId, catId, ctx);
    }

    /**
     * A bare file name is served from the site's /images/ folder.
     */
    public String getPic(boolean isThumb) {
        // The thumbnail is used only when it is requested and non-empty, otherwise pic is used.
        // For example, pic "a.jpg" becomes the site URL + "/images/a.jpg", while empty values and
        // absolute http(s) addresses come back unchanged.
        String p = isThumb && !TextUtils.isEmpty(thumb) ? thumb : pic;
        if (TextUtils.isEmpty(p) || p.startsWith("http://") || p.startsWith("https://")) return p;
        return Map_Parser.getSiteUrl() + "/images/" + p;
    }

    /**
     * The hall's icon: ic_th_N for "town-hall-N", ic_bbN for "builder-hall-N", else the funny one.
     */
    public int getPicHeaderResId() {
        String res = "";
        // The prefixes are 10 and 13 characters long, so "town-hall-12" gives "ic_th_12" and
        // "builder-hall-9" gives "ic_bb9"; any other typeId leaves res empty.
        if (typeId != null && typeId.startsWith("town-hall-")) res = "ic_th_" + typeId.substring(10);
        if (typeId != null && typeId.startsWith("builder-hall-")) res = "ic_bb" + typeId.substring(13);
        try {
            // Reflection on the generated R.drawable class looks the field up by name. An empty
            // name or a hall number with no drawable throws, and that falls back to
            // ic_home_base_fun.
            return R.drawable.class.getField(res).getInt(null);
        } catch (Exception e) {
            return R.drawable.ic_home_base_fun;
        }
    }
}
