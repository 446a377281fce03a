/*
 * Hosts a rate guide dialog in its own activity. The dialog is dismissed after 3000 ms unless
 * onDestroy has already cleared it, and any dismissal finishes the activity 500 ms later. start()
 * uses NEW_TASK, so it can launch from a non-activity context, and NO_HISTORY, so the activity is
 * not kept in the back stack once left.
 */
package com.pritenia.photo.resultpage.rate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pritenia.photo.photowonder.MainApplication;

import app.core.RateGuideDialog;

public class RateGuideActivity extends Activity {
	private RateGuideDialog rateDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rateDialog = new RateGuideDialog(this);
		rateDialog.show();

		MainApplication.postToMainDelayed(new Runnable() {
			@Override
			public void run() {
				if(rateDialog==null) return;
				rateDialog.dismiss();
			}
		}, 3000);

		rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				MainApplication.postToMainDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 500);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the field lets the pending 3000 ms task see null and skip dismissing.
		rateDialog = null;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, RateGuideActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
