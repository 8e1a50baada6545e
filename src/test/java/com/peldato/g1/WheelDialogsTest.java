/*
 * Tests for the four wheel dialogs, each of which texts one command built from its controls. drag
 * moves a wheel by sending the touch events a finger would. Each confirm sends the text and shows
 * a progress dialog; the dialog finishes only once the sent report arrives. chooseHome runs before
 * each test so the texts carry the password 123456.
 */
package com.peldato.g1;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static com.peldato.g1.AccountActivityTest.lastText;
import static com.peldato.g1.MainActivityTest.assertSends;
import static com.peldato.g1.MainActivityTest.report;
import static com.peldato.g1.NumbersTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The delay time, zone attribute, home-arm zone and RF dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelDialogsTest {

	@Before
	public void chooseAccount() {
		MainActivityTest.chooseHome();
	}

	/** Drags the wheel up by the given number of items (down when negative), as a finger does. */
	static void drag(Activity activity, int wheelId, int items) {
		View wheel = activity.findViewById(wheelId);
		// The wheel shows three items in its height.
		float itemHeight = wheel.getHeight() / 3f;
		// The drag starts in the middle of the wheel.
		float startY = wheel.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, startY, 0));
		// The wheel rounds the distance moved over its item height to whole items. For items = 2
		// that is (2 × height/3) / (height/3) = 2, provided the wheel's own item height is a third
		// of its height.
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 10, startY - items * itemHeight, 0));
		// Lifting the finger ends the drag and tells the scroll listeners that scrolling finished.
		wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10, startY - items * itemHeight, 0));
	}

	/** The dialog and its progress dialog stay until the sent report; then both close and the report shows. */
	static void assertClosesOnSentReport(Activity dialog) {
		// The latest dialog is the progress dialog that sending showed.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertFalse(dialog.isFinishing());
		report(dialog, "SENT_SMS_ACTION", Activity.RESULT_OK);
		assertEquals(dialog.getString(R.string.l9), ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void delayTimesTextWheelValues() {
		DelayTimeDialog dialog = Robolectric.buildActivity(DelayTimeDialog.class).setup().get();
		// Without any drag the wheels send 10, 40 and 03.
		assertSends("123456#54*10*40*03#", dialog, R.id.delay_ok);
		assertClosesOnSentReport(dialog);

		dialog = Robolectric.buildActivity(DelayTimeDialog.class).setup().get();
		// Dragging up two items moves the first wheel from 10 to 12.
		drag(dialog, R.id.one_wheel_view, 2);
		// The wheels are cyclic: three down from 03 wraps past 01 to 99.
		drag(dialog, R.id.three_wheel_view, -3);
		assertSends("123456#54*12*40*99#", dialog, R.id.delay_ok);
	}

	@Test
	public void zoneAttributeTextsZoneTypeSwitchAndText() {
		ZoneAttributeDialog dialog = Robolectric.buildActivity(ZoneAttributeDialog.class).setup().get();
		// Dragging up two items selects zone 3. Spinner position 1 is sent as 2, and the toggle
		// sends 1.
		drag(dialog, R.id.zone_wheel_view, 2);
		((Spinner) dialog.findViewById(R.id.zone_spinner)).setSelection(1);
		dialog.findViewById(R.id.zone_toggle).performClick();

		ShadowSmsManager.TextSmsParams before = lastText();
		// A 33-letter text is refused with a toast: nothing is sent and the dialog stays open.
		type(dialog, R.id.zone_text, "abcdefghijklmnopqrstuvwxyz1234567");
		dialog.findViewById(R.id.zone_confirm).performClick();
		assertEquals(dialog.getString(R.string.zone_text_sms), ShadowToast.getTextOfLatestToast());
		assertSame(before, lastText());
		assertFalse(dialog.isFinishing());

		type(dialog, R.id.zone_text, "Door");
		assertSends("123456#60*3*2*1*Door#", dialog, R.id.zone_confirm);
		assertClosesOnSentReport(dialog);
	}

	@Test
	public void homeArmZoneTextsZoneAndRadio() {
		SetHomeArmZone dialog = Robolectric.buildActivity(SetHomeArmZone.class).setup().get();
		// Dragging up four items selects zone 5. The second radio button is sent as 1.
		drag(dialog, R.id.home_zone_wheel_view, 4);
		dialog.findViewById(R.id.radioArm2).performClick();
		assertSends("123456#61*5*1#", dialog, R.id.home_zone_ok);
		assertClosesOnSentReport(dialog);
	}

	@Test
	public void rfTextsSwitchAndFourCharacterCodeOnly() {
		RFDialog dialog = Robolectric.buildActivity(RFDialog.class).setup().get();
		dialog.findViewById(R.id.rf_toggle).performClick();
		ShadowSmsManager.TextSmsParams before = lastText();
		// Texts of three or five characters are refused. Only a four-character code is sent.
		for (String wrong : new String[] { "123", "12345" }) {
			type(dialog, R.id.rf_text, wrong);
			dialog.findViewById(R.id.rf_confirm).performClick();
			assertEquals(dialog.getString(R.string.rf_toast), ShadowToast.getTextOfLatestToast());
			assertSame(before, lastText());
		}

		type(dialog, R.id.rf_text, "A1B2");
		assertSends("123456#70*1*A1B2#", dialog, R.id.rf_confirm);
		assertClosesOnSentReport(dialog);
	}
}
