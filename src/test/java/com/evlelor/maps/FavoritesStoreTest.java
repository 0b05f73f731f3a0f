/*
 * Tests FavoriteMgr's persistence directly against the SQLite note store, with no screens
 * involved. Setting MyApplication.listFavorites to null between calls drops the cached list, so
 * the next read must come from the database.
 */
package com.evlelor.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evlelor.maps.com.MyApplication;
import com.evlelor.maps.data.FavoriteMgr;
import com.evlelor.maps.data.SqliteHelper.DBHelper;
import com.evlelor.maps.models.PhotoModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavoritesStoreTest extends AppTestBase {

    // Data job: a favourite toggles on and off in SQLite and is read back once the cache is dropped.
    @Test
    public void favouriteIsKeptInSqlite() {
        Context ctx = RuntimeEnvironment.getApplication();
        PhotoModel m = new PhotoModel();
        m._id = "fav-1";
        m.name = "Fav One";
        // favorite toggles: true means the layout was added, and false that it was removed or not
        // saved.
        assertTrue(FavoriteMgr.favorite(m, ctx));
        MyApplication.listFavorites = null;
        PhotoModel back = FavoriteMgr.check_exist(FavoriteMgr.getListFavorite(ctx), "fav-1");
        assertEquals("Fav One", back.name);
        assertFalse(FavoriteMgr.favorite(back, ctx));
        MyApplication.listFavorites = null;
        assertFalse(FavoriteMgr.checkFavorite("fav-1", ctx));
    }

    // A note that does not read as a list is neither cached as empty nor overwritten by a toggle.
    @Test
    public void unreadableNoteIsKept() {
        Context ctx = RuntimeEnvironment.getApplication();
        DBHelper db = new DBHelper(ctx);
        // The favourites are kept as one note under this key, so text that is not a JSON list
        // imitates a damaged store.
        db.insertNote("coc_maps_key_favorite", "{not a list");
        PhotoModel m = new PhotoModel();
        m._id = "fav-1";
        assertFalse(FavoriteMgr.favorite(m, ctx));
        assertNull(MyApplication.listFavorites);
        // The toggle must leave the stored text exactly as it was.
        assertEquals("{not a list", db.getNote("coc_maps_key_favorite").getNote());
        db.close();
    }
}
