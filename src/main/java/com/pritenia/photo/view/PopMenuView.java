/*
 * Builds a pop-up menu by inflating a fixed layout into the frame and filling its inner linear
 * container with three text rows, each tagged with an item id. One shared click listener reads the
 * tag, opens the settings or about screen, or shows the feedback dialog and logs an analytics
 * event. It then passes the same id to the optional listener set by the caller.
 */
package com.pritenia.photo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.AboutActivity;
import com.pritenia.photo.photowonder.TestActivity;
import com.pritenia.photo.setting.SettingActivity;

import app.core.Analytics;
import app.core.AppFlags;
import app.core.FeedbackDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PopMenuView extends FrameLayout {
	/**
	 * Item ids are stored as row tags and switched on in the click handler, and the same value is
	 * passed to OnMenuItemClickListener.
	 */
	public static final int ITEM_SETTING = 1;
	public static final int ITEM_FEEDBACK = 2;
	public static final int ITEM_ABOUT = 3;

	public static final int ITEM_TEST = 100;

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int itemId);
	}

	private Context context;
	private OnMenuItemClickListener listener;

	private LinearLayout menuArea;

	public PopMenuView(Context context) {
		super(context);
		initView(context);
	}

	public PopMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(11)
	public PopMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Passing this as the root attaches the inflated layout as a child of the frame, so
		// menu_area must be in that layout or refreshItems fails on a null container.
		LayoutInflater.from(context).inflate(R.layout.main_menu_view, this);
		menuArea = (LinearLayout) findViewById(R.id.menu_area);
		refreshItems();
	}

	public void refreshItems() {
		// Clearing first lets refreshItems be called again without duplicating rows.
		menuArea.removeAllViews();

		// With a root given, inflate attaches the row and returns the root rather than the row, so
		// the new row is read back as the container's last child.
		LayoutInflater.from(context).inflate(R.layout.menu_item_view, menuArea);
		TextView item1 = (TextView) menuArea.getChildAt(menuArea
				.getChildCount() - 1);
		item1.setOnClickListener(itemClickListener);
		// The tag is an autoboxed Integer, and onClick casts it back, so any view using
		// itemClickListener needs an Integer tag.
		item1.setTag(ITEM_SETTING);
		item1.setText(getResources().getString(R.string.photo_editor_setting));

		LayoutInflater.from(context).inflate(R.layout.menu_item_view, menuArea);
		TextView item2 = (TextView) menuArea.getChildAt(menuArea
				.getChildCount() - 1);
		item2.setOnClickListener(itemClickListener);
		item2.setTag(ITEM_FEEDBACK);
		item2.setText(getResources().getString(R.string.menu_text));

		LayoutInflater.from(context).inflate(R.layout.menu_item_view, menuArea);
		TextView item3 = (TextView) menuArea.getChildAt(menuArea
				.getChildCount() - 1);
		item3.setOnClickListener(itemClickListener);
		item3.setTag(ITEM_ABOUT);
		item3.setText(getResources().getString(R.string.about));
		// The last row gets a separate bottom background; the first two keep the one from
		// menu_item_view.
		item3.setBackgroundResource(R.drawable.menu_bottom_item_bg);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}

	private OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Unboxing a missing tag would throw here, before any action or listener call.
			int itemId = (Integer) v.getTag();
			switch (itemId) {
			case ITEM_SETTING:
				AppFlags.internalNavigation = true;
				Intent setting = new Intent(getContext(), SettingActivity.class);
				context.startActivity(setting);
				break;
			case ITEM_FEEDBACK:
				FeedbackDialog dialog = new FeedbackDialog(context);
				// The dialog is shown only when both of its views exist, but the analytics event
				// below is sent either way.
				if (dialog.getAlternateView() != null && dialog.getFeedbackView() != null) {
					dialog.getFeedbackView().setVisibility(View.VISIBLE);
					dialog.getAlternateView().setVisibility(View.INVISIBLE);
					dialog.show();
				}
				JSONObject feedbook = new JSONObject();
				try {
					feedbook.put("fk_ac", "fk_sh");
					feedbook.put("fk_fr", "1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Analytics.getInstance(getContext()).onEvent("fdbk", feedbook);
				break;
			case ITEM_ABOUT:
				AppFlags.internalNavigation = true;
				Intent about = new Intent(getContext(), AboutActivity.class);
				context.startActivity(about);
				break;
			case ITEM_TEST:
				AppFlags.internalNavigation = true;
				context.startActivity(new Intent(context, TestActivity.class));
				break;
			}

			// The caller is notified after the built-in action, including for ids that match no
			// case.
			if (listener != null) {
				listener.onMenuItemClick(itemId);
			}
		}
	};

}
