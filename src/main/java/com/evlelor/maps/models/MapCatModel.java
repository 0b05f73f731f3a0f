/*
 * A category id paired with its display name, both set once by the constructor.
 */
package com.evlelor.maps.models;

public class MapCatModel {
    public String id;
    public String name;

    public MapCatModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
