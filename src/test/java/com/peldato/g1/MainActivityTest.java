/*
 * Tests for the main, query and settings screens and for the toasts shown when a text is reported
 * sent or delivered. Each command goes to the active account's phone as the control password, "#",
 * a code and "#", such as "123456#1#" to arm. chooseHome sets the active account in BGApp before
 * each test. assertSends, nextStarted and report are reused by NumbersTest and WheelDialogsTest.
 */
package com.peldato.g1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.peldato.g1.AccountActivityTest.lastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The control, query and settings screens and the sending feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Makes the account Home, 5550001, 123456 the active one, as selecting it does. */
	static void chooseHome() {
		// Only BGApp is set and no table row is written, so only code that reads BGApp sees this
		// account. NumbersTest adds the row as well.
		BGApp.userName = "Home";
		BGApp.phoneNumbel = "5550001";
		BGApp.controlPW = "123456";
	}

	@Before
	public void chooseAccount() {
		chooseHome();
	}

	/** Clicks the view and checks the text that it sends to the active account. */
	static void assertSends(String body, Activity activity, int id) {
		// Only the latest text is checked, so a click that sends nothing would be judged on an
		// earlier text.
		activity.findViewById(id).performClick();
		assertEquals("5550001", lastText().getDestinationAddress());
		assertEquals(body, lastText().getText());
	}

	static String nextStarted(Activity activity) {
		// Each call takes the next start off the shadow's queue, so calls made one after another
		// see successive starts.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainButtonsTextCommandsWithKeySound() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Home", ((TextView) main.findViewById(R.id.main_title)).getText().toString());

		assertSends("123456#1#", main, R.id.arm);
		// The private SoundPool field sp is read by reflection to confirm that the key sound
		// played.
		assertTrue(shadowOf((SoundPool) ReflectionHelpers.getField(main, "sp")).wasResourcePlayed(R.raw.key_sound));
		assertSends("123456#2#", main, R.id.disarm);
		assertSends("123456#3#", main, R.id.home_arm);
		// Power toggles: the first press sends 81 and the second sends 80.
		assertSends("123456#81#", main, R.id.power);
		assertSends("123456#80#", main, R.id.power);
	}

	@Test
	public void mainIconsOpenQueriesSettingsAndAccounts() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_serch).performClick();
		assertEquals(SearchActivity.class.getName(), nextStarted(main));

		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.set).performClick();
		assertEquals(SettingActivity.class.getName(), nextStarted(main));

		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_back).performClick();
		assertEquals(AccountActivity.class.getName(), nextStarted(main));
		// Going back to the accounts also finishes the main screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void queryButtonsTextQueries() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertSends("123456#63#", search, R.id.search_host_current_status);
		assertSends("123456#65#", search, R.id.search_imie);
		assertSends("123456#66#", search, R.id.search_version);
		assertSends("123456#67#", search, R.id.search_gsm_zone);
	}

	@Test
	public void settingTogglesTextOnAndOff() {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Each toggle starts off, so the first click sends *1 and the second sends *0.
		assertSends("123456#75*1#", setting, R.id.modify_arm_bell);
		assertSends("123456#75*0#", setting, R.id.modify_arm_bell);
		assertSends("123456#52*1#", setting, R.id.sms_control_delay);
		assertSends("123456#52*0#", setting, R.id.sms_control_delay);
		assertSends("123456#53*1#", setting, R.id.remote_control_delay);
		assertSends("123456#53*0#", setting, R.id.remote_control_delay);
	}

	@Test
	public void settingButtonsOpenTheirScreens() {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The two arrays are matched by index: buttons[i] must open screens[i].
		int[] buttons = { R.id.modify_host_phone, R.id.set_alarm_phone, R.id.set_sms_phone, R.id.delay_time,
				R.id.zone_attribute, R.id.set_home_arm_zone, R.id.rf_function };
		Class<?>[] screens = { ModifyPassword.class, PhoneNum.class, SMSNum.class, DelayTimeDialog.class,
				ZoneAttributeDialog.class, SetHomeArmZone.class, RFDialog.class };
		for (int i = 0; i < buttons.length; i++) {
			setting.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted(setting));
		}
	}

	@Test
	public void hiddenRestoreDialogTextsOnOkOnly() {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		View recovery = setting.findViewById(R.id.setting_recovery);
		// The restore view is hidden but still clickable, because performClick does not check
		// visibility.
		assertEquals(View.INVISIBLE, recovery.getVisibility());

		ShadowSmsManager.TextSmsParams before = lastText();
		recovery.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel closes the dialog and sends nothing, which the identity check below confirms.
		dialog.getWindow().findViewById(R.id.alert_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertSame(before, lastText());

		recovery.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getWindow().findViewById(R.id.alert_ok).performClick();
		assertFalse(dialog.isShowing());
		// OK closes the dialog and sends code 44*1.
		assertEquals("123456#44*1#", lastText().getText());
	}

	@Test
	public void sentAndDeliveredReportsToastAndCloseProgress() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.arm).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// A progress dialog shows from the moment the text is sent.
		assertTrue(progress.isShowing());

		// A sent report of RESULT_OK shows l9 and closes the progress dialog. A failure code shows
		// l10 instead. For delivery, RESULT_OK shows l11 and a cancelled result shows l12.
		report(main, "SENT_SMS_ACTION", Activity.RESULT_OK);
		assertEquals(main.getString(R.string.l9), ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
		report(main, "SENT_SMS_ACTION", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals(main.getString(R.string.l10), ShadowToast.getTextOfLatestToast());
		report(main, "DELIVERED_SMS_ACTION", Activity.RESULT_OK);
		assertEquals(main.getString(R.string.l11), ShadowToast.getTextOfLatestToast());
		report(main, "DELIVERED_SMS_ACTION", Activity.RESULT_CANCELED);
		assertEquals(main.getString(R.string.l12), ShadowToast.getTextOfLatestToast());
	}

	/** Sends a report the way the phone does, as an ordered broadcast with its result code. */
	static void report(Activity activity, String action, int code) {
		// The initial code becomes the result code the app's receiver reads, as on a phone.
		activity.sendOrderedBroadcast(new Intent(action), null, null, null, code, null, null);
		// Lets the registered receivers run before the test checks the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
