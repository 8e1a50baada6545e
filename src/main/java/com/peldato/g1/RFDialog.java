/*
 * Lets the user turn a toggle on or off and enter a four-character code, then texts both to the
 * number in BGApp, prefixed with the control password. The toggle listener keeps a 0/1 flag that
 * the confirm handler reads when it builds the message. The two sendsms receivers are registered
 * in onStart and unregistered in onStop.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

public class RFDialog extends Activity {
    private Button confirm;
    private ToggleButton rf_toggle;
    private EditText rf_text;

    private String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    private String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
    private sendsms sms = new sendsms(this);
    /**
     * 0 when the toggle is off and 1 when it is on; it starts at 0, so if the toggle never
     * changes, 0 is sent.
     */
    private int rf_toggle_switch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rf_dialog);
        confirm = (Button) findViewById(R.id.rf_confirm);
        rf_toggle = (ToggleButton) findViewById(R.id.rf_toggle);
        rf_text = (EditText) findViewById(R.id.rf_text);
        rf_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                rf_toggle.setChecked(isChecked);
                if (isChecked) {
                    rf_toggle_switch = 1;
                } else {
                    rf_toggle_switch = 0;
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = rf_text.getText().toString();
                // Only exactly four characters pass; empty, shorter or longer input shows the
                // rf_toast message and sends nothing.
                if (4 != str.length()) {
                    Toast.makeText(RFDialog.this,
                            getString(R.string.rf_toast), Toast.LENGTH_LONG)
                            .show();
                } else {
                    // With the toggle on and code 1234, the body is the control password followed
                    // by #70*1*1234#.
                    sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW + "#70*"
                            + rf_toggle_switch + "*" + str + "#");
                    sms.finishOnSent = true;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        registerReceiver(sms.getReceiver(),
                new IntentFilter(SENT_SMS_ACTION));
        registerReceiver(sms.getsendMessage(), new IntentFilter(
                DELIVERED_SMS_ACTION));
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Both receivers are unregistered together, and only when both getters return non-null.
        if (null != sms.getReceiver() && null != sms.getsendMessage()) {
            unregisterReceiver(sms.getReceiver());
            unregisterReceiver(sms.getsendMessage());
        }
        super.onStop();
    }
}
