/*
 * Supplies the app's SQLite database by copying a file from the assets into the database path, and
 * replaces an earlier copy when the recorded version differs from DATABASE_VERSION. The
 * constructor compares the version stored by PrefManager and calls initialize only when they
 * differ. initialize deletes a stale file, and createDatabase copies a fresh one and records the
 * version. On a first run, PrefManager's default of 1 differs from 5, so the copy happens; later
 * runs read 5 and skip it.
 */
package mobi.zentalia.dataplannp.activity.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "mydbnp";
    /**
     * Raising this number makes the next construction delete the database file and copy it again.
     */
    private static final int DATABASE_VERSION = 5;
    private static final String SP_KEY_DB_VER = "db_ver";
    private static final String TAG = "";

    private final Context mContext;
    PrefManager prefManager;


    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Save a reference to the context
        mContext = context;

        prefManager = new PrefManager(mContext);

        if (prefManager.getVersion() != DATABASE_VERSION) {
            initialize();
        }
    }

    private void initialize() {

        if (databaseExists()) {
            SharedPreferences dbPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Falls back to PrefManager's version when db_ver has not been stored yet.
            int storedDatabaseVersion = dbPreferences.getInt(SP_KEY_DB_VER, prefManager.getVersion());

            // Deleting the file lets the existence check below copy a fresh one within the same
            // call.
            if (DATABASE_VERSION != storedDatabaseVersion) {
                // Delete the outdated database so it gets copied again
                File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                prefManager.setVersion(DATABASE_VERSION);
                if (!dbFile.delete()) {
                    Log.w(TAG, "Unable to update database");
                }
            }
        }
        // Checked again rather than placed in an else, because the branch above may have just
        // deleted the file.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    // Copies the database bundled in the assets to the app's database path.
    private void createDatabase() {
        String dbPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String dbfile = mContext.getDatabasePath(DATABASE_NAME).getPath();

        // Make sure we have a path to the file
        File dbPathFile = new File(dbPath);

        // Try to make the database directory
        if (!dbPathFile.exists()) {
            // mkdir creates only one directory level. If it fails, no copy is tried and no version
            // is recorded.
            if (!dbPathFile.mkdir()) {
                Log.w(TAG, "Unable to create database directory");
                return;
            }
        }

        InputStream input = null;
        OutputStream output = null;

        try {
            // The asset must sit at the assets root under the name DATABASE_NAME.
            input = mContext.getAssets().open(DATABASE_NAME);
            output = new FileOutputStream(dbfile);

            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();

            // Save the database version
            SharedPreferences dbPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = dbPreferences.edit();

            editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // Close the streams
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        prefManager.setVersion(DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
