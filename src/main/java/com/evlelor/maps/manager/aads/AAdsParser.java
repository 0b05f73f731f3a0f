/*
 * Downloads the house-ads JSON from the site's /api/aads path and parses it with Gson into
 * AAdsModel objects.
 */
package com.evlelor.maps.manager.aads;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.manager.Parser.Map_Parser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fetches the house-ads list from the server into MyApplication.listAAds. Runs off the UI thread.
 */
public class AAdsParser {

    public static List<AAdsModel> get_list() throws Exception {
        String json = Map_Parser.get_content(Map_Parser.getSiteUrl() + "/api/aads");
        // The shared list is replaced only after a successful fetch and parse. If get_content or
        // Gson throws, the previous MyApplication.listAAds stays as it was.
        MyApplication.listAAds = new Gson().fromJson(json, new TypeToken<List<AAdsModel>>() {}.getType());
        return MyApplication.listAAds;
    }
}
