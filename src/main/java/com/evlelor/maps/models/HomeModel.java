/*
 * Plain row data filled field by field; get_pic computes a value on every call from pic_name
 * through Vip.get_cat_pic, with its flag set to false.
 */
package com.evlelor.maps.models;

import com.evlelor.maps.com.Vip;

/**
 * One row of the home and hall lists. imgResId 0 means no bundled image, so get_pic is loaded.
 */
public class HomeModel {
    public String name;
    public String des;
    public String id;
    public String parentId;
    public String pic_name;
    public int imgResId;

    public String get_pic() {
        return Vip.get_cat_pic(pic_name, false);
    }
}
