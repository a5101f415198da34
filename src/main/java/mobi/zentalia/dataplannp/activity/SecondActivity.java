/*
 * Shows one pack's details from the extras of the starting Intent and wires its action buttons to
 * dial or text that pack's codes. Five buttons dial USSD codes and three open an SMS to the sendTo
 * number. Each goes through codeButton, which hides a button whose code is null or empty and
 * otherwise starts a prebuilt Intent on click. The extra keys, spelled as they stand here, must
 * match those the sender puts in.
 */
package mobi.zentalia.dataplannp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zentalia.dataplannp.R;

// Shows a pack from DataAdapterSearch.secondActivityData and dials or texts its codes
public class SecondActivity extends Activity {

    /**
     * Indexed by the imgId extra, so that extra must lie between 0 and 3; if it is absent, the
     * index falls back to 0.
     */
    private Integer[] mThumbIds = {
            R.drawable.updown, R.drawable.updown,
            R.drawable.updown, R.drawable.updown
    };

    /**
     * Read in onCreate before the buttons are wired, because smsButton builds its smsto: URI from
     * it.
     */
    private String sendTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        Intent intent = getIntent();
        sendTo = intent.getStringExtra("sendTo");

        ((ImageView) findViewById(R.id.imageView)).setImageResource(mThumbIds[intent.getIntExtra("imgId", 0)]);
        ((TextView) findViewById(R.id.textViewPackageName)).setText(intent.getStringExtra("packageName"));
        ((TextView) findViewById(R.id.textViewData)).setText(intent.getStringExtra("dataVolume"));
        ((TextView) findViewById(R.id.textViewTaka)).setText(intent.getStringExtra("taka"));
        ((TextView) findViewById(R.id.textViewPackageValidity)).setText("Valid: " + intent.getStringExtra("validity"));
        ((TextView) findViewById(R.id.textViewValidFor)).setText(intent.getStringExtra("validFor"));
        ((TextView) findViewById(R.id.textViewOthers)).setText(intent.getStringExtra("others"));
        ((TextView) findViewById(R.id.textViewOperator)).setText(intent.getStringExtra("operator"));

        // A pack lacking a code loses that button, as SecondActivityTest checks for pack 2's SMS
        // buy code.
        ussdButton(R.id.buttonBuyUssd, intent.getStringExtra("ussdCode"));
        smsButton(R.id.buttonBuySms, intent.getStringExtra("smsCode"));
        ussdButton(R.id.buttonDataBalanceUssd, intent.getStringExtra("dataBlanceCheck"));
        smsButton(R.id.buttonDataBalanceSms, intent.getStringExtra("dataBlanceCheckSms"));
        ussdButton(R.id.buttonDeactivateUssd, intent.getStringExtra("deactivateUssd"));
        smsButton(R.id.buttonDeactivateSms, intent.getStringExtra("deactivateSms"));
        ussdButton(R.id.buttonBalance, intent.getStringExtra("blanceCheck"));
        ussdButton(R.id.buttonActivate4g, intent.getStringExtra("active3G"));
    }

    // Dials the code; Uri.encode keeps its '#'
    private void ussdButton(int buttonId, String code) {
        // For example, "*1415*1#" becomes tel:*1415*1%23, as SecondActivityTest checks. The Intent
        // is built even for an empty code, but it is then never started.
        codeButton(buttonId, code, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code))));
    }

    // Opens the SMS app with the code as the message to sendTo
    private void smsButton(int buttonId, String code) {
        // With sendTo 1415 the URI is smsto:1415, and the code, such as STOP DP, goes in the
        // sms_body extra as the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sendTo));
        intent.putExtra("sms_body", code);
        codeButton(buttonId, code, intent);
    }

    // Hides the button when the pack has no such code
    private void codeButton(int buttonId, String code, final Intent intent) {
        View button = findViewById(buttonId);
        // TextUtils.isEmpty covers both an absent extra and an empty string; GONE also frees the
        // button's layout space.
        if (TextUtils.isEmpty(code)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
