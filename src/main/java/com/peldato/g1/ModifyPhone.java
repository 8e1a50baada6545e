/*
 * Shows only the change_phone_dialog layout, with no input handling or listeners.
 */
package com.peldato.g1;

import android.app.Activity;
import android.os.Bundle;

public class ModifyPhone extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_phone_dialog);
		
	}

}
