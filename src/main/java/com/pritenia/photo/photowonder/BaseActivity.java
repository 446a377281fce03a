/*
 * Base screen that reports page analytics: onResume notes the resume time, notifies MobclickAgent
 * and logs "page_show" with getPageName(), and onPause logs "basc" with the seconds since that
 * resume.
 */
package com.pritenia.photo.photowonder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import app.core.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity {
	public long lastResumeTime = -1;
	public Context activityContext = null;
	public static final String FROM_PAGE = "from_page";

	public String getFromPage() {
		Intent intent = getIntent();
		if (intent != null) {

			// Returns null when the launching intent carries no from_page extra.
			return intent.getStringExtra(FROM_PAGE);
		}
		return null;
	}

	public void finishTask() {
		// Skips the call when the activity is already finishing.
		if (isFinishing()) {
			return;
		}
		finishAndRemoveTask();

	}

	public abstract String getPageName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		try {
			JSONObject object = new JSONObject();
			object.put("page",getPageName());
			// Whole seconds since the last resume, e.g. 4500 ms gives 4.
			object.put("page_sh_t",(System.currentTimeMillis()-lastResumeTime)/1000);
			Analytics.getInstance(this).logEvent("basc",object);
		}catch (JSONException e){

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
        lastResumeTime = System.currentTimeMillis();
		// An empty page name skips only the page_show event; the resume time and MobclickAgent
		// call above still happen.
		if (TextUtils.isEmpty(getPageName())){
			return;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("page",getPageName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Analytics.getInstance(this).logEvent("page_show", jsonObject);
	}
}
