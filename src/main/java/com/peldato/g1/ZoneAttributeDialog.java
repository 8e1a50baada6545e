/*
 * Collects one zone's settings and sends them to the alarm host as a single SMS. The wheel gives
 * the zone number 1 to 8, the spinner gives a second number from its position, the toggle gives a
 * 0 or 1 flag, and the text field gives a label; confirm joins them into one command. The sendsms
 * receivers are registered in onStart and removed in onStop. The sent receiver finishes this
 * screen because finishOnSent is set after sending.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Dialog that sends one zone setup SMS, then closes when the sent result comes.
 */
public class ZoneAttributeDialog extends Activity {
	private Button confirm;
	private ToggleButton zone_toggle;
	private EditText zone_text;
	private Spinner mSpinner;
	/**
	 * Wheel index 0 to 7 of the chosen zone. It is read only when scrolling stops, so it stays 0,
	 * meaning zone 1, until the wheel is first moved.
	 */
	private int item1 = 0;
	private WheelView mWheel1;
	private sendsms sms = new sendsms(this);
	private int zone_toggle_switch = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zone_attribute_dialog);

		confirm = (Button) findViewById(R.id.zone_confirm);
		zone_toggle = (ToggleButton) findViewById(R.id.zone_toggle);
		mSpinner = (Spinner) findViewById(R.id.zone_spinner);
		zone_text = (EditText) findViewById(R.id.zone_text);
		mWheel1 = (WheelView) findViewById(R.id.zone_wheel_view);

		mWheel1.setAdapter(new NumericWheelAdapter(1, 8, "%d"));
		mWheel1.setVisibleItems(3);
		mWheel1.setCyclic(true);
		mWheel1.setCurrentItem(item1);
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				item1 = mWheel1.getCurrentItem();
			}
		};

		mWheel1.addScrollingListener(scrollListener);

		zone_toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				zone_toggle.setChecked(isChecked);
				if (isChecked == true) {
					zone_toggle_switch = 1;
				} else {
					zone_toggle_switch = 0;
				}
			}
		});

		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String zoneText = zone_text.getText().toString();
				// Spinner positions count from 0, so the first entry is sent as 1.
				int num = mSpinner.getSelectedItemPosition() + 1;
				// Text that BGApp.getCharacterNum counts above 32 shows a toast and sends nothing,
				// so the dialog stays open for editing.
				if (BGApp.getCharacterNum(zoneText) > 32) {
					Toast.makeText(ZoneAttributeDialog.this, getString(R.string.zone_text_sms), Toast.LENGTH_LONG)
							.show();
				} else {
					// Example: wheel index 2, the first spinner entry, toggle on and the text Door
					// give controlPW + "#60*3*1*1*Door#".
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+ "#60*" + (item1 + 1) + "*" + num+ "*" + zone_toggle_switch + "*"+ zoneText + "#");
					// Setting the flag after sendSMS is still in time, since the sent broadcast
					// reaches the receiver on the main thread only after this handler returns.
					sms.finishOnSent = true;
				}
			}
		});

	}

	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

		registerReceiver(sms.getReceiver(), new IntentFilter(SENT_SMS_ACTION));
		// created our own Broadcast Intent
		registerReceiver(sms.getsendMessage(), new IntentFilter(DELIVERED_SMS_ACTION));
		// at the completion of SMS

		// 加上短信监听事件broadcast listener
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (sms.getReceiver() != null && sms.getsendMessage() != null) {
			unregisterReceiver(sms.getReceiver());
			unregisterReceiver(sms.getsendMessage());
		}
		super.onStop();
	}
}
