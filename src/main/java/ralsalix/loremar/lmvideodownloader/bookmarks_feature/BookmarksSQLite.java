package ralsalix.loremar.lmvideodownloader.bookmarks_feature;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Bookmarks in the database "bookmarks.db". Each folder is a table: the top level is "bookmarks",
 * and a folder found at row N of table T is the table "T_N". Rows hold type ("link" or "folder"),
 * title, icon (PNG bytes) and link.
 */
public class BookmarksSQLite extends SQLiteOpenHelper {
    public String folderKey = "bookmarks";

    public BookmarksSQLite(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, "bookmarks");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void createTable(SQLiteDatabase db, String table) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (type TEXT, title TEXT, icon BLOB, link TEXT)");
    }

    public Cursor queryBookmarks() {
        SQLiteDatabase db = getWritableDatabase();
        createTable(db, folderKey);
        return db.query(folderKey, null, null, null, null, null, null);
    }

    public void add(String type, String title, byte[] icon, String link) {
        SQLiteDatabase db = getWritableDatabase();
        createTable(db, folderKey);
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("title", title);
        values.put("icon", icon);
        values.put("link", link);
        db.insert(folderKey, null, values);
    }
}
