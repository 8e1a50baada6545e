/*
 * Lets the user keep up to five SMS numbers for the device at BGApp.phoneNumbel, each with an
 * on/off flag held as the string "true" or "false". onCreate reads the flags from NUMTable and the
 * numbers from WolfGuardTable, both keyed by setup_phone_number, and sets each slot's icon to
 * match. Tapping an icon flips its flag and texts a control command to the device. The flags stay
 * only in the fields until Back is pressed, when onBackPressed writes the numbers and
 * numsDbinitFill then writes the flags. onStart and onStop tie the sendsms receivers to the time
 * the activity is visible.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class SMSNum extends Activity {
	
	/**
	 * s1 to s5 hold each slot's flag as "true" or "false". Any other value leaves the icon
	 * unchanged in onCreate and matches no branch in onClick. ph1 to ph5 carry the stored numbers
	 * from the query into the fields.
	 */
	private String s1,s2,s3,s4,s5,ph1,ph2,ph3,ph4,ph5;
	private EditText phone1,phone2,phone3,phone4,phone5;
	private ImageView selete21,selete22,selete23,selete24,selete25;
    /**
     * The helper is built with this activity, and its two receivers are registered in onStart and
     * unregistered in onStop.
     */
    sendsms sms = new sendsms(this); 
	/**
	 * Both tables are reached through this helper. onBackPressed and numsDbinitFill each open
	 * their own handle and close it before returning.
	 */
	WolfGuardHelper wolfGuardhelper = new WolfGuardHelper(this, "WolfGuardDatabase", null, 1);
    @Override
    public void onBackPressed() {
    	SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
    	ContentValues values = new ContentValues();
    	// Slots switched off have their field emptied before saving, so a number typed into an off
    	// slot is not stored in WolfGuardTable.
    	if (s1.equals("false"))
    	{
    		phone1.setText("");
    	}
    	if (s2.equals("false"))
    	{
    		phone2.setText("");
    	}
    	if (s3.equals("false"))
    	{
    		phone3.setText("");
    	}
    	if (s4.equals("false"))
    	{
    		phone4.setText("");
    	}
    	if (s5.equals("false"))
    	{
    		phone5.setText("");
    	}
    	// All five fields go into one update of the row whose setup_phone_number matches. If no
    	// row matches, nothing is stored.
    	values.put("smsnum1", phone1.getText().toString());
    	values.put("smsnum2", phone2.getText().toString());
    	values.put("smsnum3", phone3.getText().toString());
    	values.put("smsnum4", phone4.getText().toString());
    	values.put("smsnum5", phone5.getText().toString());
    	wolfguard.update("WolfGuardTable", values , "setup_phone_number = ?", new String[]{BGApp.phoneNumbel});
    	wolfguard.close();
    	// Flags are saved after the numbers, so the emptied fields above feed the flag check in
    	// numsDbinitFill.
    	numsDbinitFill();
    	
        // The base call finishes the activity only after both tables have been updated.
        super.onBackPressed();
    }
	
    /**
     * Writes the five flags to NUMTable for the current device. A flag is forced to "false" when
     * its field is empty, so a slot marked "true" with no number is stored as off. A slot with a
     * non-empty field keeps its flag as it is.
     */
    protected void numsDbinitFill() {
    	SQLiteDatabase nums = wolfGuardhelper.getWritableDatabase();
    	ContentValues nums_values = new ContentValues();
    	if (phone1.getText().toString().equals(""))
    	{
    		s1 = "false";
    	}
    	if (phone2.getText().toString().equals(""))
    	{
    		s2 = "false";
    	}
    	if (phone3.getText().toString().equals(""))
    	{
    		s3 = "false";
    	}
    	if (phone4.getText().toString().equals(""))
    	{
    		s4 = "false";
    	}
    	if (phone5.getText().toString().equals(""))
    	{
    		s5 = "false";
    	}
    	nums_values.put("s1", s1);
    	nums_values.put("s2", s2);
    	nums_values.put("s3", s3);
    	nums_values.put("s4", s4);
    	nums_values.put("s5", s5);
    	nums.update("NUMTable", nums_values , "setup_phone_number = ?", new String[]{BGApp.phoneNumbel});
    	nums.close();
	}

	/**
	 * Wires the icons first, then loads flags and numbers in that order. The icons are set from
	 * the flags, and the fields are filled last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sms_num);

		selete21=(ImageView) findViewById(R.id.bgselete21);
		selete22=(ImageView) findViewById(R.id.bgselete22);
		selete23=(ImageView) findViewById(R.id.bgselete23);
		selete24=(ImageView) findViewById(R.id.bgselete24);
		selete25=(ImageView) findViewById(R.id.bgselete25);
		

		phone1=(EditText) findViewById(R.id.bgsms1);
		phone2=(EditText) findViewById(R.id.bgsms2);
		phone3=(EditText) findViewById(R.id.bgsms3);
		phone4=(EditText) findViewById(R.id.bgsms4);
		phone5=(EditText) findViewById(R.id.bgsms5);
        
        // One shared listener serves all five icons and tells them apart by view id.
        selete21.setOnClickListener(smsListener);
        selete22.setOnClickListener(smsListener); 
        selete23.setOnClickListener(smsListener);
        selete24.setOnClickListener(smsListener);
        selete25.setOnClickListener(smsListener);
        
        SQLiteDatabase nums = wolfGuardhelper.getReadableDatabase();
		// The loop keeps the values of the last matching row. With one row per device, those are
		// the device's flags.
		Cursor c_nums = nums.rawQuery("select * from NUMTable where setup_phone_number=?", new String[]{BGApp.phoneNumbel});
		while (c_nums.moveToNext()) {

			s1 = c_nums.getString(c_nums.getColumnIndex("s1"));
			s2 = c_nums.getString(c_nums.getColumnIndex("s2"));
			s3 = c_nums.getString(c_nums.getColumnIndex("s3"));
			s4 = c_nums.getString(c_nums.getColumnIndex("s4"));
			s5 = c_nums.getString(c_nums.getColumnIndex("s5"));
		}
		c_nums.close();
		// "false" shows the normal icon and "true" the pressed one. A flag with any other value
		// leaves the layout's background in place.
		if (s1.equals("false"))
		{
			selete21.setBackgroundResource(R.drawable.tel_icon_normal);	
		}
		else if (s1.equals("true"))
		{
			selete21.setBackgroundResource(R.drawable.tel_icon_press);	
		}
		
		if (s2.equals("false"))
		{
			selete22.setBackgroundResource(R.drawable.tel_icon_normal);	
		}
		else if (s2.equals("true"))
		{
			selete22.setBackgroundResource(R.drawable.tel_icon_press);	
		}
		if (s3.equals("false"))
		{
			selete23.setBackgroundResource(R.drawable.tel_icon_normal);	
		}
		else if (s3.equals("true"))
		{
			selete23.setBackgroundResource(R.drawable.tel_icon_press);	
		}
		if (s4.equals("false"))
		{
			selete24.setBackgroundResource(R.drawable.tel_icon_normal);	
		}
		else if (s4.equals("true"))
		{
			selete24.setBackgroundResource(R.drawable.tel_icon_press);	
		}
		if (s5.equals("false"))
		{
			selete25.setBackgroundResource(R.drawable.tel_icon_normal);	
		}
		else if (s5.equals("true"))
		{
			selete25.setBackgroundResource(R.drawable.tel_icon_press);	
		}
        
        
        
        // Numbers come from columns smsnum1 to smsnum5, which onBackPressed writes.
        SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
        Cursor c = wolfguard.rawQuery("select * from WolfGuardTable where setup_phone_number=?", new String[]{BGApp.phoneNumbel});
		while (c.moveToNext()) {

			ph1 = c.getString(c.getColumnIndex("smsnum1"));
			ph2 = c.getString(c.getColumnIndex("smsnum2"));
			ph3 = c.getString(c.getColumnIndex("smsnum3"));
			ph4 = c.getString(c.getColumnIndex("smsnum4"));
			ph5 = c.getString(c.getColumnIndex("smsnum5"));
		}
		c.close();

		// A slot with no stored number passes null here, and an EditText shows that as empty text.
		phone1.setText(ph1);
		phone2.setText(ph2);
		phone3.setText(ph3);
		phone4.setText(ph4);
		phone5.setText(ph5);

	}

	
	/**
	 * Registers the sendsms receivers for the sent and delivered actions each time the activity
	 * becomes visible. onStop removes both.
	 */
	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";                                   
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";                         
		IntentFilter mFilter01;                                                        
		mFilter01 = new IntentFilter(SENT_SMS_ACTION);                                 
		registerReceiver(sms.getReceiver(), mFilter01);                                         
		IntentFilter mFilter011 = new IntentFilter(DELIVERED_SMS_ACTION);              
		registerReceiver(sms.getsendMessage(), mFilter011);   
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		
        // Both receivers are unregistered together, matching the pair registered in onStart.
        if (sms.getReceiver() != null && sms.getsendMessage() != null)
        {
        	unregisterReceiver(sms.getReceiver());
        	unregisterReceiver(sms.getsendMessage());
        }
		super.onStop();
	}
	
	
	/**
	 * Changes this makes to s1 to s5 stay in memory until Back saves them.
	 */
	View.OnClickListener smsListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each icon toggles its slot, and switching on with an empty field only shows a toast
			// and changes nothing. Turning a slot off clears its field and sends the slot code
			// with no number. Turning it on sends the field's number. With controlPW "1234" and
			// slot 1 holding "555", on sends "1234#21*01*555#" and off sends "1234#21*01*#".
			switch (v.getId()) {
			
			case R.id.bgselete21:
				 if (s1.equals("false") && phone1.getText().toString().equals(""))
				 {
  				    Toast.makeText(SMSNum.this, R.string.phonenumber, Toast.LENGTH_SHORT).show();
				 }
				 else if (s1.equals("true"))
				 {
   				    s1 = "false";
   				    phone1.setText("");
   				    selete21.setBackgroundResource(R.drawable.tel_icon_normal);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*01*"+"#");
				 }
				 else if (s1.equals("false"))
				 {
   				    s1 = "true";
   				    selete21.setBackgroundResource(R.drawable.tel_icon_press);
  					// The number sent is the field's text at the moment of the tap. Edits made
  					// while the slot is on are not sent until it is switched off and on again.
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*01*"+phone1.getText().toString()+"#");
				 }
				break;
			case R.id.bgselete22:
				 if (s2.equals("false") && phone2.getText().toString().equals(""))
				 {
  				    Toast.makeText(SMSNum.this, R.string.phonenumber, Toast.LENGTH_SHORT).show();
				 }
				 else if (s2.equals("true"))
				 {
   				    s2 = "false";
   				    phone2.setText("");
   				    selete22.setBackgroundResource(R.drawable.tel_icon_normal);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*02*"+"#");
				 }
				 else if (s2.equals("false"))
				 {
   				    s2 = "true";
   				    selete22.setBackgroundResource(R.drawable.tel_icon_press);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*02*"+phone2.getText().toString()+"#");
				 }
				break;
			case R.id.bgselete23:
				 if (s3.equals("false") && phone3.getText().toString().equals(""))
				 {
  				    Toast.makeText(SMSNum.this, R.string.phonenumber, Toast.LENGTH_SHORT).show();
				 }
				 else if (s3.equals("true"))
				 {
   				    s3 = "false";
   				    phone3.setText("");
   				    selete23.setBackgroundResource(R.drawable.tel_icon_normal);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*03*"+"#");
				 }
				 else if (s3.equals("false"))
				 {
   				    s3 = "true";
   				    selete23.setBackgroundResource(R.drawable.tel_icon_press);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*03*"+phone3.getText().toString()+"#");
				 }
				break;
			case R.id.bgselete24:
				 if (s4.equals("false") && phone4.getText().toString().equals(""))
				 {
  				    Toast.makeText(SMSNum.this, R.string.phonenumber, Toast.LENGTH_SHORT).show();
				 }
				 else if (s4.equals("true"))
				 {
   				    s4 = "false";
   				    phone4.setText("");
   				    selete24.setBackgroundResource(R.drawable.tel_icon_normal);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*04*"+"#");
				 }
				 else if (s4.equals("false"))
				 {
   				    s4 = "true";
   				    selete24.setBackgroundResource(R.drawable.tel_icon_press);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*04*"+phone4.getText().toString()+"#");
				 }
				break;
			case R.id.bgselete25:
				 if (s5.equals("false") && phone5.getText().toString().equals(""))
				 {
  				    Toast.makeText(SMSNum.this, R.string.phonenumber, Toast.LENGTH_SHORT).show();
				 }
				 else if (s5.equals("true"))
				 {
   				    s5 = "false";
   				    phone5.setText("");
   				    selete25.setBackgroundResource(R.drawable.tel_icon_normal);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*05*"+"#");
				 }
				 else if (s5.equals("false"))
				 {
   				    s5 = "true";
   				    selete25.setBackgroundResource(R.drawable.tel_icon_press);
  					sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#21*05*"+phone5.getText().toString()+"#");
				 }
				break;
			default:
				break;

			}
		}
	};
}
