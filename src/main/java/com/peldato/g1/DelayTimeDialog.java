/*
 * Shows three cyclic number wheels, each listing 01 to 99, and sends their values by SMS to
 * BGApp.phoneNumbel when confirm is pressed. Each wheel's scroll listener copies its current index
 * into item1, item2 or item3 when scrolling stops. The confirm handler builds the message from
 * those fields. The two receivers of the sendsms helper are registered in onStart and unregistered
 * in onStop.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class DelayTimeDialog extends Activity {
 private WheelView mWheel1;
 private WheelView mWheel2;
 private WheelView mWheel3;
 private Button confirm;
 /**
  * These are zero-based wheel indexes, and the value shown is the index plus one. The wheels
  * therefore start at 10, 40 and 03.
  */
 private int item1 = 9;
 private int item2 = 39;
 private int item3 = 2;
 private sendsms sms = new sendsms(this);
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.delay_time_dialog);
  mWheel1 = (WheelView) findViewById(R.id.one_wheel_view);
  mWheel1.setAdapter(new NumericWheelAdapter(1, 99, "%02d"));
  mWheel1.setVisibleItems(3);
  mWheel1.setCyclic(true);
  mWheel1.setCurrentItem(item1);
  OnWheelScrollListener scrolllisten1  =new  OnWheelScrollListener() {
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Only the index at the end of a scroll is kept, so pressing confirm while a wheel is
		// still moving uses its previous value.
		item1 = mWheel1.getCurrentItem();
	}
  };
  mWheel1.addScrollingListener(scrolllisten1);
  
  mWheel2 = (WheelView) findViewById(R.id.two_wheel_view);
  mWheel2.setAdapter(new NumericWheelAdapter(1, 99, "%02d"));
  mWheel2.setVisibleItems(3);
  mWheel2.setCyclic(true);
  mWheel2.setCurrentItem(item2);
  OnWheelScrollListener scrolllisten2  =new  OnWheelScrollListener() {
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}
	@Override
	public void onScrollingFinished(WheelView wheel) {
		item2 = mWheel2.getCurrentItem();
	}
  };
  mWheel2.addScrollingListener(scrolllisten2);
  
  mWheel3 = (WheelView) findViewById(R.id.three_wheel_view);
  mWheel3.setAdapter(new NumericWheelAdapter(1, 99, "%02d"));
  mWheel3.setVisibleItems(3);
  mWheel3.setCyclic(true);
  mWheel3.setCurrentItem(item3);
  OnWheelScrollListener scrolllisten3  =new  OnWheelScrollListener() {
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}
	@Override
	public void onScrollingFinished(WheelView wheel) {
		item3 = mWheel3.getCurrentItem();
	}
  };
  mWheel3.addScrollingListener(scrolllisten3);
  confirm=(Button)findViewById(R.id.delay_ok);
  confirm.setOnClickListener(new Button.OnClickListener() {
    public void onClick(View view) {
    	String value1,value2,value3;
    	// Pads the value to two digits. Index 4 gives 5, which is below 10, so the text is 05.
    	// Index 9 gives 10 and needs no padding.
    	if(item1<9)
    	{
    		value1 = "0"+(item1+1);
    	} else {
    		value1 = ""+(item1+1);
    	}
    	if(item2<9)
    	{
    		value2 = "0"+(item2+1);
    	} else {
    		value2 = ""+(item2+1);
    	}
    	if(item3<9)
    	{
    		value3 = "0"+(item3+1);
    	} else {
    		value3 = ""+(item3+1);
    	}
        // The message is the control password, then the fixed text #54*, then the three values
        // separated by *, then #. With the starting indexes and a control password P, it is
        // P#54*10*40*03#.
        sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#54*"+value1+"*"+value2+"*"+value3+"#");
        sms.finishOnSent = true;
    }
  });
 }
  private String SENT_SMS_ACTION = "SENT_SMS_ACTION";
  private String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
  
  protected void onStart(){
    	// Registered here and removed in onStop, so the receivers are active only while the screen
    	// is visible.
    	registerReceiver(sms.getReceiver(), new IntentFilter(SENT_SMS_ACTION));
        registerReceiver(sms.getsendMessage(), new IntentFilter(DELIVERED_SMS_ACTION)); 
        super.onStart();
    }

   protected void onStop()
   {
    // Both receivers are unregistered only when both getters return non-null, which matches the
    // two registrations in onStart.
    if(sms.getReceiver() != null)
    {
    	 if(sms.getsendMessage() != null)
         {
        	 unregisterReceiver(sms.getReceiver());
             unregisterReceiver(sms.getsendMessage());
         }
    }
    super.onStop();
   }  
}
