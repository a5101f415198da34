/*
 * Runs DbBackend and MyDatabase against the bundled mydbnp asset in a Robolectric app context. One
 * test checks that the first start copies the asset into the database path and records version 5.
 * Another checks that a copy marked as version 4 is overwritten with the asset byte for byte. The
 * last checks that searchData matches by data, validity and operator.
 */
package mobi.zentalia.dataplannp.activity.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.dataplannp.activity.Adaptor.DataModel;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private byte[] bundledDatabase() throws Exception {
        // The raw asset bytes are the reference the refreshed copy must equal.
        try (InputStream input = context.getAssets().open("mydbnp")) {
            return input.readAllBytes();
        }
    }

    @Test
    public void firstStartCopiesTheAssetAndReadsAnOperatorsPacks() throws Exception {
        DbBackend dbBackend = new DbBackend(context);

        assertTrue(context.getDatabasePath("mydbnp").exists());
        assertEquals(5, new PrefManager(context).getVersion());
        List<DataModel> packs = dbBackend.allData("tblNcell");
        assertEquals(2, packs.size());
        assertEquals("2 GB", packs.get(0).getDataVolume());
        assertEquals("Rs. 299", packs.get(0).getTaka());
        assertEquals("*17144#", packs.get(0).getActive3G());
        assertEquals("Weekly Data Pack", packs.get(0).getPackageName());
        dbBackend.closeDbConnection();
    }

    @Test
    public void outdatedCopyIsDeletedAndCopiedAgain() throws Exception {
        new PrefManager(context).setVersion(4);
        // Both version records are set to 4, and both must read 5 after the refresh.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("db_ver", 4).commit();
        File dbFile = context.getDatabasePath("mydbnp");
        // Files.write creates no parent directories, and the databases directory need not exist
        // before any database has been opened.
        dbFile.getParentFile().mkdirs();
        // "stale" differs from the asset's content, so equal bytes afterwards prove the file was
        // replaced.
        Files.write(dbFile.toPath(), "stale".getBytes());

        new MyDatabase(context);

        assertArrayEquals(bundledDatabase(), Files.readAllBytes(dbFile.toPath()));
        assertEquals(5, new PrefManager(context).getVersion());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(context).getInt("db_ver", 0));
    }

    @Test
    public void searchDataMatchesDataValidityAndOperator() {
        DbBackend dbBackend = new DbBackend(context);

        List<DataModel> found = dbBackend.searchData("GB", "7 Days", "Ncell");
        assertEquals(1, found.size());
        assertEquals("2 GB", found.get(0).getData());
        assertEquals("*17123*1#", found.get(0).getUssdCode());
        // An empty validity does not narrow the search: two packs come back for GB and Telecom.
        assertEquals(2, dbBackend.searchData("GB", "", "Telecom").size());
        assertTrue(dbBackend.searchData("TB", "", "").isEmpty());
        dbBackend.closeDbConnection();
    }
}
