/*
 * Stores visited pages in one SQLite table of title, link and a millisecond timestamp. Adding a
 * page first deletes every row with the same link and then inserts a new row stamped with the
 * current time, so each link is kept once, and a revisit comes first in queries ordered by time
 * descending. Reads turn cursor rows into VisitedPage objects that carry the title and link but
 * not the time.
 */
package ralsalix.loremar.lmvideodownloader.history_feature;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history in the database "history.db", newest first. A page visited again moves to the
 * top.
 */
public class HistorySQLite extends SQLiteOpenHelper {
    private static final String TABLE = "visited_pages";

    public HistorySQLite(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key and no unique constraint, so a link stays unique only because
        // addPageToHistory deletes before it inserts.
        db.execSQL("CREATE TABLE " + TABLE + " (title TEXT, link TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addPageToHistory(VisitedPage page) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first moves a revisited link to the top: the old row goes, and the new row gets
        // the newest time.
        db.delete(TABLE, "link = ?", new String[]{page.link});
        ContentValues values = new ContentValues();
        values.put("title", page.title);
        values.put("link", page.link);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
    }

    public void deleteFromHistory(String link) {
        getWritableDatabase().delete(TABLE, "link = ?", new String[]{link});
    }

    public void clearHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public void clearAll() {
        clearHistory();
    }

    public List<VisitedPage> getAllVisitedPages() {
        return read(getReadableDatabase().query(TABLE, null, null, null, null, null, "time DESC"));
    }

    public List<VisitedPage> getVisitedPagesByKeyword(String keyword) {
        // The keyword goes between wildcards unescaped, so a % or _ in it also acts as a wildcard;
        // for example, "a_c" matches "abc".
        String like = "%" + keyword + "%";
        return read(getReadableDatabase().query(TABLE, null, "title LIKE ? OR link LIKE ?",
                new String[]{like, like}, null, null, "time DESC"));
    }

    private static List<VisitedPage> read(Cursor cursor) {
        List<VisitedPage> pages = new ArrayList<>();
        // The finally block closes the cursor even when getColumnIndexOrThrow throws because a
        // column is missing.
        try {
            while (cursor.moveToNext()) {
                VisitedPage page = new VisitedPage();
                page.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                page.link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
                pages.add(page);
            }
        } finally {
            cursor.close();
        }
        return pages;
    }
}
