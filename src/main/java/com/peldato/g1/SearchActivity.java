/*
 * Shows four query buttons. Each one plays a key sound and texts one command to the device at
 * BGApp.phoneNumbel: the control password followed by #63#, #65#, #66# or #67#. The back icon and
 * the Back key both return to MainActivity and close this screen. The sendsms receivers are
 * registered while the activity is visible, and the sound pool lives from onCreate to onDestroy.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class SearchActivity extends Activity{

	private Button search_host_current_status,search_imie,search_version,search_gsm_zone;
    private ImageView back;
    private sendsms sms = new sendsms(this);
    private int music;
	private SoundPool sp;

	/**
	 * Back starts MainActivity explicitly and then finishes this activity, instead of only popping
	 * the stack.
	 */
	@Override
    public void onBackPressed() {
        Intent intent = new Intent(SearchActivity.this,MainActivity.class);
        startActivity(intent);
        this.finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);
		
		back = (ImageView)findViewById(R.id.search_back);
		search_host_current_status=(Button) findViewById(R.id.search_host_current_status);
		search_imie=(Button) findViewById(R.id.search_imie);
		search_version=(Button) findViewById(R.id.search_version);
		search_gsm_zone=(Button) findViewById(R.id.search_gsm_zone);

		// The pool allows ten streams at once on the system stream. The id returned by load is
		// what each play call uses, at full volume on both sides, with no loop and normal rate.
		sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = sp.load(this, R.raw.key_sound, 1);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {		
			    // The icon goes through onBackPressed, so both paths end in MainActivity.
			    SearchActivity.this.onBackPressed();
			}

			});
		
		
		search_host_current_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        sp.play(music, 1, 1, 0, 0, 1);
		        // With controlPW "1234" this sends "1234#63#". The other three buttons differ only
		        // in the code.
		        sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#63#");
			}
		});
		
		search_imie.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        sp.play(music, 1, 1, 0, 0, 1);
		        sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#65#");
			}
		});
		
		search_version.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        sp.play(music, 1, 1, 0, 0, 1);
		        sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#66#");
			}
		});
		
		search_gsm_zone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        sp.play(music, 1, 1, 0, 0, 1);
		        sms.sendSMS(BGApp.phoneNumbel, BGApp.controlPW+"#67#");
			}
		});
	}
	

	@Override
	protected void onStart() {
		String SENT_SMS_ACTION = "SENT_SMS_ACTION";                                   
		String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";                         
		// Receivers are registered before the base call and unregistered in onStop when both
		// exist.
		registerReceiver(sms.getReceiver(), new IntentFilter(SENT_SMS_ACTION)); 
		registerReceiver(sms.getsendMessage(), new IntentFilter(DELIVERED_SMS_ACTION));
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		
        if (sms.getReceiver() != null && sms.getsendMessage() != null)
        {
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
