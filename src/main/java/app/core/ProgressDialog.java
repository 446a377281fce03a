/*
 * Modal loading dialog showing two bouncing dots, which can later switch to a success or error
 * icon and dismiss itself after delayMillis. The state field drives updateView and decides which
 * ProgressListener callback runs: onSuccess after showSuccess or complete, onFailure after
 * showError, onCancel after cancel while loading. The handler exists only between onCreate and
 * dismiss, so showSuccess and showError do nothing outside that window. With
 * setConfirmOnCancel(true), a back key or touch while loading opens a yes/no dialog whose yes
 * cancels.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

public class ProgressDialog extends Dialog {
    public interface ProgressListener {
        void onSuccess();
        void onFailure();
        void onCancel();
    }

    /**
     * State codes, starting at STATE_LOADING; updateView switches on them.
     */
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_CANCELLED = 3;
    private TextView titleView;
    private TextView messageView;
    private ViewGroup animContainer;
    private ImageView dotOne;
    private ImageView dotTwo;
    private ImageView statusView;
    private View rootView;
    private int titleRes;
    private int messageRes;
    private boolean cancelable;
    private ProgressListener listener;
    private int delayMillis;
    private Handler handler;
    private int state = STATE_LOADING;
    private AlertDialogBuilder builder;
    /**
     * Set at the end of onCreate; until then the views are unbound and updateView does nothing.
     */
    private boolean ready = false;
    private AnimatorSet animator;

    /**
     * Loading dialog with no title, the common loading message, no cancel confirmation, and a 2000
     * ms result delay.
     */
    public static ProgressDialog createDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setConfirmOnCancel(false);
        dialog.setTitles(0, R.string.common_loading);
        dialog.delayMillis = 2000;
        return dialog;
    }

    public static ProgressDialog showLoading(Context context) {
        ProgressDialog dialog = createDialog(context);
        dialog.show();
        return dialog;
    }

    public static ProgressDialog showWithTitles(Context context, int titleRes, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setConfirmOnCancel(false);
        dialog.setTitles(titleRes, messageRes);
        dialog.delayMillis = 2000;
        dialog.show();
        return dialog;
    }

    public ProgressDialog(Context context) {
        super(context, R.style.Dialog_loading);
    }
    private void setTitles(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public void setConfirmOnCancel(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper so the delayed dismiss runs on the UI thread; a fresh handler
        // per onCreate is what makes later result calls take effect.
        handler = new Handler(Looper.getMainLooper());
        setContentView(R.layout.motu_progress_dialog);
        rootView = findViewById(R.id.root);
        animContainer = findViewById(R.id.rlayout_anim);
        titleView = findViewById(android.support.v4.R.id.title);
        messageView = findViewById(android.support.v4.R.id.text);
        dotOne = findViewById(R.id.imv_dot_one);
        dotTwo = findViewById(R.id.imv_dot_two);
        statusView = findViewById(R.id.imv_status);
        ready = true;
        updateView();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the success icon and titles now, then after delayMillis dismisses and calls onSuccess;
     * with the 2000 ms factory default, the icon stays up for two seconds.
     */
    public void showSuccess(int titleRes, int messageRes) {
        if (handler == null) {
            return;
        }
        state = STATE_SUCCESS;
        setTitles(titleRes, messageRes);
        updateView();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();

                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }, delayMillis);
    }

    public void showError(int titleRes, int messageRes) {
        if (handler == null) {
            return;
        }
        state = STATE_ERROR;
        setTitles(titleRes, messageRes);
        updateView();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();

                if (listener != null) {
                    listener.onFailure();
                }
            }
        }, delayMillis);
    }

    /**
     * Acts only while loading, so a cancel after success, error or a previous cancel is ignored
     * and onCancel fires at most once.
     */
    @Override
    public void cancel() {
        if (state == STATE_LOADING) {
            state = STATE_CANCELLED;
            dismiss();

            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * Unlike showSuccess, dismisses immediately with no delay and does not need the handler.
     */
    public void complete() {
        state = STATE_SUCCESS;
        dismiss();

        if (listener != null) {
            listener.onSuccess();
        }
    }
    /**
     * Removing callbacks before dismissing stops a pending delayed dismiss from firing a second
     * listener call; nulling the handler turns later showSuccess and showError into no-ops.
     * IllegalArgumentException from Dialog.dismiss is ignored.
     */
    @Override
    public void dismiss() {
        stopAnimation();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);

            handler = null;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignore) {

        }
    }
    @Override
    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Only one confirmation is shown at a time; repeated touches while it is up return early.
     */
    private void showCancelConfirm() {
        if (builder != null && builder.isShowing()) {
            return;
        }
        builder =
                new AlertDialogBuilder(getContext()).setMessage(R.string.if_save_net_cancel)
                        .setPositiveButton(R.string.setting_image_save_yes, new AlertDialogBuilder.OnClickListener() {
                            @Override
                            public void onClick() {
                                cancel();
                            }
                        })
                        .setNegativeButton(R.string.setting_image_save_no, null)
                ;
        builder.show();
    }

    /**
     * Returns false so the key counts as unhandled here, whether or not the confirmation opened.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (cancelable && state == STATE_LOADING && keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelConfirm();
        }
        return false;
    }
    /**
     * Always returns true, consuming every touch so the dialog's own views receive none.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (cancelable && state == STATE_LOADING) {
            showCancelConfirm();
        }
        return true;
    }

    /**
     * Runs from a rootView.post so widths are measured. Travel is half the inner root width minus
     * half a dot, capped at 15 dp: root 300 px with 20 px padding each side and a 20 px dot gives
     * 130 - 10 = 120, then capped to 30 if 15 dp comes to 30 px. Both dots swing in opposite
     * directions, 400 ms per leg, reversing forever.
     */
    private void startDotAnimation() {

        // An already running set is kept, so repeated loading updates do not stack animations.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = new AnimatorSet();
        int bgWidth = rootView.getWidth()-rootView.getPaddingLeft()-rootView.getPaddingRight();
        int dotWidth = dotOne.getWidth();
        int animDist = bgWidth/2 - dotWidth/2;
        // Limit the travel distance to 15 units converted to pixels
        int maxDist=DensityUtil.dpToPx(getContext(), 15);
        if(maxDist<=animDist){
            animDist=maxDist;
        }
        Logger.debug("xxn","animDist:"+animDist);
        ObjectAnimator dotOneAnimator = ObjectAnimator.ofFloat(dotOne, "translationX", -animDist, animDist);
        dotOneAnimator.setDuration(400);
        dotOneAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotOneAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator dotTwoAnimator = ObjectAnimator.ofFloat(dotTwo, "translationX", animDist, -animDist);
        dotTwoAnimator.setDuration(400);
        dotTwoAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotTwoAnimator.setRepeatMode(ValueAnimator.REVERSE);

        animator.play(dotOneAnimator).with(dotTwoAnimator);
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();

        }
    }

    /**
     * Applies the current state's icon or animation, then titles: a resource id of 0 hides that
     * text, and a title that fails to load is hidden too.
     */
    private void updateView() {
        if (!ready) {
            return;
        }
        switch (state) {
            case STATE_SUCCESS:
                animContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.i_motu_progress_dialog_ok);
                break;
            case STATE_ERROR:
                animContainer.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setBackgroundResource(R.drawable.i_motu_progress_dialog_err);
                break;
            case STATE_LOADING:
                animContainer.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        startDotAnimation();
                    }
                });
                break;
            case STATE_CANCELLED:
                stopAnimation();
                break;
            default:

        }
        if (titleRes == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            try {
                titleView.setText(titleRes);
            } catch (Exception e) {
                e.printStackTrace();

                titleView.setVisibility(View.GONE);
            }
        }
        if (messageRes == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageRes);
        }
    }


}
