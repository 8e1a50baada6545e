/*
 * Runs a small dialog with no title that texts a home arm-zone setting to the device at
 * BGApp.phoneNumbel. A wheel picks a zone from 1 to 8 and a radio group picks a switch value of 0
 * or 1. Listeners copy both choices into fields, and the confirm button builds the command from
 * them. The sendsms receivers are registered in onStart and removed in onStop.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class SetHomeArmZone extends Activity {

	private WheelView mWheel1;
	private Button confirm;
    private RadioButton radioArm1;
    private RadioButton radioArm2;
    private RadioGroup radioArm; 
	/**
	 * item1 is the wheel's zero-based position, so the zone is item1 + 1. alarmSwitch stays 0
	 * until radioArm2 is checked.
	 */
	private int item1 = 0;
    private sendsms sms = new sendsms(this);
    private int alarmSwitch=0;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title must be turned off before setContentView, because window features have to be
		// requested before the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.home_zone_dialog);

        radioArm=(RadioGroup) findViewById(R.id.radioArm);
        radioArm1=(RadioButton) findViewById(R.id.radioArm1);
        radioArm2=(RadioButton) findViewById(R.id.radioArm2);
		
        radioArm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 
        	public void onCheckedChanged(RadioGroup group, int checkedId){

        		if(checkedId == radioArm1.getId()) {
        			alarmSwitch = 0;
                }else if (checkedId == radioArm2.getId()) {
              	    alarmSwitch = 1;
                }		    		 
        	}		    	 
        });
        
		mWheel1 = (WheelView) findViewById(R.id.home_zone_wheel_view);
		// Items 1 to 8 sit at positions 0 to 7, and cyclic scrolling wraps from 8 back to 1.
		mWheel1.setAdapter(new NumericWheelAdapter(1, 8, "%d"));
		mWheel1.setVisibleItems(3);
		mWheel1.setCyclic(true);
		mWheel1.setCurrentItem(item1);
		
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }
            public void onScrollingFinished(WheelView wheel) {
            	
    			// The position is read only when a scroll finishes, so tapping confirm during a
    			// scroll uses the last settled zone.
    			item1 = mWheel1.getCurrentItem();
            }
        };
        
		mWheel1.addScrollingListener(scrollListener);
        
		confirm = (Button) findViewById(R.id.home_zone_ok);
		
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With controlPW "1234", the third wheel item and radioArm2 checked, this sends
				// "1234#61*3*1#". The dialog closes when the sent result comes.
				sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#61*"+(item1+1)+"*"+alarmSwitch+"#");
				sms.finishOnSent = true;
			}
		});
	}
	
	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";                                   
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";                         
		registerReceiver(sms.getReceiver(), new IntentFilter(SENT_SMS_ACTION)); 
		registerReceiver(sms.getsendMessage(), new IntentFilter(DELIVERED_SMS_ACTION)); 
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		
        // Both receivers are unregistered together, pairing with the two registered in onStart.
        if (sms.getReceiver() != null && sms.getsendMessage() != null)
        {
        	unregisterReceiver(sms.getReceiver());
        	unregisterReceiver(sms.getsendMessage());
        }
		super.onStop();
	}
}
