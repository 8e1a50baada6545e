/*
 * Edits five stored phone numbers, each with an on/off flag held as the string "true" or "false".
 * onCreate reads the flags from NUMTable and the numbers from WolfGuardTable for the row keyed by
 * BGApp.phoneNumbel, then draws each selector icon from its flag. Tapping a selector flips its
 * flag and texts a "#20*NN*...#" command; turning a slot off clears its field and sends no number.
 * On back, the fields of off slots are blanked and all five numbers saved. Flags of empty fields
 * are then forced to "false" and saved before the screen closes.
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

public class PhoneNum extends Activity {
	private ImageView selete11;
	private ImageView selete12;
	private ImageView selete13;
	private ImageView selete14;
	private ImageView selete15;
	private EditText phone1;
	private EditText phone2;
	private EditText phone3;
	private EditText phone4;
	private EditText phone5;
	
	/**
	 * Slot flags loaded from NUMTable. Only "true" and "false" are acted on: any other value
	 * leaves the icon unset and makes taps do nothing. Flag changes reach the database only
	 * through the back path.
	 */
	private String p1;
	private String p2;
	private String p3;
	private String p4;
	private String p5;
	
	/**
	 * Numbers read from WolfGuardTable, used only to fill the fields in onCreate.
	 */
	private String ph1;
	private String ph2;
	private String ph3;
	private String ph4;
	private String ph5;
	
	sendsms sms = new sendsms(this);
	
	WolfGuardHelper wolfGuardhelper = new WolfGuardHelper(this, "WolfGuardDatabase", null, 1);
	
	/**
	 * One listener serves all five selectors, told apart by view id. Selectors selete11 to
	 * selete15 map to slot codes 01 to 05 in the command.
	 */
	View.OnClickListener phoneListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bgselete11:
				// Switching on with an empty field is refused with a toast, and the flag stays as
				// it is.
				if (p1.equals("false") && phone1.getText().toString().equals("")) {
					Toast.makeText(PhoneNum.this,R.string.phonenumber, Toast.LENGTH_SHORT).show();
				}else {
					// Turning a slot off clears the flag, the field and the icon, and sends an
					// empty number, e.g. "1234#20*01*#" for slot 1. The break leaves the switch at
					// once.
					if (p1.equals("true")) {
						p1 = "false";
						phone1.setText("");
						selete11.setBackgroundResource(R.drawable.tel_icon_normal);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*01*#");
						
						break;
					}else if(p1.equals("false")) {
						p1 = "true";
						selete11.setBackgroundResource(R.drawable.tel_icon_press);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*01*"+phone1.getText().toString()+"#");
					}
				}
				
				break;
			// Slots 2 to 5 repeat slot 1's steps with their own flag, field, icon and slot code 02
			// to 05.
			case R.id.bgselete12:
				if (p2.equals("false") && phone2.getText().toString().equals("")) {
					Toast.makeText(PhoneNum.this,R.string.phonenumber, Toast.LENGTH_SHORT).show();
				}else {
					if (p2.equals("true")) {
						p2 = "false";
						phone2.setText("");
						selete12.setBackgroundResource(R.drawable.tel_icon_normal);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*02*#");
						
						break;
					}else if(p2.equals("false")) {
						p2 = "true";
						selete12.setBackgroundResource(R.drawable.tel_icon_press);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*02*"+phone2.getText().toString()+"#");
					}
				}
				
				break;
				
			case R.id.bgselete13:
				if (p3.equals("false") && phone3.getText().toString().equals("")) {
					Toast.makeText(PhoneNum.this,R.string.phonenumber, Toast.LENGTH_SHORT).show();
				}else {
					if (p3.equals("true")) {
						p3 = "false";
						phone3.setText("");
						selete13.setBackgroundResource(R.drawable.tel_icon_normal);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*03*#");
						
						break;
					}else if(p3.equals("false")) {
						p3 = "true";
						selete13.setBackgroundResource(R.drawable.tel_icon_press);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*03*"+phone3.getText().toString()+"#");
					}
				}
				break;
				
			case R.id.bgselete14:
				if (p4.equals("false") && phone4.getText().toString().equals("")) {
					Toast.makeText(PhoneNum.this,R.string.phonenumber, Toast.LENGTH_SHORT).show();
				}else {
					if (p4.equals("true")) {
						p4 = "false";
						phone4.setText("");
						selete14.setBackgroundResource(R.drawable.tel_icon_normal);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*04*#");
						
						break;
					}else if(p4.equals("false")) {
						p4 = "true";
						selete14.setBackgroundResource(R.drawable.tel_icon_press);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*04*"+phone4.getText().toString()+"#");
					}
				}
				
				break;
			case R.id.bgselete15:
				if (p5.equals("false") && phone5.getText().toString().equals("")) {
					Toast.makeText(PhoneNum.this,R.string.phonenumber, Toast.LENGTH_SHORT).show();
				}else {
					if (p5.equals("true")) {
						p5 = "false";
						phone5.setText("");
						selete15.setBackgroundResource(R.drawable.tel_icon_normal);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*05*#");
						
						break;
					}else if(p5.equals("false")) {
						p5 = "true";
						selete15.setBackgroundResource(R.drawable.tel_icon_press);
						sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#20*05*"+phone5.getText().toString()+"#");
					}
				}
				
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Off slots are blanked before saving, so WolfGuardTable keeps numbers only for slots that are
	 * on. numsDbinitFill then sees those blank fields and saves "false" for them before super
	 * closes the screen.
	 */
	@Override
	public void onBackPressed() {
		SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		if (p1.equals("false")) {
			phone1.setText("");
		}
		if (p2.equals("false")) {
			phone2.setText("");
		}
		if (p3.equals("false")) {
			phone3.setText("");
		}
		if (p4.equals("false")) {
			phone4.setText("");
		}
		if (p5.equals("false")) {
			phone5.setText("");
		}
		
		values.put("phonenum1", phone1.getText().toString());
		values.put("phonenum2", phone2.getText().toString());
		values.put("phonenum3", phone3.getText().toString());
		values.put("phonenum4", phone4.getText().toString());
		values.put("phonenum5", phone5.getText().toString());
		
		// Updates only the row whose setup_phone_number equals BGApp.phoneNumbel; if none matches,
		// nothing is saved.
		wolfguard.update("WolfGuardTable", values, "setup_phone_number = ?", new String[]{BGApp.phoneNumbel});
		wolfguard.close();
		numsDbinitFill();
		super.onBackPressed();
	}
	
	
	/**
	 * Forces the flag of every empty field to "false" and writes the five flags to NUMTable; e.g.
	 * a slot left "true" whose field the user emptied is saved as "false". It is called only from
	 * onBackPressed, after off slots are blanked.
	 */
	protected void numsDbinitFill(){
		SQLiteDatabase nums = wolfGuardhelper.getWritableDatabase();
    	ContentValues nums_values = new ContentValues();
    	
    	if (phone1.getText().toString().equals("")) {
			p1 = "false";
		}
    	if (phone2.getText().toString().equals("")) {
			p2 = "false";
		}
    	if (phone3.getText().toString().equals("")) {
			p3 = "false";
		}
    	if (phone4.getText().toString().equals("")) {
			p4 = "false";
		}
    	if (phone5.getText().toString().equals("")) {
			p5 = "false";
		}
    	
    	nums_values.put("p1", p1);
    	nums_values.put("p2", p2);
    	nums_values.put("p3", p3);
    	nums_values.put("p4", p4);
    	nums_values.put("p5", p5);
    	
    	nums.update("NUMTable", nums_values, "setup_phone_number = ?", new String[]{BGApp.phoneNumbel});
    	nums.close();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_num);
		
		selete11 = (ImageView)findViewById(R.id.bgselete11);
		selete12 = (ImageView)findViewById(R.id.bgselete12);
		selete13 = (ImageView)findViewById(R.id.bgselete13);
		selete14 = (ImageView)findViewById(R.id.bgselete14);
		selete15 = (ImageView)findViewById(R.id.bgselete15);
		
		phone1 = (EditText) findViewById(R.id.bgphone1);
		phone2 = (EditText) findViewById(R.id.bgphone2);
		phone3 = (EditText) findViewById(R.id.bgphone3);
		phone4 = (EditText) findViewById(R.id.bgphone4);
		phone5 = (EditText) findViewById(R.id.bgphone5);
		
		selete11.setOnClickListener(phoneListener);
		selete12.setOnClickListener(phoneListener);
		selete13.setOnClickListener(phoneListener);
		selete14.setOnClickListener(phoneListener);
		selete15.setOnClickListener(phoneListener);
		
		// If several rows match, the loop keeps the last row's flags.
		SQLiteDatabase nums = wolfGuardhelper.getReadableDatabase();
		Cursor c_nums = nums.rawQuery("select * from NUMTable where setup_phone_number=?", new String[]{BGApp.phoneNumbel});
		while (c_nums.moveToNext()) {
			p1 = c_nums.getString(c_nums.getColumnIndex("p1"));
			p2 = c_nums.getString(c_nums.getColumnIndex("p2"));
			p3 = c_nums.getString(c_nums.getColumnIndex("p3"));
			p4 = c_nums.getString(c_nums.getColumnIndex("p4"));
			p5 = c_nums.getString(c_nums.getColumnIndex("p5"));
		}
		c_nums.close();
		// "false" draws the normal icon and "true" the pressed one; these match the icons set when
		// a slot is tapped.
		if (p1.equals("false")) {
			selete11.setBackgroundResource(R.drawable.tel_icon_normal);
		}else if (p1.equals("true")) {
			selete11.setBackgroundResource(R.drawable.tel_icon_press);
		}
		
		if (p2.equals("false")) {
			selete12.setBackgroundResource(R.drawable.tel_icon_normal);
		}else if (p2.equals("true")) {
			selete12.setBackgroundResource(R.drawable.tel_icon_press);
		}
		
		if (p3.equals("false")) {
			selete13.setBackgroundResource(R.drawable.tel_icon_normal);
		}else if (p3.equals("true")) {
			selete13.setBackgroundResource(R.drawable.tel_icon_press);
		}
		
		if (p4.equals("false")) {
			selete14.setBackgroundResource(R.drawable.tel_icon_normal);
		}else if (p4.equals("true")) {
			selete14.setBackgroundResource(R.drawable.tel_icon_press);
		}
		
		if (p5.equals("false")) {
			selete15.setBackgroundResource(R.drawable.tel_icon_normal);
		}else if (p5.equals("true")) {
			selete15.setBackgroundResource(R.drawable.tel_icon_press);
		}
		
		// As with the flags, the last matching row supplies the five numbers.
		SQLiteDatabase wolfguard = wolfGuardhelper.getWritableDatabase();
		Cursor c = wolfguard.rawQuery("select * from WolfGuardTable where setup_phone_number=?", new String[]{BGApp.phoneNumbel});
		while (c.moveToNext()) {
			ph1 = c.getString(c.getColumnIndex("phonenum1"));
			ph2 = c.getString(c.getColumnIndex("phonenum2"));
			ph3 = c.getString(c.getColumnIndex("phonenum3"));
			ph4 = c.getString(c.getColumnIndex("phonenum4"));
			ph5 = c.getString(c.getColumnIndex("phonenum5"));
		}
		c.close();
		
		// Fields are filled after the flags, so a field can show text while its flag is "false".
		phone1.setText(ph1);
		phone2.setText(ph2);
		phone3.setText(ph3);
		phone4.setText(ph4);
		phone5.setText(ph5);
	}
	/**
	 * Registers the helper's receivers for the two action strings each time the screen becomes
	 * visible.
	 */
	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
		
		//注册接收方回执广播接收器
		IntentFilter mFilter01 = new IntentFilter(SENT_SMS_ACTION);
		registerReceiver(sms.getReceiver(), mFilter01);
		// 注册发送方回执广播接收器
		IntentFilter mFilter011 = new IntentFilter(DELIVERED_SMS_ACTION);
		registerReceiver(sms.getsendMessage(), mFilter011);
		super.onStart();
	}
	/**
	 * Removes both receivers only when both getters return non-null, undoing the registrations
	 * made in onStart.
	 */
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
