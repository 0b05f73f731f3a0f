/*
 * Keeps the user's favourite photos as a JSON list in one database note under a fixed key, and
 * caches the loaded list in MyApplication.listFavorites. getListFavorite reads the cache or the
 * note, favorite toggles one item in that same list, and saveArray writes the whole list back.
 * Because the cached list object itself is returned and changed in place, a toggle is seen by
 * every later reader without reloading.
 */
package com.evlelor.maps.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.com.Vip;
import com.evlelor.maps.data.SqliteHelper.DBHelper;
import com.evlelor.maps.data.SqliteHelper.Note;
import com.evlelor.maps.models.PhotoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteMgr {

    /**
     * Key of the single note that holds the whole favourites list.
     */
    private static final String keyf = "coc_maps_key_favorite";

    public static boolean checkFavorite(String _id, Context context) {
        if (check_exist(getListFavorite(context), _id) != null) return true;
        else return false;
    }

    /**
     * Linear search by _id that returns the first matching item, or null for a null list or when
     * nothing matches.
     */
    public static PhotoModel check_exist(List<PhotoModel> list, String id) {
        if (list != null) {
            for (PhotoModel item : list) {
                if (item._id.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Removes only the first element whose _id equals fav._id and then stops; a null list is left
     * alone.
     */
    static void remove_list(List<PhotoModel> list, PhotoModel fav) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)._id.equals(fav._id)) {
                list.remove(i);
                break;
            }
        }
    }

    /**
     * Toggle: an id already present is removed and false returned, an absent one is appended and
     * true returned. The list is saved either way, and any exception is reported and gives false.
     */
    public static boolean favorite(PhotoModel fav, Context ctx) {
        boolean isFavorite = false;
        try {
            List<PhotoModel> list = FavoriteMgr.getListFavorite(ctx);
            PhotoModel fav2 = check_exist(list, fav._id);
            if (fav2 != null) {
                remove_list(list, fav);
            } else {
                list.add(fav);
                isFavorite = true;
            }
            saveArray(list, ctx);
        } catch (Exception e) {
            Vip.reportCrash(e);
        }
        return isFavorite;
    }

    public static List<PhotoModel> saveArray(List<PhotoModel> myList, Context ctx) {
        if (myList != null) {
            try {
                Gson gson = new Gson();
                DBHelper db = new DBHelper(ctx);
                Note note = db.getNote(keyf);
                String json = "";
                // An empty list is stored as an empty string rather than a JSON array;
                // getListFavorite reads that back as an empty list.
                if (myList.size() > 0) json = gson.toJson(myList);

                // Reuses the note found under keyf if there is one, else inserts it on the first
                // save.
                if (note != null) {
                    note.setIds(keyf);
                    note.setNote(json);
                    db.updateNote(note);
                } else {
                    db.insertNote(keyf, json);
                }
                db.close();
            } catch (Exception e) {
                Vip.reportCrash(e);
            }
        }
        return myList;
    }

    public static List<PhotoModel> getListFavorite(Context ctx) {
        // Once the cache is set, the database is not read again while that static field holds the
        // list.
        if (MyApplication.listFavorites != null) return MyApplication.listFavorites;
        List<PhotoModel> list = new ArrayList<>();
        DBHelper db = new DBHelper(ctx);

        try {
            Gson gson = new Gson();
            Note note = db.getNote(keyf);
            Type token = new TypeToken<ArrayList<PhotoModel>>() {}.getType();
            if (note != null) {
                String json = note.getNote();
                if (!TextUtils.isEmpty(json)) {
                    // The type token lets Gson rebuild the elements as PhotoModel objects inside
                    // an ArrayList.
                    list = gson.fromJson(json, token);
                }
            }
            Log.e("_*_", "__________load favorite list from db: size = " + list.size());
        } catch (Exception e) {
            Vip.reportCrash(e);
            // A note that can't be read is not cached as an empty list: null makes the next
            // toggle fail instead of saving over the stored favourites.
            return null;
        } finally {
            db.close();
        }
        // cache the loaded list for later calls
        MyApplication.listFavorites = list;
        return list;
    }
}
