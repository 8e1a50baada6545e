/*
 * Tests for the control password screen, the alarm and SMS number screens, and the change phone
 * screen. Each test first saves account Home through the editor and makes it active, because these
 * screens update the saved row as well as BGApp. checkSlots serves both number screens, which
 * differ only in their view ids, their command code and their column prefixes.
 */
package com.peldato.g1;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static com.peldato.g1.AccountActivityTest.addAccount;
import static com.peldato.g1.AccountActivityTest.lastText;
import static com.peldato.g1.AccountActivityTest.rows;
import static com.peldato.g1.MainActivityTest.assertSends;
import static com.peldato.g1.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The control password, alarm and SMS number screens.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

	@Before
	public void chooseSavedAccount() {
		// The editor writes the row the screens update, and chooseHome then makes it active in
		// BGApp.
		addAccount("Home", "123456", "5550001");
		MainActivityTest.chooseHome();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String field(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void passwordChangeChecksOldAndTextsNew() {
		ModifyPassword screen = Robolectric.buildActivity(ModifyPassword.class).setup().get();
		ShadowSmsManager.TextSmsParams before = lastText();

		type(screen, R.id.old_pw, "111111");
		type(screen, R.id.new_pw, "654321");
		screen.findViewById(R.id.pw_confirm).performClick();
		// An old password other than the active 123456 is refused with a toast.
		assertEquals(screen.getString(R.string.old_password_error), ShadowToast.getTextOfLatestToast());

		type(screen, R.id.old_pw, "123456");
		type(screen, R.id.new_pw, "");
		screen.findViewById(R.id.pw_confirm).performClick();
		assertEquals(screen.getString(R.string.input_can_not_be_empty), ShadowToast.getTextOfLatestToast());
		// Neither refusal sent a text or changed the stored password.
		assertSame(before, lastText());
		assertEquals("123456\n", rows("select setup_control_password from WolfGuardTable"));

		type(screen, R.id.new_pw, "654321");
		// The text is prefixed with the old password and carries the new one after 10*.
		assertSends("123456#10*654321#", screen, R.id.pw_confirm);
		assertEquals("654321\n", rows("select setup_control_password from WolfGuardTable"));
		// BGApp is updated too, so later commands use the new password.
		assertEquals("654321", BGApp.controlPW);
		assertEquals(screen.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
		assertEquals(SettingActivity.class.getName(), nextStarted(screen));
	}

	/**
	 * Slot 1 is switched on and off, slot 2 is typed but never switched on, slot 3 is empty.
	 */
	static void checkSlots(Class<? extends Activity> screenClass, int[] fields, int[] icons, String code,
			String numberColumn, String flagColumn) {
		Activity screen = Robolectric.buildActivity(screenClass).setup().get();
		ShadowSmsManager.TextSmsParams before = lastText();
		// Pressing the switch of an empty slot only shows a toast asking for a number.
		screen.findViewById(icons[2]).performClick();
		assertEquals(screen.getString(R.string.phonenumber), ShadowToast.getTextOfLatestToast());
		assertSame(before, lastText());

		type(screen, fields[0], "5551111");
		// Switching a slot on texts its code, slot 01 and the number, for example
		// "123456#20*01*5551111#" on the alarm screen.
		assertSends("123456#" + code + "*01*5551111#", screen, icons[0]);
		assertIcon(R.drawable.tel_icon_press, screen.findViewById(icons[0]));
		type(screen, fields[1], "5552222");
		// Back saves the slots. Slot 2 was typed but never switched on, so it is stored empty with
		// its flag false.
		screen.onBackPressed();
		assertEquals("5551111||\n", rows("select " + numberColumn + "1, " + numberColumn + "2, " + numberColumn + "3 from WolfGuardTable"));
		assertEquals("true|false|false\n", rows("select " + flagColumn + "1, " + flagColumn + "2, " + flagColumn + "3 from NUMTable"));

		// A fresh screen shows only what was saved: slot 1 with its switch on, and slot 2 empty.
		screen = Robolectric.buildActivity(screenClass).setup().get();
		assertEquals("5551111", field(screen, fields[0]));
		assertEquals("", field(screen, fields[1]));
		assertIcon(R.drawable.tel_icon_press, screen.findViewById(icons[0]));
		assertIcon(R.drawable.tel_icon_normal, screen.findViewById(icons[1]));

		// Pressing an on switch turns it off: it texts the slot with no number and clears the
		// field.
		assertSends("123456#" + code + "*01*#", screen, icons[0]);
		assertEquals("", field(screen, fields[0]));
		assertIcon(R.drawable.tel_icon_normal, screen.findViewById(icons[0]));
	}

	static void assertIcon(int drawable, View icon) {
		// Compares the resource the background drawable was loaded from.
		assertEquals(drawable, shadowOf(icon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void alarmNumberSlotsTextSwitchesAndBackSavesThem() {
		// The alarm screen uses code 20, columns phonenum1 to phonenum3 and flags p1 to p3.
		checkSlots(PhoneNum.class, new int[] { R.id.bgphone1, R.id.bgphone2, R.id.bgphone3 },
				new int[] { R.id.bgselete11, R.id.bgselete12, R.id.bgselete13 }, "20", "phonenum", "p");
	}

	@Test
	public void smsNumberSlotsTextSwitchesAndBackSavesThem() {
		// The SMS screen uses code 21, columns smsnum1 to smsnum3 and flags s1 to s3.
		checkSlots(SMSNum.class, new int[] { R.id.bgsms1, R.id.bgsms2, R.id.bgsms3 },
				new int[] { R.id.bgselete21, R.id.bgselete22, R.id.bgselete23 }, "21", "smsnum", "s");
	}

	@Test
	public void changePhoneScreenOpens() {
		ModifyPhone screen = Robolectric.buildActivity(ModifyPhone.class).setup().get();
		// This only checks that the screen opens with a layout.
		assertNotNull(shadowOf(screen).getContentView());
	}
}
