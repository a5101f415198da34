/*
 * Checks that DataAdapterSearch.filter keeps, in their original order, the packs whose volume,
 * name, price or validity contains the text, ignoring case. Every query runs on the same adapter,
 * so the later queries also show that filtering starts from the full list, not from the previous
 * result.
 */
package mobi.zentalia.dataplannp.activity.Adaptor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterSearchTest {

    private static DataModel pack(String dataVolume, String validity, String taka, String packageName) {
        // Only the operator and the four searched fields carry values; every other argument is
        // empty apart from the trailing "0".
        return new DataModel("Nepal Telecom", dataVolume, validity, taka, "", "", "", packageName, "", "", "", "",
                "", "", "", "", "0");
    }

    private static void assertFound(DataAdapterSearch adapter, String text, String... packageNames) {
        adapter.filter(text);
        // The query text is the assertion message, so a failure names the query.
        assertEquals(text, packageNames.length, adapter.getCount());
        for (int i = 0; i < packageNames.length; i++) {
            assertEquals(text, packageNames[i], adapter.getItem(i).getPackageName());
        }
    }

    @Test
    public void filterKeepsPacksWhoseVolumeNamePriceOrValidityContainTheText() {
        List<DataModel> packs = new ArrayList<DataModel>();
        packs.add(pack("1 GB", "7 Days", "Rs. 200", "Weekly"));
        packs.add(pack("300 MB", "1 Day", "Rs. 50", "Night"));
        packs.add(pack("5 GB", "30 Days", "Rs. 1000", "Monthly"));
        DataAdapterSearch adapter = new DataAdapterSearch(RuntimeEnvironment.getApplication(), packs, 0, "tblNtc");

        assertFound(adapter, "mb", "Night");
        assertFound(adapter, "WEEK", "Weekly");
        assertFound(adapter, "1000", "Monthly");
        assertFound(adapter, "30 DAYS", "Monthly");
        // "gb" matches 1 GB and 5 GB, returned as Weekly then Monthly.
        assertFound(adapter, "gb", "Weekly", "Monthly");
        assertFound(adapter, "4G");
        assertFound(adapter, "", "Weekly", "Night", "Monthly");
    }
}
