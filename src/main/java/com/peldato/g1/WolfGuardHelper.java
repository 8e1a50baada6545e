/*
 * Creates the app's SQLite schema as two tables: WolfGuardTable, with an ID and fifteen text
 * columns, and NUMTable, with an ID and eleven text columns. onCreate runs when the database file
 * is first created, and onUpgrade drops both tables.
 */
package com.peldato.g1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WolfGuardHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "WolfGuardDatabase";
	private static final String TABLE_NAME = "WolfGuardTable";
	private static final String TABLE_NUM = "NUMTable";
	private static final int DATABASE_VERSION = 1;
	private static final String FIELD_ID = "ID";
	private static final String FIELD_NUMBER = "setup_phone_number";
	private static final String FIELD_NAME = "setup_control_password";
	private static final String FIELD_PASSWD = "setup_passwd_number";
	private static final String USER_NAME = "setup_user_name";
	private static final String PHONE_ONE = "phonenum1";
	private static final String PHONE_TWO = "phonenum2";
	private static final String PHONE_THREE = "phonenum3";
	private static final String PHONE_FOUR = "phonenum4";
	private static final String PHONE_FIVE = "phonenum5";
	private static final String SMS_ONE = "smsnum1";
	private static final String SMS_TWO = "smsnum2";
	private static final String SMS_THREE = "smsnum3";
	private static final String SMS_FOUR = "smsnum4";
	private static final String SMS_FIVE = "smsnum5";
	private static final String CUSTOM = "cusmes";
	int i;

	/**
	 * The name, factory and version arguments go unused: the database is always WolfGuardDatabase
	 * at version 1, opened with the default cursor factory.
	 */
	public WolfGuardHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// String.format fills 17 placeholders: the table name, the ID column, then fifteen column
		// names in the order listed, each typed text.
		String sql = "Create table %s (%s integer primary key autoincrement,%s text, %s text, %s text,  %s text, %s text, %s text, %s text, %s text, %s text,%s text, %s text, %s text, %s text, %s text, %s text);";
		sql = String.format(sql, TABLE_NAME, FIELD_ID, FIELD_NUMBER, FIELD_NAME, FIELD_PASSWD, USER_NAME, PHONE_ONE,
				PHONE_TWO, PHONE_THREE, PHONE_FOUR, PHONE_FIVE, SMS_ONE, SMS_TWO, SMS_THREE, SMS_FOUR, SMS_FIVE,CUSTOM);
		db.execSQL(sql);

		// Thirteen placeholders: the table name, ID, setup_phone_number, then p1 to p5 and s1 to
		// s5.
		String sql2 = "Create table %s (%s integer primary key autoincrement,%s text,%s text,%s text,%s text,%s text,%s text,%s text,%s text,%s text,%s text,%s text)";
		sql2 = String.format(sql2, TABLE_NUM, FIELD_ID, FIELD_NUMBER, "p1", "p2", "p3", "p4",
				"p5", "s1", "s2", "s3", "s4", "s5");
		db.execSQL(sql2);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// IF EXISTS keeps each drop from failing when that table is absent.
		String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(sql);
		String sql2 = "DROP TABLE IF EXISTS " + TABLE_NUM;
		db.execSQL(sql2);
	}
}
