/*
 * Keeps received notifications in one SQLite table in the database "MYDB" at version 1, and seeds
 * a single welcome row when the database is first created. A Notifications object serves as a
 * query filter: getQueryNotifications turns its non-null id and read fields into conditions, and
 * both the list and count methods run that same SQL. New rows are inserted in one transaction and
 * stamped with ToolApp.getDateNow, and updates write only the non-null fields of the row with the
 * given id.
 */
package com.belrolin.storm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belrolin.storm.Object.Notifications;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "MYDB";
    private static final int DATABASE_VERSION = 1;

    //////////////////notification
    private static final String DB_TABLE_NOTIFICATION = "MY_NOTIFICATION";
    public static final String NOTIFICATION_COL_pk_i_id = "pk_i_id";
    public static final String NOTIFICATION_COL_title = "title";
    public static final String NOTIFICATION_COL_body = "body";
    public static final String NOTIFICATION_COL_date = "mydate";
    public static final String NOTIFICATION_COL_download = "download";
    public static final String NOTIFICATION_COL_read = "read";


    /**
     * AUTOINCREMENT keeps ids from being reused after deletes; read is an INTEGER column, so
     * strings put into it are stored as numbers where they parse.
     */
    private static final String CREATE_TABLE_NOTIFICATION =
            "CREATE TABLE " + DB_TABLE_NOTIFICATION + "(" +
                    NOTIFICATION_COL_pk_i_id + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    NOTIFICATION_COL_title + " TEXT," +
                    NOTIFICATION_COL_body + " TEXT," +
                    NOTIFICATION_COL_download + " TEXT," +
                    NOTIFICATION_COL_date + " TEXT," +
                    NOTIFICATION_COL_read + " INTEGER" +
                    ");";

    /**
     * Cursor shared across calls to getNotifications; each call replaces it and closes it.
     */
    Cursor res;
    Context cx;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        cx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_NOTIFICATION);
        // Builds the welcome text around the app name and inserts it as the first row, unread and
        // with no download value.
        String my_notifications = "اهلاً وسهلاً بكم في تطبيق رواية " + cx.getString(R.string.app_name);
        my_notifications += " نتمنى لكم قراءة ممتعة ومفيدة";

        db.execSQL("INSERT INTO " + DB_TABLE_NOTIFICATION + "  (title,body,mydate,read) values ('" + cx.getString(R.string.app_name)
                + "','" + my_notifications + "','" + ToolApp.getDateNow() + "','" + 0 + "');");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only logs; no schema change is made for any version.
        if (oldVersion < 2) {
            Log.e("ERROR", "ERROR");
        }
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * The constant "where 1=1" lets each filter be appended with " and ". For example, id "5",
     * read "0" and descending order give: select * from MY_NOTIFICATION where 1=1  and pk_i_id = 5
     * and read = 0 order by pk_i_id desc. Values go in unquoted, so SQL reads them as numbers;
     * with every field null and no ordering, all rows are returned.
     */
    public String getQueryNotifications(Notifications mQueryNotifications) {
        String Query = "select * from " + DB_TABLE_NOTIFICATION + " where 1=1 ";
        if (mQueryNotifications.getId() != null)
            Query = "select * from " + DB_TABLE_NOTIFICATION + " where 1=1 " + " and " + NOTIFICATION_COL_pk_i_id + " = " + mQueryNotifications.getId();
        if (mQueryNotifications.getRead() != null)
            Query += " and " + NOTIFICATION_COL_read + " = " + mQueryNotifications.getRead();
        if (mQueryNotifications.isOrderDesc())
            Query += " order by " + NOTIFICATION_COL_pk_i_id + " desc";
        return Query;
    }

    /**
     * Returns an empty list when no row matches. The cursor is kept in a field and closed once
     * the rows are read.
     */
    public ArrayList<Notifications> getNotifications(Notifications mQueryNotifications) {
        ArrayList<Notifications> mListNotifications = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        res = db.rawQuery(getQueryNotifications(mQueryNotifications), null);
        if (res.moveToFirst()) {
            do {
                Notifications mNotifications = new Notifications();
                // Appending "" turns a NULL column into the text "null", so id, read and mydate
                // are never null here, unlike title, body and download.
                mNotifications.setId(res.getString(res.getColumnIndex(NOTIFICATION_COL_pk_i_id)) + "");
                mNotifications.setTitle(res.getString(res.getColumnIndex(NOTIFICATION_COL_title)));
                mNotifications.setBody(res.getString(res.getColumnIndex(NOTIFICATION_COL_body)));
                mNotifications.setDownload(res.getString(res.getColumnIndex(NOTIFICATION_COL_download)));
                mNotifications.setRead(res.getString(res.getColumnIndex(NOTIFICATION_COL_read)) + "");
                mNotifications.setMydate(res.getString(res.getColumnIndex(NOTIFICATION_COL_date)) + "");
                mListNotifications.add(mNotifications);

            } while (res.moveToNext());
        }
        res.close();
        return mListNotifications;
    }

    public int getCountNotifications(Notifications mQueryNotifications) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(getQueryNotifications(mQueryNotifications), null);
        // Runs the same filtered query and counts its rows, so the count matches what
        // getNotifications returns for that filter on the same data.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Asks SQLite for the current local time as text in the form YYYY-MM-DD HH:MM:SS; the query
     * yields one row, and the initial value is returned only if it yields none.
     */
    public String dt() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select datetime('now','localtime') dt", null);
        String date = "h";
        if (cursor.moveToFirst()) {
            do {
                date = cursor.getString(cursor.getColumnIndex("dt"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return date;
    }

    /**
     * Each object's id and date are ignored: ids come from AUTOINCREMENT and every row is stamped
     * with the current ToolApp.getDateNow value. An empty list commits an empty transaction and
     * still returns true.
     */
    public boolean insertNotifications(ArrayList<Notifications> mListNotifications) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < mListNotifications.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NOTIFICATION_COL_title, mListNotifications.get(i).getTitle());
            contentValues.put(NOTIFICATION_COL_body, mListNotifications.get(i).getBody());
            contentValues.put(NOTIFICATION_COL_download, mListNotifications.get(i).getDownload());
            contentValues.put(NOTIFICATION_COL_read, mListNotifications.get(i).getRead());
            contentValues.put(NOTIFICATION_COL_date, ToolApp.getDateNow());
            db.insert(DB_TABLE_NOTIFICATION, null, contentValues);
        }
        // Marking success before endTransaction commits all inserts together; without it,
        // endTransaction would roll them back.
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Only non-null fields are written. For instance, id "3" with read "1" and everything else
     * null sets only read to 1 on row 3; the id is put unquoted into the where clause.
     */
    public boolean updateNotifications(Notifications mNotifications) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (mNotifications.getTitle() != null)
            contentValues.put(NOTIFICATION_COL_title, mNotifications.getTitle());
        if (mNotifications.getBody() != null)
            contentValues.put(NOTIFICATION_COL_body, mNotifications.getBody());
        if (mNotifications.getDownload() != null)
            contentValues.put(NOTIFICATION_COL_download, mNotifications.getDownload());
        if (mNotifications.getRead() != null)
            contentValues.put(NOTIFICATION_COL_read, mNotifications.getRead());
        db.update(DB_TABLE_NOTIFICATION, contentValues, NOTIFICATION_COL_pk_i_id + "=" + mNotifications.getId(), null);
        return true;
    }


}
