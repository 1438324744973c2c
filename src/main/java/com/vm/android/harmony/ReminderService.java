/*
 * Each intent handed to this IntentService runs showUpgradeAnnouncement on its worker thread,
 * under the same checks as a broadcast.
 */
package com.vm.android.harmony;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class ReminderService extends IntentService {

	public ReminderService() {
		super("ReminderService");
		Log.d("temp", "created ReminderService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("temp", "handle intent");
		OnUpgradeReceiver.showUpgradeAnnouncement(getBaseContext());
	}

}
