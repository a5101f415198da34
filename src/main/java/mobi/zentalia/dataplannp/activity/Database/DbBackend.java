/*
 * Turns rows of the bundled SQLite database into DataModel lists, using the connection DbObject
 * opened at construction. Each query walks its cursor from the first row to the last, builds one
 * DataModel per row, and closes the cursor before returning. allData reads every column of a named
 * table into the 17-argument constructor. searchData filters tblDataPack with LIKE patterns and
 * fills only seven fields through setters. An empty result yields an empty list, never null.
 */
package mobi.zentalia.dataplannp.activity.Database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import mobi.zentalia.dataplannp.activity.Adaptor.DataModel;

// Reads data packs from the bundled database
public class DbBackend extends DbObject {

    public DbBackend(Context context) {
        super(context);
    }

    private String TABLE_NAME = "";
    /**
     * tableName is joined into the SQL text as given, so it must name an existing table that has
     * all seventeen columns read below. getColumnIndexOrThrow throws IllegalArgumentException for
     * any missing column.
     */
    public ArrayList<DataModel> allData(String tableName) {
        String query = "Select * from " + tableName;
        Cursor cursor = getDbConnection().rawQuery(query, null);
        ArrayList<DataModel> dataModels = new ArrayList<DataModel>();

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                String operator = cursor.getString(cursor.getColumnIndexOrThrow("operator"));
                String dataVolume = cursor.getString(cursor.getColumnIndexOrThrow("dataVolume"));
                String validity = cursor.getString(cursor.getColumnIndexOrThrow("validity"));
                String taka = cursor.getString(cursor.getColumnIndexOrThrow("price"));
                String ussdCode = cursor.getString(cursor.getColumnIndexOrThrow("ussdCode"));
                String smsCode = cursor.getString(cursor.getColumnIndexOrThrow("smsCode"));
                String sendTo = cursor.getString(cursor.getColumnIndexOrThrow("sendTo"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
                String validFor = cursor.getString(cursor.getColumnIndexOrThrow("validFor"));
                String dataBalanceUssd = cursor.getString(cursor.getColumnIndexOrThrow("dataBlanceCheck"));
                String dataBalanceSms = cursor.getString(cursor.getColumnIndexOrThrow("dataBlanceCheckSms"));
                String deactivateSms = cursor.getString(cursor.getColumnIndexOrThrow("deactivateSms"));
                String deactivateUssd = cursor.getString(cursor.getColumnIndexOrThrow("deactivateUssd"));
                String others = cursor.getString(cursor.getColumnIndexOrThrow("others"));
                String blanceCheck = cursor.getString(cursor.getColumnIndexOrThrow("blanceCheck"));
                // The active4g column is stored in the active3G field.
                String active3G = cursor.getString(cursor.getColumnIndexOrThrow("active4g"));
                String nxtInt = cursor.getString(cursor.getColumnIndexOrThrow("nextInt"));

                // Arguments follow DataModel's constructor order, in which deactivateSms precedes
                // deactivateUssd.
                dataModels.add(new DataModel(operator, dataVolume, validity, taka, ussdCode, smsCode,
                        sendTo, packageName, validFor, dataBalanceUssd, dataBalanceSms, deactivateSms,
                        deactivateUssd, others, blanceCheck, active3G, nxtInt));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataModels;
    }

    // Finds packs in tblDataPack whose data, validity and operator contain the given texts
    public ArrayList<DataModel> searchData(String data, String validity, String operator) {
        ArrayList<DataModel> dataModels = new ArrayList<DataModel>();
        String[] cols = new String[] { "operator", "data", "validity", "taka","ussdCode", "smsCode", "sendTo" };
        // Each text is wrapped in % so it matches anywhere in its column; for example, data "1GB"
        // becomes "%1GB%". An empty string gives "%%", which matches any non-null value, so that
        // condition stops filtering. The values are bound as arguments rather than joined into the
        // SQL.
        String[] args = { "%" + data + "%", "%" + validity + "%", "%" + operator + "%" };
        // The true flag requests distinct rows, so rows identical across the seven selected
        // columns come back once.
        Cursor cursor = getDbConnection().query(true, "tblDataPack", cols,
                "(data like ? AND validity like ? AND operator like ?)", args,
                null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                // Only the seven selected columns are set; dataVolume, packageName and the rest
                // stay null.
                DataModel dm = new DataModel();
                dm.setOperator(cursor.getString(cursor.getColumnIndexOrThrow("operator")));
                dm.setData(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                dm.setValidity(cursor.getString(cursor.getColumnIndexOrThrow("validity")));
                dm.setTaka(cursor.getString(cursor.getColumnIndexOrThrow("taka")));
                dm.setUssdCode(cursor.getString(cursor.getColumnIndexOrThrow("ussdCode")));
                dm.setSmsCode(cursor.getString(cursor.getColumnIndexOrThrow("smsCode")));
                dm.setSendTo(cursor.getString(cursor.getColumnIndexOrThrow("sendTo")));

                dataModels.add(dm);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataModels;
    }
}
