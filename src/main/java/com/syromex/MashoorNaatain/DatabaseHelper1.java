/*
 * Stores favorite naats in one table keyed by the naat id as text, with the title and translation
 * stored beside it so the favorites screen needs nothing else. insertInFavorites and deleteData
 * write, isIDExist answers whether a naat is saved, and getAllFavorite rebuilds NaatsClass objects
 * in save order; each call gets its database from SQLiteOpenHelper, so no call order is required.
 */
package com.syromex.MashoorNaatain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

//This class keeps the favorite naats in SQLite
public class DatabaseHelper1 extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE_NAME = "favorites";
    private static final String COL_ID = "id";
    private static final String COL_TITLE = "title";
    private static final String COL_TRANSLATION = "translation";

    public DatabaseHelper1(Context context) {
        // Schema version 1; onUpgrade does nothing, so raising this number would leave the
        // existing table as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is the primary key, a second insert of the same id fails inside
        // SQLiteDatabase.insert, which returns -1 rather than throwing, and the first row stays.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COL_ID + " TEXT PRIMARY KEY, "
                + COL_TITLE + " TEXT, " + COL_TRANSLATION + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertInFavorites(String id, String title, String translation) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, id);
        values.put(COL_TITLE, title);
        values.put(COL_TRANSLATION, translation);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public void deleteData(String id) {
        getWritableDatabase().delete(TABLE_NAME, COL_ID + " = ?", new String[]{id});
    }

    public boolean isIDExist(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, COL_ID + " = ?",
                new String[]{id}, null, null, null);
        // Any matching row means the naat is saved; the primary key allows at most one.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    //Favorites in the order they were saved
    public ArrayList<NaatsClass> getAllFavorite() {
        ArrayList<NaatsClass> favorites = new ArrayList<>();
        // Ordering by the implicit rowid gives insertion order: saving ids 4, 2 and 5 lists them
        // as 4, 2, 5.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            NaatsClass naatsClass = new NaatsClass();
            naatsClass.setid(cursor.getString(cursor.getColumnIndexOrThrow(COL_ID)));
            naatsClass.settitle(cursor.getString(cursor.getColumnIndexOrThrow(COL_TITLE)));
            naatsClass.settranslation(cursor.getString(cursor.getColumnIndexOrThrow(COL_TRANSLATION)));
            favorites.add(naatsClass);
        }
        cursor.close();
        return favorites;
    }
}
