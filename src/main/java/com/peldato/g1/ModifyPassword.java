/*
 * Changes the control password. The old entry must equal BGApp.controlPW as copied in onCreate,
 * and the new entry must not be empty. On success the new password is written to WolfGuardTable
 * for the row of BGApp.phoneNumbel and texted to that number. BGApp.controlPW is then updated and
 * SettingActivity opens. Receivers are registered in onStart and unregistered in onStop, as on the
 * main screen.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ModifyPassword extends Activity {
	private Button confirm;
	private EditText oldPassword;
	private EditText newPassword;
	
	private sendsms sms = new sendsms(this);
	
	/**
	 * Static copy of BGApp.controlPW taken in onCreate; the old-password entry is compared against
	 * it.
	 */
	private static String password = "";
	
	/**
	 * Each toast is made on first need and reused, so repeated taps reshow one Toast instead of
	 * making a new one each time.
	 */
	private Toast mToast1;
	private Toast mToast2;
	
	/**
	 * Database helper for "WolfGuardDatabase" at version 1.
	 */
	WolfGuardHelper wolfGuardhelper = new WolfGuardHelper(this,"WolfGuardDatabase", null, 1);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pw_dialog);
		
		confirm = (Button)findViewById(R.id.pw_confirm);
		
		oldPassword = (EditText)findViewById(R.id.old_pw);
		newPassword = (EditText)findViewById(R.id.new_pw);
		
		password = BGApp.controlPW;
		
		oldPassword.setText("");
		
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String oldPw = oldPassword.getText().toString();
				String newPw = newPassword.getText().toString();
				
				// An exact, case-sensitive match is required.
				if (oldPw.equals(password)) {
					if (!newPw.equals("")) {
						SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put("setup_control_password", newPw);
						// Only rows whose setup_phone_number equals BGApp.phoneNumbel change; if
						// none match, nothing is written and no error is raised.
						wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[]{BGApp.phoneNumbel});
						wolfguard.close();
						
						// The message is built before BGApp.controlPW changes, so it carries the
						// old password, e.g. old "1234", new "5678" gives "1234#10*5678#".
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#10*"+newPw+"#");
						
						BGApp.controlPW = newPw;
						Toast.makeText(ModifyPassword.this, getString(R.string.change_success), Toast.LENGTH_LONG).show();
						Intent intent = new Intent(ModifyPassword.this, SettingActivity.class);
						startActivity(intent);
						finish();
					}else {
						if (mToast1 == null) {
							mToast1 = Toast.makeText(ModifyPassword.this, 
									getString(R.string.input_can_not_be_empty), Toast.LENGTH_LONG);
						}
						mToast1.show();
					}
				}else {
					if (mToast2 == null) {
						mToast2 = Toast.makeText(ModifyPassword.this, 
								getString(R.string.old_password_error), Toast.LENGTH_LONG);
					}
					mToast2.show();
				}
			}
		});
	}
	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
		
		//注册接收方回执广播接收器
		registerReceiver(sms.getReceiver(), new IntentFilter(SENT_SMS_ACTION));
		//注册发送方回执广播接收器
		registerReceiver(sms.getsendMessage(), new IntentFilter(DELIVERED_SMS_ACTION));
		super.onStart();
	}
	@Override
	protected void onStop() {
		
		//取消接收方回执广播接收器
		if (sms.getReceiver()!=null&&sms.getsendMessage()!=null) {
			unregisterReceiver(sms.getReceiver());
			//取消发送方回执广播接收器
			unregisterReceiver(sms.getsendMessage());
		}
		super.onStop();
	}
}
