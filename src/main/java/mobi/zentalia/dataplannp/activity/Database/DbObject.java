/*
 * Opens a readable database through MyDatabase when constructed and hands it out through
 * getDbConnection until closeDbConnection closes it. dbHelper is static, so each construction
 * replaces the helper that all instances share.
 */
package mobi.zentalia.dataplannp.activity.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

    // Database
    private static MyDatabase dbHelper;
    private SQLiteDatabase db;

    public DbObject(Context context) {
        dbHelper = new MyDatabase(context);
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection() {
        return db;
    }

    public void closeDbConnection() {
        if (db != null) {
            db.close();
        }
    }
}
