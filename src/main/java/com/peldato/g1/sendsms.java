package com.peldato.g1;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Holds a sent-status receiver and a delivery-status receiver. The outer onReceive does nothing,
 * and only the two inner receivers are registered by the activities.
 */
public class sendsms extends BroadcastReceiver {

	private Context mContext;
	private BroadcastReceiver receiver;
	private BroadcastReceiver sendMessage;
	/**
	 * Static, so all instances reuse one toast per message. A repeated result replaces the text on
	 * screen instead of queuing another toast. They are made on the application context, so they
	 * keep no screen alive.
	 */
	private static Toast mtoast1;
	private static Toast mtoast2;
	private static Toast mtoast3;
	private static Toast mtoast4;
	private ProgressDialog progressDialog;
	/**
	 * Set by a dialog screen after sending, so that it closes on the sent result rather than at
	 * once, which would drop its receivers and leave the progress dialog on a closed window.
	 */
	boolean finishOnSent;
	
	String SENT_SMS_ACTION = "SENT_SMS_ACTION";
	String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

	public sendsms(Context context) {
		mContext = context;
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// RESULT_OK means the message left the phone. Any other code is shown as failure.
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					if (mtoast1 != null) {
						// 如果不为空
						mtoast1.setText(R.string.l9);
					} else {
						// 如果为空
						mtoast1 = Toast.makeText(mContext.getApplicationContext(), R.string.l9, Toast.LENGTH_SHORT);
					}
					mtoast1.show();
					break;
				default:
					if (mtoast2 != null) {
						// 如果不为空
						mtoast2.setText(R.string.l10);
					} else {
						// 如果为空
						mtoast2 = Toast.makeText(mContext.getApplicationContext(), R.string.l10, Toast.LENGTH_LONG);
					}
					mtoast2.show();
					break;
				}
				// Closes the progress dialog that sendSMS opened.
				if(progressDialog!=null)
				{
					if(progressDialog.isShowing())
					{
						progressDialog.dismiss();
					}
				}
				if (finishOnSent) {
					((Activity) mContext).finish();
				}
			}
		};

		sendMessage = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// 短信送达后，调用
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					if (mtoast3 != null) {
						// 如果不为空
						mtoast3.setText(R.string.l11);
					} else {
						// 如果为空
						mtoast3 = Toast.makeText(mContext.getApplicationContext(), R.string.l11, Toast.LENGTH_SHORT);
					}
					mtoast3.show();
					break;
				default:
					if (mtoast4 != null) {
						// 如果不为空
						mtoast4.setText(R.string.l12);
					} else {
						// 如果为空
						mtoast4 = Toast.makeText(mContext.getApplicationContext(), R.string.l12, Toast.LENGTH_LONG);
					}
					mtoast4.show();
					break;
				}
			}
		};
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public BroadcastReceiver getReceiver() {
		return receiver;
	}

	public BroadcastReceiver getsendMessage() {
		return sendMessage;
	}

	public void sendSMS(String phoneNumber, String message) {
		SmsManager sms = SmsManager.getDefault();
		// 定义如果短息发送成功或失败需要执行的操作
		Intent sentIntent = new Intent(SENT_SMS_ACTION);
		// Request code 0 with no flags, so every call gets the same PendingIntent for this action.
		PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);
		// 定义如果短息被对方接收成功或失败需要执行的操作
		Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
		PendingIntent deliverPI = PendingIntent.getBroadcast(mContext, 0, deliverIntent, 0);
		// 70 characters is the single-message limit for 16-bit encoded text. Every part reuses the
		// same intents, so status toasts appear once per part.
		if(message.length() > 70){
			//短信长度超过70,分开发送
			ArrayList<String> msgs = sms.divideMessage(message);
			for(String msg:msgs){
				sms.sendTextMessage(phoneNumber, null, msg, sentPI, deliverPI);
			}
		}
		else{
			sms.sendTextMessage(phoneNumber, null, message, sentPI, deliverPI);
		}
		 // Indeterminate, and Back can close it. Otherwise the first sent result hides it.
		 progressDialog = ProgressDialog.show(mContext, mContext.getString(R.string.pro1), mContext.getString(R.string.pro2),true, false);
		 progressDialog.setCancelable(true);
	}
}
