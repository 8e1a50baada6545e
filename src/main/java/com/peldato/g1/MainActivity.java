/*
 * Runs the main control screen, where three buttons and a power toggle each play a key click and
 * text BGApp.phoneNumbel a message made of BGApp.controlPW and a per-control code. The back,
 * search and settings views open other activities and finish this one. One sendsms helper, built
 * with this activity, sends every message. Its two receivers are registered in onStart and
 * unregistered in onStop, so they are active only while the screen is visible. The sound pool is
 * created and loaded in onCreate and released in onDestroy.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class MainActivity extends Activity {
	/**
	 * Created with the activity and shared by every listener below.
	 */
	private sendsms sms = new sendsms(this);
	private Button ButtonLock;
	private Button ButtonUnlock;
	private Button ButtonHomeLock;
	private Button ButtonSet;
	private ToggleButton ButtonPower;
	private ImageView MainBack;
	private ImageView search;
	private TextView title;
	
	private SoundPool sp;
	/**
	 * Sound id returned by load, passed to every play call.
	 */
	private int music;

	@Override
	public void onBackPressed() {
		// Back goes to AccountActivity rather than the previous screen, and finish keeps this
		// activity off the stack.
		Intent intent = new Intent(MainActivity.this, AccountActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		MainBack = (ImageView)findViewById(R.id.main_back);
		search = (ImageView)findViewById(R.id.main_serch);
		
		ButtonLock = (Button) findViewById(R.id.arm);
		ButtonUnlock = (Button) findViewById(R.id.disarm);
		ButtonHomeLock = (Button) findViewById(R.id.home_arm);
		ButtonSet = (Button) findViewById(R.id.set);
		ButtonPower = (ToggleButton) findViewById(R.id.power);
		
		title = (TextView)findViewById(R.id.main_title);
		// The title shows BGApp.userName as it stands when the screen is created.
		title.setText(BGApp.userName);

        sp = new SoundPool(10,AudioManager.STREAM_SYSTEM,5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        music = sp.load(MainActivity.this, R.raw.key_sound, 1); //把你的声音素材放到res/raw里，第2个参数即为资源文件，第3个为音乐的优先级
        
		
		MainBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the back image takes the same route as the back key.
				onBackPressed();
			}
		});
		
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, SearchActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		
		ButtonLock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  // SoundPool.play arguments: left and right volume 1, priority 0, loop 0 (play
				  // once) and rate 1 (normal speed).
				  sp.play(music, 1, 1, 0, 0, 1);
				  // The message is the control password followed by the code, e.g. controlPW
				  // "1234" gives "1234#1#"; the next two buttons differ only in "#2#" and "#3#".
				  sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+"#1#");
			}
		});
		
		ButtonUnlock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sp.play(music, 1, 1, 0, 0, 1);
				sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+"#2#");
			}
		});
		
		ButtonHomeLock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sp.play(music, 1, 1, 0, 0, 1);
				sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+"#3#");
			}
		});

		ButtonSet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sp.play(music, 1, 1, 0, 0, 1);
				Intent setIntent = new Intent(MainActivity.this, SettingActivity.class);
				startActivity(setIntent);
				finish();
			}
		});
		

		ButtonPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ButtonPower.setChecked(isChecked);
				sp.play(music, 1, 1, 0, 0, 1);
				// Checked sends "#81#" and unchecked "#80#", e.g. "1234#81#". The listener fires
				// on every change of state, including changes made from code.
				if (isChecked == true) {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+"#81#");
				}else {
					sms.sendSMS(BGApp.phoneNumbel,BGApp.controlPW+"#80#");
				}
			}
		});
	}
	/**
	 * Registers the helper's two receivers for these two action strings; each start registers them
	 * again after onStop has removed them.
	 */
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
	/**
	 * Unregisters both receivers only when both getters return non-null, pairing with the
	 * registrations in onStart.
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
	@Override
	protected void onDestroy() {
		// The sound pool is made in onCreate, so it is released here.
		sp.release();
		super.onDestroy();
	}
}
