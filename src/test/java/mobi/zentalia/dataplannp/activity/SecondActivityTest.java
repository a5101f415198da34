/*
 * Opens SecondActivity with the Intent the launcher's adapter builds for a Nepal Telecom pack. It
 * checks the shown fields, the dial and SMS Intents the buttons start, and the hiding of buttons
 * whose code the pack lacks. openPack calls secondActivityData directly and hands the captured
 * Intent to a fully set-up SecondActivity.
 */
package mobi.zentalia.dataplannp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.zentalia.dataplannp.R;
import mobi.zentalia.dataplannp.activity.Adaptor.DataAdapterSearch;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    // Opens the pack at this position of Nepal Telecom's list, as the launcher's row does
    private static SecondActivity openPack(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView listView = main.findViewById(R.id.listView);
        ((DataAdapterSearch) listView.getAdapter()).secondActivityData(main, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private static Intent tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Returns null if the click started nothing, such as a click on a hidden button that never
        // got a listener.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsThePackAndDialsOrTextsItsCodes() {
        SecondActivity activity = openPack(0);
        assertEquals("Weekly Data Pack", text(activity, R.id.textViewPackageName));
        assertEquals("1 GB", text(activity, R.id.textViewData));
        assertEquals("Rs. 200", text(activity, R.id.textViewTaka));
        assertEquals("Valid: 7 Days", text(activity, R.id.textViewPackageValidity));

        Intent dial = tap(activity, R.id.buttonBuyUssd);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The USSD code's '#' appears as %23 in the dialed URI.
        assertEquals("tel:*1415*1%23", dial.getDataString());

        Intent sms = tap(activity, R.id.buttonDeactivateSms);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // SMS buttons address the pack's sendTo number, 1415 here, with the code as the message
        // body.
        assertEquals("smsto:1415", sms.getDataString());
        assertEquals("STOP DP", sms.getStringExtra("sms_body"));
    }

    @Test
    public void hidesTheButtonsOfCodesThatThePackHasNot() {
        SecondActivity activity = openPack(2);
        // Pack 2 has no SMS buy code but does have a USSD one.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonBuySms).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonBuyUssd).getVisibility());
    }
}
