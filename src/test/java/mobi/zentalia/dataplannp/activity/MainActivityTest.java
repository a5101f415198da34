/*
 * Drives MainActivity through Robolectric. It checks the rows shown for the initial operator,
 * switching to the second operator through the spinner, and filtering by typed text. It then
 * checks that tapping a row or its buy button starts SecondActivity with that pack's extras. JUnit
 * builds a new instance per test, so each test gets a freshly started activity and list.
 */
package mobi.zentalia.dataplannp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.zentalia.dataplannp.R;
import mobi.zentalia.dataplannp.activity.Adaptor.DataModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView listView = activity.findViewById(R.id.listView);

    private View row(int position) {
        // Running the pending main-thread work lets layout, spinner callbacks and adapter changes
        // reach the ListView before a child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes the laid-out children, which match adapter positions only while the
        // list is scrolled to its top.
        return listView.getChildAt(position);
    }

    private String rowText(int position, int viewId) {
        return ((TextView) row(position).findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsTheChosenOperatorsPacksAndSearchesThem() {
        assertEquals(3, listView.getCount());
        assertEquals("1 GB", rowText(0, R.id.textViewData));
        assertEquals("Rs. 200", rowText(0, R.id.textViewTaka));
        assertEquals("Valid: 7 Days", rowText(0, R.id.textViewPackageValidity));
        assertEquals("Weekly Data Pack", rowText(0, R.id.textViewPackageName));
        // Rows alternate backgrounds: #eceff1 for row 0 and #fce4ec for row 1.
        assertEquals(Color.parseColor("#eceff1"), ((ColorDrawable) row(0).getBackground()).getColor());
        assertEquals(Color.parseColor("#fce4ec"), ((ColorDrawable) row(1).getBackground()).getColor());

        ((Spinner) activity.findViewById(R.id.spinnerOperator)).setSelection(1);
        // Reading the row first idles the looper, so the selection has been handled before the
        // count is checked.
        assertEquals("2 GB", rowText(0, R.id.textViewData));
        assertEquals(2, listView.getCount());
        assertEquals("Ncell", ((DataModel) listView.getItemAtPosition(1)).getOperator());

        EditText editTextSearch = activity.findViewById(R.id.editTextSearch);
        // "10 g" matches 10 GB regardless of case, leaving one of Ncell's two packs.
        editTextSearch.setText("10 g");
        assertEquals(1, listView.getCount());
        assertEquals("10 GB", rowText(0, R.id.textViewData));
        editTextSearch.setText("");
        assertEquals(2, listView.getCount());
    }

    @Test
    public void tappingARowOrItsBuyButtonOpensThePack() {
        for (View tapped : new View[] {row(1), row(1).findViewById(R.id.buttonBuy)}) {
            tapped.performClick();
            // Each call takes the oldest unconsumed started Intent, so each tap is checked against
            // its own Intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Monthly Data Pack", intent.getStringExtra("packageName"));
            assertEquals("*1415*2#", intent.getStringExtra("ussdCode"));
            assertEquals(0, intent.getIntExtra("imgId", -1));
            assertEquals("tblNtc", intent.getStringExtra("tableNmae"));
        }
    }
}
