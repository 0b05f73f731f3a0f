/*
 * Builds server URLs from getSiteUrl with query parameters and reads them through get_content, a
 * blocking HTTP GET that returns the body as text. get_maps turns that body into a list of
 * PhotoModel with Gson on the caller's thread. submit_count sends its request on a pool thread and
 * ignores the reply.
 */
package com.evlelor.maps.manager.Parser;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.evlelor.maps.com.Vip;
import com.evlelor.maps.models.PhotoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Client of the maps web server: the layout lists and their view / like / download counts.
 */
public class Map_Parser {

    /**
     * The server address is a setting (system property "site_url"), Vip.SITE_URL by default.
     */
    public static String getSiteUrl() {
        // Read on every call, so a property set at runtime takes effect on the next request.
        return System.getProperty("site_url", Vip.SITE_URL);
    }

    /**
     * Runs on a background thread. Returns null when the server can't be read, so the list shows
     * its error panel.
     */
    public static List<PhotoModel> get_maps(Context ctx, String rootId, String catId, String typeId, String sortId) {
        try {
            // appendQueryParameter encodes each value, so a value holding spaces or & stays a
            // single parameter.
            String url = Uri.parse(getSiteUrl() + "/api/maps").buildUpon()
                    .appendQueryParameter("root", rootId)
                    .appendQueryParameter("type", typeId)
                    .appendQueryParameter("cat", catId)
                    .appendQueryParameter("sort", sortId)
                    .build().toString();
            // Gson returns null for an empty body, so an empty reply also yields null.
            return new Gson().fromJson(get_content(url), new TypeToken<List<PhotoModel>>() {}.getType());
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return null;
    }

    /**
     * Adds one to field (viewCount, likeCount or downCount) of the layout on the server, off the
     * UI thread.
     */
    public static void submit_count(Context ctx, String id, String field) {
        String url = Uri.parse(getSiteUrl() + "/api/count").buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("field", field)
                .build().toString();
        // The shared AsyncTask pool runs the request so the caller never waits; failures are only
        // reported.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                get_content(url);
            } catch (Exception e) {
                Vip.reportCrash(e);
            }
        });
    }

    public static String get_content(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each wait at most 15 seconds, after which an exception reaches
        // the caller.
        con.setConnectTimeout(15000);
        con.setReadTimeout(15000);
        // getInputStream throws on an HTTP error status, so only successful replies are read.
        try (InputStream in = con.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream; the body is copied through a fixed 8 KB
            // buffer.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // The whole body is decoded as UTF-8, whatever charset the server names.
            return out.toString("UTF-8");
        } finally {
            // Runs even when reading fails, so the connection is always released.
            con.disconnect();
        }
    }
}
