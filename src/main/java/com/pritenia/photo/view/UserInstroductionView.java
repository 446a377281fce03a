/*
 * A FrameLayout that stacks a full-size VideoView under a centred play icon. The icon shows
 * whenever the video is not playing: start hides it, while pause and completion show it again. A
 * tap toggles between pause and play, and only a start by tap notifies the OnStartListener.
 * savedPlayState is only stored for the caller; the view never acts on it.
 */
package com.pritenia.photo.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * One instruction video: a VideoView playing a raw resource under a play button. Tapping the
 * view starts the video and tells the listener, so the screen can stop the other one.
 */
public class UserInstroductionView extends FrameLayout implements View.OnClickListener {

    public interface OnStartListener {
        void onStart(View v);
    }

    private final VideoView videoView;
    private final ImageView playButton;
    private OnStartListener onStartListener;
    private boolean savedPlayState;

    public UserInstroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> playButton.setVisibility(VISIBLE));
        setOnClickListener(this);
    }

    public void setOnStartListener(OnStartListener listener) {
        onStartListener = listener;
    }

    public void setVideoSrc(int rawRes) {
        // Addresses the raw resource by its integer id under this app's package name.
        videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawRes));
        videoView.seekTo(1);
    }

    @Override
    public void onClick(View v) {
        // A tap while the video is playing only pauses it; the listener is not notified.
        if (videoView.isPlaying()) {
            stopPlay();
            return;
        }
        resume();
        if (onStartListener != null) {
            onStartListener.onStart(this);
        }
    }

    public boolean getPlayState() {
        return videoView.isPlaying();
    }

    public void savePlayState(boolean playing) {
        // Pairs with needResume(): a value stored here, such as getPlayState() taken before
        // pausing, is returned unchanged there.
        savedPlayState = playing;
    }

    public boolean needResume() {
        return savedPlayState;
    }

    public void resume() {
        playButton.setVisibility(GONE);
        videoView.start();
    }

    public void stopPlay() {
        videoView.pause();
        playButton.setVisibility(VISIBLE);
    }

    public void release() {
        // stopPlayback releases the player, so setVideoSrc must be called again before the video
        // can play.
        videoView.stopPlayback();
    }
}
