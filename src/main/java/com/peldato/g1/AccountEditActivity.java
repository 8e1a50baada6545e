/*
 * Shows a form for adding or editing one account and saves it. AccountActivity opens it with a
 * buttonvalue extra that chooses which save handler is attached. With 1, a valid form inserts a
 * row into WolfGuardTable and a NUMTable row with the same phone number, whose columns p1 to p5
 * and s1 to s5 are set to the string false. With 0, the fields are prefilled from extras, and each
 * changed value is written back by updates that find the row by the phone number the screen opened
 * with. A changed password value is also sent by SMS. The back key, the back image and both
 * handlers after a successful save reopen AccountActivity and close this screen.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class AccountEditActivity extends Activity {
	private ImageView setup_button_bt;
	private Button setup_save_bt;
	private EditText setup_user_name,setup_control_password_et,setup_phone_et,setup_passwd_et;
	/**
	 * Each toast is created once and later reused through setText, so repeated invalid taps show
	 * the same toast object.
	 */
	private Toast smsToast0,smsToast1,smsToast2;

	WolfGuardHelper wolfGuardhelper = new WolfGuardHelper(this, "WolfGuardDatabase", null, 1);
	/**
	 * Used by the update handler to send changed password values by SMS.
	 */
	private sendsms sms = new sendsms(this);

	@Override
	public void onBackPressed() {
		// Back reopens the account list instead of only finishing, because AccountActivity
		// finished itself when it opened this screen.
		Intent backIntent = new Intent(this,AccountActivity.class);
		startActivity(backIntent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_edit);
		
		setup_user_name=(EditText)findViewById(R.id.setup_user_name);
		
		setup_control_password_et=(EditText)findViewById(R.id.setup_control_password_et);
		
		setup_phone_et=(EditText)findViewById(R.id.setup_phone_et);
		
		setup_passwd_et=(EditText)findViewById(R.id.setup_passwd_et);
		
		setup_button_bt=(ImageView)findViewById(R.id.account_edit_back);

		Intent intent = getIntent();
		// When adding an account these extras are not sent, so they are null here.
		final String userValue = intent.getStringExtra("user");
		final String controlPassword = intent.getStringExtra("control_password");
		final String phonenum = intent.getStringExtra("phonenum");
        final String buttonvalues = intent.getStringExtra("buttonvalue");
		
		setup_user_name.setText(userValue);
		setup_control_password_et.setText(controlPassword);
		setup_phone_et.setText(phonenum);
		// The field stays invisible and is prefilled with the same literal the update handler
		// compares against. If it is left unchanged, no password SMS is sent.
		setup_passwd_et.setText("888888");
		setup_passwd_et.setVisibility(View.INVISIBLE);
 
		setup_button_bt.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		setup_save_bt = (Button) findViewById(R.id.setup_save);
		
	    // Exactly one of the two handlers is attached, chosen by this extra. Any other value
	    // leaves the save button with no listener.
	    if(buttonvalues.equals("1")) {
	    	setup_save_bt.setOnClickListener(new Button.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			String setup_user = setup_user_name.getText().toString();
	    			String setup_control_password = setup_control_password_et.getText().toString();
	    			String setup_phone_number = setup_phone_et.getText().toString();
	    			String setup_passwd_number = setup_passwd_et.getText().toString();
	    			// The name-length check runs first, so an over-long name shows only the name
	    			// alert even when other fields are also wrong.
	    			if(BGApp.getCharacterNum(setup_user) > 32) {
	    				if (smsToast2 != null) {
			    			smsToast2.setText(getString(R.string.user_name_alert));
				    	} else {
				    		smsToast2 = Toast.makeText(AccountEditActivity.this, getString(R.string.user_name_alert), Toast.LENGTH_SHORT);
				    	}
						smsToast2.show();
		    		} else if(setup_user.equals("") || setup_control_password.length() != 6 || setup_phone_number.equals("") || setup_passwd_number.length() != 6){
	    				if (smsToast1 != null) {
			    			smsToast1.setText("The content length is wrong!");
				    	} else {
				    		smsToast1 = Toast.makeText(AccountEditActivity.this, "The content length is wrong!", Toast.LENGTH_SHORT);
				    	}
						smsToast1.show();
	    			} else {
						SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put("setup_user_name", setup_user);
						values.put("setup_control_password", setup_control_password);
						values.put("setup_phone_number", setup_phone_number);
                        values.put("setup_passwd_number", setup_passwd_number);
						wolfguard.insert("WolfGuardTable", null, values);
						wolfguard.close();
	    				
						// The NUMTable row gets no user name, so the shared phone number is what
						// ties it to the account.
						SQLiteDatabase nums = wolfGuardhelper.getWritableDatabase();
						ContentValues numvalues = new ContentValues();
						numvalues.put("setup_phone_number", setup_phone_number);
						numvalues.put("p1", "false");
						numvalues.put("p2", "false");
						numvalues.put("p3", "false");
						numvalues.put("p4", "false");
						numvalues.put("p5", "false");
						numvalues.put("s1", "false");
						numvalues.put("s2", "false");
						numvalues.put("s3", "false");
						numvalues.put("s4", "false");
						numvalues.put("s5", "false");
						nums.insert("NUMTable", null, numvalues);
						nums.close();
						
						Intent intent = new Intent();
					    intent.setClass(AccountEditActivity.this, AccountActivity.class);
		    		    startActivity(intent);
		    		    finish();
	    			}
	    		}
	        });
	    }
	    
	    if(buttonvalues.equals("0")) {
	    	setup_save_bt.setOnClickListener(new Button.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			String setup_user = setup_user_name.getText().toString();
	    			String setup_control_password = setup_control_password_et.getText().toString();
	    			String setup_phone_number = setup_phone_et.getText().toString();
	    			String setup_passwd_number = setup_passwd_et.getText().toString();
	    			
	    			if(BGApp.getCharacterNum(setup_user) > 32) {
	    				if (smsToast2 != null) {
			    			smsToast2.setText(getString(R.string.user_name_alert));
				    	} else {
				    		smsToast2 = Toast.makeText(AccountEditActivity.this, getString(R.string.user_name_alert), Toast.LENGTH_SHORT);
				    	}
						smsToast2.show();
		    		} else if(setup_user.equals("") || setup_control_password.length() != 6 || setup_phone_number.length() == 0 || setup_passwd_number.length() != 6){
	    				if (smsToast0 != null) {
			    			smsToast0.setText("The content length is wrong!");
				    	} else {
				    		smsToast0 = Toast.makeText(AccountEditActivity.this, "The content length is wrong!", Toast.LENGTH_SHORT);
				    	}
						smsToast0.show();
	    			} else {
		    			// Every update below finds the row by phonenum, the number the screen was
		    			// opened with, not by the user name.
		    			if(!setup_user.equals(userValue)) {
							SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("setup_user_name", setup_user);
							wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[] { phonenum });
							wolfguard.close();
		    			}
			    			
				    	if(!setup_control_password.equals(controlPassword))
		                {
				    		// The SMS goes to the number typed in the form, which can differ from
				    		// phonenum if the phone was also changed in this save.
				    		sms.sendSMS(setup_phone_number,"888888#10*" + setup_control_password + "#");
				    		
				    		SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("setup_control_password", setup_control_password);
							wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[] { phonenum });
							wolfguard.close();
		                } 
				    	
				    	// Compares with the literal prefilled at startup, not with the password
				    	// extra.
				    	if(!setup_passwd_number.equals("888888")) {
				    		sms.sendSMS(setup_phone_number,"888888#31#" + setup_passwd_number + "#");
				    		
				    		SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("setup_passwd_number", setup_passwd_number);
							wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[] { phonenum });
							wolfguard.close();
		                }
				    	
				    	// This update runs last because the updates above find the row by the old
				    	// number, and changing it first would leave them matching nothing.
				    	// NUMTable is updated with the same key so its row keeps the new number.
				    	if(!setup_phone_number.equals(phonenum)) {
				    		SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("setup_phone_number", setup_phone_number);
							wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[] { phonenum });
							wolfguard.update("NUMTable", values, "setup_phone_number = ?", new String[] { phonenum });
							wolfguard.close();
				    	}
					    Intent intent = new Intent();
					    intent.setClass(AccountEditActivity.this, AccountActivity.class);
	    		        startActivity(intent);
	    		        finish();
	    			}
	    		}
	        });
	    }
	}
	
}
