/*
 * Plain mutable holder for one key and its note text, as DBHelper.getNote returns it and
 * updateNote reads it; the setters change only this object, not the stored row.
 */
package com.evlelor.maps.data.SqliteHelper;

/**
 * One row of the notes table: a text note stored under a key (ids).
 */
public class Note {
    private String ids;
    private String note;

    public Note(String ids, String note) {
        this.ids = ids;
        this.note = note;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
