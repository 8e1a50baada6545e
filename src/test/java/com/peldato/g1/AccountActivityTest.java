package com.peldato.g1;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

	static void saveAccount(String name, String controlPassword, String phone) {
		SQLiteDatabase db = new WolfGuardHelper(RuntimeEnvironment.getApplication(), null, null, 1).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("setup_user_name", name);
		values.put("setup_control_password", controlPassword);
		values.put("setup_phone_number", phone);
		values.put("setup_passwd_number", "888888");
		db.insert("WolfGuardTable", null, values);
		db.close();
	}

	static ListView launchList() {
		AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.account_list);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return list;
	}

	static TextView rowText(ListView list, int position) {
		return list.getChildAt(position).findViewById(R.id.account_item_text);
	}

	@Test
	public void listsSavedAccountsAndMarksTappedRow() {
		saveAccount("Home", "123456", "5550001");
		saveAccount("Shop", "654321", "5550002");
		ListView list = launchList();

		assertEquals(2, list.getChildCount());
		assertEquals("Home", rowText(list, 0).getText().toString());
		assertEquals("Shop", rowText(list, 1).getText().toString());

		shadowOf(list).performItemClick(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Color.parseColor("#5FB1E2"), rowText(list, 1).getCurrentTextColor());
		assertEquals(Color.parseColor("#C0C0C0"), rowText(list, 0).getCurrentTextColor());
		assertEquals(R.drawable.name_set_2, shadowOf(((android.widget.ImageView) list.getChildAt(1).findViewById(R.id.account_item_back)).getDrawable()).getCreatedFromResId());
	}
}
