/*
 * Robolectric tests that drive the account list and its editor through their own views, then check
 * four results: the rows in WolfGuardTable and NUMTable, the last text recorded by the shadow
 * SmsManager, the BGApp fields and the next activity started. The static helpers here are shared
 * with the other test classes. addAccount saves through the editor exactly as a user would. rows
 * reads the tables back as plain text, and lastText gives the latest recorded text. launchList and
 * tapRow run the main looper after acting, so work posted by the list is done before anything is
 * read.
 */
package com.peldato.g1;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static com.peldato.g1.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account list and its editor.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

	/** Saves an account the way a user does, through the editor in add mode. */
	static void addAccount(String name, String controlPassword, String phone) {
		// A buttonvalue of "1" opens the editor in add mode, which is the same extra the add icon
		// sends in addIconOpensEditorThatSavesBothTablesAndReturnsToList.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountEditActivity.class).putExtra("buttonvalue", "1");
		AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class, intent).setup().get();
		// Saving in add mode starts AccountActivity, so that start must be taken off the queue
		// here.
		save(edit, name, controlPassword, phone);
		// The editor reopens the list; that start is not the caller's.
		shadowOf(edit).getNextStartedActivity();
	}

	/**
	 * Fills the three fields and presses save without checking the outcome. Callers look at the
	 * toast, the tables or the next started activity to see whether the save passed.
	 */
	static void save(AccountEditActivity edit, String name, String controlPassword, String phone) {
		((EditText) edit.findViewById(R.id.setup_user_name)).setText(name);
		((EditText) edit.findViewById(R.id.setup_control_password_et)).setText(controlPassword);
		((EditText) edit.findViewById(R.id.setup_phone_et)).setText(phone);
		edit.findViewById(R.id.setup_save).performClick();
	}

	/** Each row of the query, its columns joined by "|". */
	static String rows(String sql) {
		// Opens the same database the activities write, as the checks after each save show. A new
		// helper and connection are made on each call.
		SQLiteDatabase db = new WolfGuardHelper(RuntimeEnvironment.getApplication(), null, null, 1).getReadableDatabase();
		Cursor c = db.rawQuery(sql, null);
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) {
				// A SQL NULL comes back from getString as null and would be appended as the word
				// "null". The empty fields in expected rows such as "5551111||" therefore mean
				// empty text is stored. Example row: "5550001|123456|888888|Home".
				rows.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			rows.append('\n');
		}
		// Both the cursor and the connection are closed on every call, so the next query opens
		// afresh and sees later writes.
		c.close();
		db.close();
		return rows.toString();
	}

	static ShadowSmsManager.TextSmsParams lastText() {
		// Tests keep this object and compare it with assertSame to prove that no newer text was
		// sent.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	static AccountActivity launchList() {
		AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
		// Runs whatever the list posted while loading, so its rows exist before the test reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void tapRow(AccountActivity activity, int position) {
		shadowOf((ListView) activity.findViewById(R.id.account_list)).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView rowText(AccountActivity activity, int position) {
		// getChildAt counts only the rows on screen, so a position is right only while every row
		// fits in the list.
		return ((ListView) activity.findViewById(R.id.account_list)).getChildAt(position).findViewById(R.id.account_item_text);
	}

	@Test
	public void listsSavedAccountsAndMarksTappedRow() {
		addAccount("Home", "123456", "5550001");
		addAccount("Shop", "654321", "5550002");
		AccountActivity activity = launchList();

		assertEquals(2, ((ListView) activity.findViewById(R.id.account_list)).getChildCount());
		assertEquals("Home", rowText(activity, 0).getText().toString());
		assertEquals("Shop", rowText(activity, 1).getText().toString());

		tapRow(activity, 1);
		// The tapped row's text turns #5FB1E2 and its back image turns to name_set_2. The other
		// row's text shows #C0C0C0.
		assertEquals(Color.parseColor("#5FB1E2"), rowText(activity, 1).getCurrentTextColor());
		assertEquals(Color.parseColor("#C0C0C0"), rowText(activity, 0).getCurrentTextColor());
		ImageView back = ((ListView) activity.findViewById(R.id.account_list)).getChildAt(1).findViewById(R.id.account_item_back);
		assertEquals(R.drawable.name_set_2, shadowOf(back.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void addIconOpensEditorThatSavesBothTablesAndReturnsToList() {
		AccountActivity list = launchList();
		list.findViewById(R.id.add_account).performClick();
		Intent add = shadowOf(list).getNextStartedActivity();
		// The add icon opens the editor with buttonvalue "1".
		assertEquals("1", add.getStringExtra("buttonvalue"));

		AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class, add).setup().get();
		save(edit, "Home", "123456", "5550001");

		// An added account gets 888888 in setup_passwd_number, since the user types no such value.
		// NUMTable gets a row keyed by the phone with all ten flags false.
		assertEquals("5550001|123456|888888|Home\n",
				rows("select setup_phone_number, setup_control_password, setup_passwd_number, setup_user_name from WolfGuardTable"));
		assertEquals("5550001|false|false|false|false|false|false|false|false|false|false\n",
				rows("select setup_phone_number, p1, p2, p3, p4, p5, s1, s2, s3, s4, s5 from NUMTable"));
		assertEquals(AccountActivity.class.getName(), nextStarted(edit));
		// A fresh list reads the new row back from the table.
		assertEquals("Home", rowText(launchList(), 0).getText().toString());
	}

	@Test
	public void editorRefusesLongNamesAndWrongLengths() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountEditActivity.class).putExtra("buttonvalue", "1");
		AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class, intent).setup().get();
		String alert = edit.getString(R.string.user_name_alert);

		// 33 characters is one more than the 32 the name may count to.
		save(edit, "abcdefghijklmnopqrstuvwxyz1234567", "123456", "5550001");
		assertEquals(alert, ShadowToast.getTextOfLatestToast());
		// Each Chinese character counts two, so 17 of them pass 32.
		save(edit, "家家家家家家家家家家家家家家家家家", "123456", "5550001");
		assertEquals(alert, ShadowToast.getTextOfLatestToast());
		// An empty name fails the length check rather than the name limit, so a different message
		// appears.
		save(edit, "", "123456", "5550001");
		assertEquals("The content length is wrong!", ShadowToast.getTextOfLatestToast());
		// 16 Chinese characters count 32 and pass the name limit, so the 5-digit password is what
		// gets refused here.
		save(edit, "家家家家家家家家家家家家家家家家", "12345", "5550001");
		assertEquals("The content length is wrong!", ShadowToast.getTextOfLatestToast());
		save(edit, "Home", "123456", "");
		assertEquals("The content length is wrong!", ShadowToast.getTextOfLatestToast());

		// None of the five refused saves wrote a row or left the editor.
		assertEquals("", rows("select * from WolfGuardTable"));
		assertNull(shadowOf(edit).getNextStartedActivity());
	}

	@Test
	public void editIconOpensEditorThatRenamesAndTextsNewPasswordAndMovesPhone() {
		addAccount("Home", "123456", "5550001");
		AccountActivity list = launchList();
		((ListView) list.findViewById(R.id.account_list)).getChildAt(0).findViewById(R.id.account_item_edit).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		// The edit icon opens the editor with buttonvalue "0".
		assertEquals("0", open.getStringExtra("buttonvalue"));

		AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class, open).setup().get();
		// The editor fills its fields from the saved row.
		assertEquals("123456", ((EditText) edit.findViewById(R.id.setup_control_password_et)).getText().toString());
		save(edit, "Cottage", "654321", "5550009");

		assertEquals("5550009", lastText().getDestinationAddress());
		// The prefix is the 888888 from setup_passwd_number, not the old control password 123456.
		// The text goes to the new phone.
		assertEquals("888888#10*654321#", lastText().getText());
		assertEquals("5550009|654321|Cottage\n",
				rows("select setup_phone_number, setup_control_password, setup_user_name from WolfGuardTable"));
		// The NUMTable row follows the account to its new phone number.
		assertEquals("5550009\n", rows("select setup_phone_number from NUMTable"));
		assertEquals(AccountActivity.class.getName(), nextStarted(edit));
	}

	@Test
	public void selectMakesTappedAccountActiveAndOpensMain() {
		addAccount("Home", "123456", "5550001");
		addAccount("Shop", "654321", "5550002");
		AccountActivity list = launchList();

		// Nothing is picked yet, so select does nothing.
		list.findViewById(R.id.select_account).performClick();
		assertNull(shadowOf(list).getNextStartedActivity());

		tapRow(list, 1);
		list.findViewById(R.id.select_account).performClick();
		// Select copies the name, phone and control password of the tapped row into the BGApp
		// fields.
		assertEquals("Shop", BGApp.userName);
		assertEquals("5550002", BGApp.phoneNumbel);
		assertEquals("654321", BGApp.controlPW);
		assertEquals(MainActivity.class.getName(), nextStarted(list));
	}

	@Test
	public void deleteRemovesTappedAccountFromTableAndList() {
		addAccount("Home", "123456", "5550001");
		addAccount("Shop", "654321", "5550002");
		addAccount("Cottage", "111111", "5550003");
		AccountActivity list = launchList();

		tapRow(list, 0);
		list.findViewById(R.id.delet_account).performClick();
		// Runs the list refresh that follows the delete.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Shop\nCottage\n", rows("select setup_user_name from WolfGuardTable"));
		assertEquals(2, ((ListView) list.findViewById(R.id.account_list)).getChildCount());
		assertEquals("Shop", rowText(list, 0).getText().toString());

		// With the last row deleted, select falls back to row 0, as delete does.
		tapRow(list, 1);
		// Removes Cottage, leaving only Shop at row 0, which select then uses.
		list.findViewById(R.id.delet_account).performClick();
		list.findViewById(R.id.select_account).performClick();
		assertEquals("Shop", BGApp.userName);
		assertEquals(MainActivity.class.getName(), nextStarted(list));
	}
}
