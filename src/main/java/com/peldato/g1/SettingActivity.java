/*
 * Settings screen for an alarm host controlled by SMS. Its buttons open other screens for each
 * setting, while three toggles and a confirm dialog send a command text straight away. Every
 * command is BGApp.controlPW followed by a code, sent to BGApp.phoneNumbel through one shared
 * sendsms helper. That helper's sent and delivered receivers are registered in onStart and
 * unregistered in onStop, so result toasts and the dismissal of its progress dialog only happen
 * while this screen is started. Each toggle also plays a key click from a sound pool built in
 * onCreate and released in onDestroy.
 */
package com.peldato.g1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ToggleButton;

public class SettingActivity extends Activity {

	/**
	 * Built with this activity as context, so its progress dialog appears over this screen and its
	 * receivers report here; one instance serves every command sent from this screen.
	 */
	private sendsms sms = new sendsms(this);
	private ImageView back;
	private ImageView recovery;
	private Button modify_host_phone;
	private Button set_alarm_phone;
	private Button set_sms_phone;
	private Button delay_time;

	private Button zone_attribute;
	private Button set_home_arm_zone;
	private Button rf_function;

	private ToggleButton modify_arm_bell;
	private ToggleButton sms_control_delay;
	private ToggleButton remote_control_delay;

	private SoundPool sp;
	/**
	 * Sample ID returned by load and passed to play for each toggle click.
	 */
	private int music;

	/**
	 * The back icon and the hardware key take the same path: start MainActivity, then finish this
	 * screen, instead of just popping the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(SettingActivity.this, MainActivity.class);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		back = (ImageView) findViewById(R.id.setting_back);
		recovery = (ImageView) findViewById(R.id.setting_recovery);
		modify_host_phone = (Button) findViewById(R.id.modify_host_phone);
		set_alarm_phone = (Button) findViewById(R.id.set_alarm_phone);
		set_sms_phone = (Button) findViewById(R.id.set_sms_phone);
		delay_time = (Button) findViewById(R.id.delay_time);

		zone_attribute = (Button) findViewById(R.id.zone_attribute);
		set_home_arm_zone = (Button) findViewById(R.id.set_home_arm_zone);
		rf_function = (Button) findViewById(R.id.rf_function);

		recovery.setVisibility(View.INVISIBLE);
		modify_arm_bell = (ToggleButton) findViewById(R.id.modify_arm_bell);
		sms_control_delay = (ToggleButton) findViewById(R.id.sms_control_delay);
		remote_control_delay = (ToggleButton) findViewById(R.id.remote_control_delay);

		sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = sp.load(SettingActivity.this, R.raw.key_sound, 1);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		recovery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				recoveryAlertDialog();
			}
		});
		modify_host_phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, ModifyPassword.class);
				startActivity(intent);
			}
		});

		set_alarm_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, PhoneNum.class);
				startActivity(intent);
			}
		});

		set_sms_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, SMSNum.class);
				startActivity(intent);

			}
		});

		delay_time.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, DelayTimeDialog.class);
				startActivity(intent);

			}
		});

		zone_attribute.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, ZoneAttributeDialog.class);
				startActivity(intent);
			}
		});

		set_home_arm_zone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, SetHomeArmZone.class);
				startActivity(intent);
			}
		});

		rf_function.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this, RFDialog.class);
				startActivity(intent);
			}
		});

		// Each toggle follows the same steps: play the click, then send one command whose last
		// digit is 1 when switched on and 0 when off. The codes are 75 here, 52 for
		// sms_control_delay and 53 for remote_control_delay; for example, switching this one on
		// sends controlPW + "#75*1#".
		modify_arm_bell.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				modify_arm_bell.setChecked(isChecked);
				sp.play(music, 1, // 左声道音量
						1, // 右声道音量
						0, // 优先级，0为最低
						0, // 循环次数，0无不循环，-1无永远循环
						1); // 回放速度 ，该值在0.5-2.0之间 1为正常速度
				if (isChecked) {
					// The listener fires on every change, so two quick taps send an on text and
					// then an off text.
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#75*1#");
				} else {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#75*0#");
				}
			}

		});

		sms_control_delay.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sms_control_delay.setChecked(isChecked);
				sp.play(music, 1, // 左声道音量
						1, // 右声道音量
						0, // 优先级，0为最低
						0, // 循环次数，0无不循环，-1无永远循环
						1); // 回放速度 ，该值在0.5-2.0之间 1为正常速度
				if (isChecked) {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#52*1#");
				} else {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#52*0#");
				}
			}

		});

		remote_control_delay.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				remote_control_delay.setChecked(isChecked);
				sp.play(music, 1, // 左声道音量
						1, // 右声道音量
						0, // 优先级，0为最低
						0, // 循环次数，0无不循环，-1无永远循环
						1); // 回放速度 ，该值在0.5-2.0之间 1为正常速度
				if (isChecked) {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#53*1#");
				} else {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#53*0#");
				}
			}

		});
	}

	/**
	 * Builds a confirm dialog from the alert_dialog layout; only the OK button sends a command,
	 * and cancel just closes the dialog.
	 */
	private void recoveryAlertDialog() {

		final AlertDialog mAlertDialog = new AlertDialog.Builder(SettingActivity.this).create();
		// show has to come before setContentView, because the AlertDialog installs its own layout
		// when first shown and would replace a layout set earlier.
		mAlertDialog.show();
		Window window = mAlertDialog.getWindow();
		window.setContentView(R.layout.alert_dialog);
		// Clearing this flag lets the soft keyboard open for input fields in the custom layout,
		// which an AlertDialog otherwise blocks.
		mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		Button alert_ok = (Button) window.findViewById(R.id.alert_ok);
		Button alert_cancel = (Button) window.findViewById(R.id.alert_cancel);
		alert_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends controlPW + "#44*1#" and closes this dialog at once; the sendsms progress
				// dialog then stays over the screen until the sent result dismisses it.
				sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW + "#44*1#");
				mAlertDialog.dismiss();
			}
		});

		alert_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
			}
		});

	}

	/**
	 * Registered here and unregistered in onStop as a pair, so a result that arrives while the
	 * screen is stopped is not reported on it.
	 */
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

	@Override
	protected void onDestroy() {
		// The sound pool is made in onCreate, so it is released here.
		sp.release();
		super.onDestroy();
	}
}
