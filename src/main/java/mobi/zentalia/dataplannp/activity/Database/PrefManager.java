/*
 * Wraps a private SharedPreferences file with typed getters and setters for a database version,
 * two counters and an ads flag. Every setter writes through one shared editor and commits right
 * away, so the value is stored before the setter returns.
 */
package mobi.zentalia.dataplannp.activity.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static final String PREF_NAME = "myPrefManager";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_HOME_COUNTER = "homeCounter";
    private static final String KEY_VERSION = "version";
    private static final String KEY_ADS_TF = "adsTf";
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public void setVersion(int dbVersion) {
        editor.putInt(KEY_VERSION, dbVersion);
        editor.commit();
    }

    public int getVersion() {
        // The default of 1 makes an empty or cleared file read as version 1, which MyDatabase
        // treats as outdated.
        return pref.getInt(KEY_VERSION, 1);
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }

    public int getCounter() {
        return pref.getInt(KEY_COUNTER, 1);
    }

    public void setHomeCounter(int homeCounter) {
        editor.putInt(KEY_HOME_COUNTER, homeCounter);
        editor.commit();
    }

    public int getHomeCounter() {
        return pref.getInt(KEY_HOME_COUNTER, 1);
    }

    public void setAdsTf(boolean adsTf) {
        editor.putBoolean(KEY_ADS_TF, adsTf);
        editor.commit();
    }

    public boolean getAdsTf() {
        return pref.getBoolean(KEY_ADS_TF, true);
    }

    /**
     * Removes every key, including the version, so the next MyDatabase construction runs its
     * initialization again.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

}
