/*
 * Lists the account names stored in WolfGuardTable, lets the user highlight one row, and acts on
 * the highlighted row. The names are read once in onCreate into mAddList. The adapter and the
 * click handlers share that list, along with selectedPosition, which a row tap sets through the
 * adapter. Selecting loads that account's phone number and control password into static BGApp
 * fields and opens MainActivity. Deleting removes the matching table rows and list entries. The
 * add button and each row's edit button open AccountEditActivity with an extra that tells it
 * whether to insert or update, then close this screen.
 */
package com.peldato.g1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends Activity {
	private ImageView add_acount,delet_account;
	private Button select_account;
	/**
	 * -1 means no row has been tapped yet, and the select and delete handlers do nothing until a
	 * tap changes it.
	 */
	private int selectedPosition = -1;
	private ListView account_list;
	/**
	 * Holds one map per table row, each with only the key user_name. It backs the adapter, so any
	 * change to it must be followed by a notify call.
	 */
	private ArrayList<Map<String, String>> mAddList;
	WolfGuardHelper wolfGuardhelper = new WolfGuardHelper(this, "WolfGuardDatabase", null, 1);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);

		add_acount = (ImageView) findViewById(R.id.add_account);
		select_account = (Button) findViewById(R.id.select_account);
		delet_account = (ImageView) findViewById(R.id.delet_account);

		account_list = (ListView) findViewById(R.id.account_list);

		// The cursor and database are closed right after conversion because mAddList already holds
		// the names as strings.
		SQLiteDatabase wolfguard = wolfGuardhelper.getReadableDatabase();
		Cursor cursor = wolfguard.query("WolfGuardTable", new String[] { "setup_user_name" }, null, null, null, null, null);
		mAddList = converCursorToList(cursor);

		cursor.close();
		wolfguard.close();

		final listAdapter adapter = new listAdapter(this);
		account_list.setAdapter(adapter);
		
		account_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
	      {

	       @Override
	       public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	       {
	        // Invalidating makes getView redraw the visible rows, so only the tapped position gets
	        // the highlighted background and blue text.
	        adapter.setSelectItem(position);
	        adapter.notifyDataSetInvalidated();
	       }

	      });
		
		
		select_account.setOnClickListener(new Button.OnClickListener() {
			private String control_password;
			private String password;
			private String phonenum;
			private String cusmes;
			@Override
			public void onClick(View v) {
				
				if(selectedPosition != -1) {
					if(mAddList.size() > 0) {
						// As in delete: after the last row was deleted, select falls back to row 0.
						if(selectedPosition >= mAddList.size()) {
							selectedPosition = 0;
						}
						// getItemAtPosition returns the adapter's map for that index, so the name
						// comes from mAddList and not from the row view.
						String wolfname = (String) ((Map<String,Object>)account_list.getItemAtPosition(selectedPosition)).get("user_name");
						SQLiteDatabase db = wolfGuardhelper.getReadableDatabase();
						Cursor c = db.rawQuery("select * from WolfGuardTable where setup_user_name=?", new String[] { wolfname });
						// If several rows share the name, the loop keeps the values from the last
						// one.
						while (c.moveToNext()) {
							control_password = c.getString(c.getColumnIndex("setup_control_password"));
							password = c.getString(c.getColumnIndex("setup_passwd_number"));
							phonenum = c.getString(c.getColumnIndex("setup_phone_number"));
							cusmes = c.getString(c.getColumnIndex("cusmes"));
						}
						c.close();
						db.close();
	
						Intent acountIntent = new Intent(AccountActivity.this, MainActivity.class);
						// The chosen account is passed on through these static fields, and the
						// intent carries no extras.
						BGApp.userName = wolfname;
						BGApp.phoneNumbel = phonenum;
						BGApp.controlPW = control_password;
						
						startActivity(acountIntent);						
						finish();
					}
				}
			}
		});

		delet_account.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(selectedPosition != -1) {
					if(mAddList.size() > 0) {
						// Deleting the last row leaves selectedPosition at or past the new size. The
						// next delete without a new tap then falls back to row 0.
						if(selectedPosition >= mAddList.size()) {
							selectedPosition = 0;
						}
						String wolfname = (String) ((Map<String,Object>)account_list.getItemAtPosition(selectedPosition)).get("user_name");
						SQLiteDatabase db = wolfGuardhelper.getWritableDatabase();
						// This deletes every table row with that name, so every list entry with
						// that name goes too.
						db.delete("WolfGuardTable", "setup_user_name = ?",new String[] { wolfname });
						// HashMap equality compares contents, which is how removeAll reaches
						// entries other than the selected object. selectedPosition is left
						// unchanged, so after a delete the highlight moves to whichever row now
						// has that index. For example, with three rows, deleting row 1 highlights
						// the former row 2.
						mAddList.removeAll(Collections.singleton(mAddList.get(selectedPosition)));
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
		
		add_acount.setOnClickListener(new ImageView.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AccountActivity.this,AccountEditActivity.class);
				// A buttonvalue of 1 makes AccountEditActivity attach its insert handler. The row
				// edit button sends 0 to get the update handler.
				intent.putExtra("buttonvalue","1");
				startActivity(intent);
				finish();
			}
		});

	}

    /**
     * Walks the cursor from its current position to the end and copies only setup_user_name, so
     * the query must select that column. An empty table yields an empty list.
     */
    protected ArrayList<Map<String,String>> converCursorToList(Cursor cursor) {
		ArrayList<Map<String,String>> result = new ArrayList<Map<String,String>>();
		while (cursor.moveToNext()) {
			Map<String,String> map = new HashMap<String,String>();
			map.put("user_name", cursor.getString(cursor.getColumnIndex("setup_user_name")));
			result.add(map);
		}
		return result;
	}
    
	/**
	 * Reads mAddList and selectedPosition from the enclosing activity and keeps no data of its
	 * own. Item ids are simply positions.
	 */
	private class listAdapter extends BaseAdapter{
       
		LayoutInflater minflater;
		
		public listAdapter(Context context) {
		    minflater = LayoutInflater.from(context);
	    }
	    
		@Override
		public int getCount() {
			return mAddList.size();
		}
		@Override
		public Object getItem(int position) {
			return mAddList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	
		/**
		 * Caches the three child views in the row's tag, so a recycled row skips the findViewById
		 * lookups.
		 */
		private class ViewHolder {
			public ImageView item_back;
			public TextView item_text;
			public ImageView item_edit;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = minflater.inflate(R.layout.account_list_item, null); 
				holder.item_back = (ImageView) convertView.findViewById(R.id.account_item_back);
				holder.item_text = (TextView) convertView.findViewById(R.id.account_item_text);
				holder.item_edit = (ImageView) convertView.findViewById(R.id.account_item_edit);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
	
			final String current_name = mAddList.get(position).get("user_name");
			holder.item_text.setText(current_name);
			// A new listener is set on every bind, so a recycled row's edit button always uses the
			// name it currently shows, captured in current_name.
			holder.item_edit.setOnClickListener(new View.OnClickListener() {
				
				private String user;
				private String control_password;
				private String password;
				private String phonenum;

				@Override
				public void onClick(View v) {
					if(mAddList.size() == 0) {
					} else {
						SQLiteDatabase db = wolfGuardhelper.getReadableDatabase();
						// The row's own name picks the account, not selectedPosition, so editing
						// does not need an earlier tap.
						Cursor c = db.rawQuery("select * from WolfGuardTable where setup_user_name=?", new String[] { current_name });
						while (c.moveToNext()) {
							user = c.getString(c.getColumnIndex("setup_user_name"));
							control_password = c.getString(c.getColumnIndex("setup_control_password"));
							password = c.getString(c.getColumnIndex("setup_passwd_number"));
							phonenum = c.getString(c.getColumnIndex("setup_phone_number"));
						}
						c.close();
						
						Intent intent = new Intent(AccountActivity.this,AccountEditActivity.class);
						intent.putExtra("user",user);
						intent.putExtra("control_password",control_password);
						intent.putExtra("password",password);
						intent.putExtra("phonenum",phonenum);
						// A buttonvalue of 0 selects the update handler, which uses the four
						// extras above to prefill the form and to find the row.
						intent.putExtra("buttonvalue","0");
						startActivity(intent);
						finish();
					}
				}
			});
			
			// Every bind sets both the image and the colour, so a recycled row never keeps the
			// highlight of the position it showed before.
			if(position == selectedPosition) {
				holder.item_back.setImageResource(R.drawable.name_set_2);
				holder.item_text.setTextColor(Color.parseColor("#5FB1E2"));				
			} else {
				holder.item_back.setImageResource(R.drawable.name_set);
				holder.item_text.setTextColor(Color.parseColor("#C0C0C0"));				
			}
			return convertView;
	    }
		
		/**
		 * Only writes the activity's field, so the caller must also invalidate the list for the
		 * highlight to move.
		 */
		public void setSelectItem(int selectItem)
	    {
		 selectedPosition = selectItem;
	    }
	}

}
