/*
 * Activity that only logs its own string form on creation and then runs the default Activity
 * startup, setting no content view.
 */
package com.selnelor.tvinput.external;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class HiexternalSetupActivity extends Activity {
	protected static final String TAG = "HiexternalSetupActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate:" + this.toString());
		super.onCreate(savedInstanceState);
	}

}
