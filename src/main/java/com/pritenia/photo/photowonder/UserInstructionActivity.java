/*
 * Shows two instruction video views, one for removing objects and one for clone stamping. Each
 * view is loaded with a Chinese or an English landscape clip, chosen by LocaleUtils.isChinese. The
 * activity's lifecycle callbacks drive the views: onPause stores each view's play state, onResume
 * resumes any view that reports needResume, and onDestroy releases both. The back arrow closes the
 * screen.
 */
package com.pritenia.photo.photowonder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.view.UserInstroductionView;

import app.core.LocaleUtils;

public class UserInstructionActivity extends Activity implements View.OnClickListener, UserInstroductionView.OnStartListener {

    private UserInstroductionView removeObjectView;
    private UserInstroductionView cloneStampView;
    private View backArrow;

    /**
     * Must run after setContentView, since findViewById reads the inflated layout. Both views
     * register this activity as their start listener before any playback can begin.
     */
    private void initViews() {
        backArrow = findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(this);
        removeObjectView = findViewById(R.id.remove_object);
        removeObjectView.setOnStartListener(this);
        removeObjectView.setVideoSrc(
                LocaleUtils.isChinese(getApplicationContext())
                        ? R.raw.user_instruc_delete_object_landscape_zh
                        : R.raw.user_instruc_delete_object_landscape_en);
        cloneStampView = findViewById(R.id.clone_stamp);
        cloneStampView.setOnStartListener(this);
        cloneStampView.setVideoSrc(
                LocaleUtils.isChinese(getApplicationContext())
                        ? R.raw.user_instruc_clone_stamp_landscape_zh
                        : R.raw.user_instruc_clone_stamp_landscape_en);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_intruction_activity);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Both views are released before super.onDestroy.
        removeObjectView.release();
        cloneStampView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each view stores the state it had at pause, and onResume uses needResume to decide
        // whether to resume it.
        removeObjectView.savePlayState(removeObjectView.getPlayState());
        cloneStampView.savePlayState(cloneStampView.getPlayState());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (removeObjectView.needResume()) {
            removeObjectView.resume();
        }
        if (cloneStampView.needResume()) {
            cloneStampView.resume();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrow) {
            finish();
        }
    }

    // Only one video plays at a time: starting one stops the other.
    @Override
    public void onStart(View v) {
        // A null view is ignored, and so is any view that is neither of the two, since neither
        // branch below matches it.
        if (v == null) {
            return;
        }
        if (v == removeObjectView) {
            cloneStampView.stopPlay();
        } else if (v == cloneStampView) {
            removeObjectView.stopPlay();
        }
    }

}
