/*
 * Opens one SQLite database with a single table that maps a text key to a text note. getNote reads
 * a row, insertNote adds a row, and updateNote rewrites the note of a key that already exists. A
 * caller therefore reads first and then chooses between insert and update.
 */
package com.evlelor.maps.data.SqliteHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Key/value notes in SQLite; FavoriteMgr keeps the favourites list as one note.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "coc_maps.db";
    private static final String TABLE_NOTES = "notes";

    public DBHelper(Context context) {
        // Schema version 1 with the default cursor factory; onCreate makes the table when the file
        // is first opened.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ids is the primary key, so a second insert with the same key is rejected.
        db.execSQL("CREATE TABLE " + TABLE_NOTES + " (ids TEXT PRIMARY KEY, note TEXT)");
    }

    /**
     * Empty: raising the version passed to super leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns null when no note has that key.
     */
    public Note getNote(String ids) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_NOTES, new String[]{"ids", "note"},
                "ids = ?", new String[]{ids}, null, null, null)) {
            if (cursor.moveToFirst()) return new Note(cursor.getString(0), cursor.getString(1));
        }
        return null;
    }

    public long insertNote(String ids, String note) {
        ContentValues values = new ContentValues();
        values.put("ids", ids);
        values.put("note", note);
        // Returns the new row id, or -1 when the insert fails, as it does for a key that is
        // already present.
        return getWritableDatabase().insert(TABLE_NOTES, null, values);
    }

    public int updateNote(Note note) {
        ContentValues values = new ContentValues();
        values.put("note", note.getNote());
        // Returns the number of rows changed: 1 for an existing key, or 0 when the key is absent,
        // in which case nothing is stored.
        return getWritableDatabase().update(TABLE_NOTES, values, "ids = ?", new String[]{note.getIds()});
    }
}
