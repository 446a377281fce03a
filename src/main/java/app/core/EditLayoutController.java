/*
 * Drives the photo-editing screen. attach inflates the layout into the host activity and wires the
 * top bar, the undo/redo buttons and a two-entry tab row; a tab pick opens the remover or the
 * clone-stamp effect through the host activity. When applyEffectConfig runs, the tab row slides
 * out and the effect's bottom controller slides in. The confirm, back and undo/redo paths then
 * commit to, roll back or step through UndoHistory and restore the bars. Saving is gated on a
 * purchase check, writes the image through FileUtils and reports the outcome in a ProgressDialog.
 * The host is cast to ImageAdapterActivity in several methods, so attach must receive one.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.go.purchase.PurchaseMgr;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.buy.BuyActivity;
import com.pritenia.photo.effectlib.CloneStampEffect;
import com.pritenia.photo.effectlib.PartialEffect;
import com.pritenia.photo.effectlib.PartialRemoverEffect;
import com.pritenia.photo.image.ImageControl;
import com.pritenia.photo.material.utils.ProductType;
import com.pritenia.photo.photowonder.ImageAdapterActivity;
import com.pritenia.photo.photowonder.MainActivity;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.view.TopBarLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class EditLayoutController {
    private static final String TAG = "LayoutController";
    /**
     * Static, so it is shared by every instance; openEffect sets it to false and nothing in this
     * class sets it back to true.
     */
    public static boolean sUiVisible = true;
    /**
     * True while the leave-confirmation dialog built in onBackPressed is up; the dialog's keep and
     * discard buttons clear it, and so does the direct finish path.
     */
    public boolean dialogShowing;
    /**
     * Holds the effect that was current when showEditBars last ran; updateMainEffectType maps it
     * to MainActivity.currentMode.
     */
    private EffectBase previousEffect;
    private ViewGroup bottomContainer;
    private ImageView okButton;
    private LinearLayout settingLayout;
    private ImageView settingImage;
    private TextView settingText;
    private ImageButton undoButton;
    private ImageButton redoButton;
    private TopBarLayout topBar;
    private View rootView;
    /**
     * Set by applyEffectConfig and cleared by showEditBars, so null means no effect is open and
     * the tab row is in use.
     */
    private EffectBase currentEffect;
    private BottomSelectorView2 tabLayout;
    /**
     * Set on the first openEffect and never cleared here; together with a non-empty actionLayout
     * it makes openEffect return early.
     */
    private boolean effectAdded = false;
    private String filterName;
    private FrameLayout iapContainer;
    /**
     * Tab index 0 opens the remover pen and index 1 opens the clone stamp; onTabSelected ignores
     * other indexes.
     */
    private BottomSelectorView2.OnItemClickListener tabListener = index -> onTabSelected(index);
    
    /**
     * startProgress creates a slow animator that runs to 80% of the bar's max, and finishProgress
     * replaces it with a short run to 100%. While either is running, onBackPressed does nothing.
     */
    private ValueAnimator progressAnimator;
    private ProgressBar progressBar;
    
    private Activity activity = null;
    private RelativeLayout actionLayout;
    private boolean barsHidden = false;
    /**
     * Supplied by the host; hasVisibleOverlay checks it, and swapVisibilities toggles it alongside
     * the top bar.
     */
    private View secondaryView = null;
    
    private ProgressDialog progressDialog;
    private EffectFlags effectHistory = new EffectFlags();
    private CoordinatorLayout snackbarLayout;
    public float density;
    /**
     * swapVisibilities exchanges a view's current visibility with this saved value, so a second
     * call restores the first state. Starting from INVISIBLE, the first call on a visible top bar
     * hides it.
     */
    private int savedTopBarVisibility = View.INVISIBLE;
    private int savedSecondaryVisibility = View.INVISIBLE;
    private UndoRedoQueue actionHandler = new UndoRedoQueue(this);
    /**
     * Backs the undo/redo buttons. Back paths roll it back, confirm commits without a URI, a
     * successful save commits with the saved URI, and onBackPressed reads its entry count.
     */
    private UndoHistory historyManager = new UndoHistory(this);
    /**
     * applyEffectConfig makes the current effect this controller's rotateListener; undo and redo
     * refresh that listener when it is a PartialEffect.
     */
    private PhotoTouchController editorController = new PhotoTouchController();
    public DiscardListener discardListener;

    /**
     * The context is ignored and no views exist yet; attach has to run before any method that
     * touches views.
     */
    public EditLayoutController(Context context) {}

    public UndoRedoQueue getActionHandler() {
        return actionHandler;
    }

    public View getSnackbarLayout() {
        return snackbarLayout;
    }

    /**
     * Looks the bar up lazily from rootView; before attach it returns null.
     */
    public TopBarLayout getTopBar() {
        if (topBar == null && rootView != null) {
            topBar = rootView.findViewById(R.id.topbar_layout);
        }
        return topBar;
    }

    /**
     * Hides a PartialEffect's panel; ConfirmClickListener calls this before applying the effect.
     */
    private void disablePartialEffect() {
        if (currentEffect instanceof PartialEffect) {
            ((PartialEffect) currentEffect).setPanelVisible(false);
        }
    }

    /**
     * The settings image and text are searched inside the settings row, which sits inside
     * bottom_controller, so rootView must already be inflated.
     */
    private void findSettingViews() {
        bottomContainer = rootView.findViewById(R.id.bottom_controller);
        settingLayout = bottomContainer.findViewById(R.id.retouch_fun_setting);
        settingImage = settingLayout.findViewById(R.id.retouch_setting_img);
        settingText = settingLayout.findViewById(R.id.retouch_setting_text);
        okButton = bottomContainer.findViewById(R.id.retouch_ok);
    }

    /**
     * Besides building the views, this clears MainActivity.skipPreview, which saveImage sets to
     * true.
     */
    public void attach(Activity hostActivity) {
        MainActivity.skipPreview = false;
        activity = hostActivity;
        DisplayMetrics displayMetrics = hostActivity.getResources().getDisplayMetrics();
        this.density = displayMetrics.density;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.activity_edit_main, null);
        activity.setContentView(rootView);

        // Initialize views
        actionLayout = rootView.findViewById(R.id.actionLayout);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setOnItemClickListener(tabListener);

        iapContainer = rootView.findViewById(R.id.iap_stickers_container);
        progressBar = rootView.findViewById(R.id.retouch_progress);

        // Hides the top bar until an effect opens and routes its right button to saving and its
        // back button to onBackClick.
        initTopBar(inflater);

        snackbarLayout = rootView.findViewById(R.id.snackbar);
        findSettingViews();

        barsHidden = false;
        rootView.invalidate();
    }

    public boolean hasVisibleOverlay() {
        if (topBar != null && topBar.getVisibility() == View.VISIBLE) {
            return true;
        }
        return secondaryView != null && secondaryView.getVisibility() == View.VISIBLE;
    }

    public boolean hasIapContent() {
        return iapContainer != null && iapContainer.getChildCount() > 0;
    }

    private void initTopBar(LayoutInflater inflater) {
        topBar = rootView.findViewById(R.id.topbar_layout);
        topBar.setVisibility(View.GONE);
        topBar.setOnRightClickListener(() -> onSaveClick());
        topBar.setOnBackClickListener(() -> onBackClick());
        undoButton = rootView.findViewById(R.id.top_btn_undo);
        redoButton = rootView.findViewById(R.id.top_btn_redo);
        undoButton.setOnClickListener(v -> onUndoClick(v));
        redoButton.setOnClickListener(v -> onRedoClick(v));
    }

    /**
     * Moves the bar with each animated value. When the value reaches maxProgress, it hides the bar
     * and clears the FLAG_NOT_TOUCHABLE that startProgress set. For example, with max 100 the bar
     * runs from 80 to 100 over 300 ms and disappears at 100.
     */
    private void updateProgressFinish(int maxProgress, ValueAnimator animation) {
        int currentProgress = (Integer) animation.getAnimatedValue();
        progressBar.setProgress((Integer) animation.getAnimatedValue());
        if (currentProgress == maxProgress) {
            progressBar.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void onSaveClick() {
        ImageAdapterActivity.resumed = false;
        checkPurchaseAndSave();
    }

    /**
     * After stepping back, the buttons are re-enabled from the new history state, and a
     * PartialEffect listener is refreshed so its view follows the restored image.
     */
    private void onUndoClick(View v) {
        historyManager.undo();
        setUndoRedoEnabled(historyManager.canUndo(), historyManager.canRedo());
        if (this.getEditorController().getRotateListener() instanceof PartialEffect)
            ((PartialEffect) this.getEditorController().getRotateListener()).refresh();
    }

    private void onRedoClick(View v) {
        historyManager.redo();
        setUndoRedoEnabled(historyManager.canUndo(), historyManager.canRedo());
        if (this.getEditorController().getRotateListener() instanceof PartialEffect)
            ((PartialEffect) this.getEditorController().getRotateListener()).refresh();
    }

    /**
     * Always returns true, even for indexes that open nothing.
     */
    private boolean onTabSelected(int index) {
        if (index == 0) {
            this.openProduct(ProductType.REMOVER_PEN);
        } else if (index == 1) {
            this.openProduct(ProductType.CLONE_STAMP);
        }
        return true;
    }

    private void onSettingClick(View v) {
        applyEffect();
    }

    private void onLoadingTick(ValueAnimator animation) {
        progressBar.setProgress((Integer) animation.getAnimatedValue());
    }

    /**
     * ActionThrottle drops rapid repeat taps. A JSONException only stops the remaining params from
     * being added, and the click event is still logged. A purchased user saves at once; otherwise
     * BuyActivity starts with request code 100, and the host handles the result.
     */
    private void checkPurchaseAndSave() {
        if (ActionThrottle.isFastClick())
            return;

        JSONObject params = new JSONObject();
        try {
            params.put("page", "page_photowonder");
            params.put("btn", "photoedit_ok");
            params.put("filter", filterName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.getInstance(activity).logEvent("click", params);

        if (PurchaseMgr.isPurchased()) {
            saveImage();
        } else {
            if (activity != null) {
                Intent intent = new Intent(activity, BuyActivity.class);
                intent.putExtra("from", "function");
                activity.startActivityForResult(intent, 100);
            }
        }
    }

    private void trackKsc(String action) {
        Analytics.getInstance(activity).logAction("ksc", action);
    }

    /**
     * Records which kind of effect was used last: 0 when none, 1 for PartialRemoverEffect, and 2
     * for any other effect. For example, after a remover edit is confirmed, showEditBars makes it
     * previousEffect, so this stores 1.
     */
    private void updateMainEffectType() {
        if (previousEffect == null) {
            MainActivity.currentMode = 0;
        } else if (previousEffect instanceof PartialRemoverEffect) {
            MainActivity.currentMode = 1;
        } else {
            MainActivity.currentMode = 2;
        }
    }

    /**
     * Runs each time an effect is applied and replaces any earlier listeners, so the OK button
     * always acts on the current effect.
     */
    private void bindSettingClicks() {
        settingLayout.setOnClickListener(v -> onSettingClick(v));
        okButton.setOnClickListener(new ConfirmClickListener());
    }

    /**
     * Slides the tab row out (it ends INVISIBLE) and the effect controller in, then puts the main
     * image control into edit mode.
     */
    private void hideEditBars() {
        if (tabLayout != null) {
            animateVisibility(tabLayout, false);
        }
        if (bottomContainer != null) {
            animateVisibility(bottomContainer, true);
        }
        barsHidden = true;
        editorController.getMainControl().enterEditMode();
    }

    /**
     * Changes are dropped, not queued, when no effect is open or the effect reports it is busy.
     */
    public void updateEffectParam(String key, int value) {
        if (currentEffect == null) {
            return;
        }
        if (!currentEffect.isBusy()) {
            currentEffect.onParamChanged(key, value);
        }
    }

    /**
     * The effect controller being visible means an effect is open. In that case, changes are
     * rolled back, touch is reset and the bars return; with no changes nothing happens. Otherwise,
     * more than one history entry asks for confirmation before leaving, and anything less finishes
     * the editor directly.
     */
    public void onBackPressed() {
        if (progressAnimator != null && progressAnimator.isRunning())
            return;

        if (bottomContainer.getVisibility() == View.VISIBLE) {
            if (currentEffect != null && currentEffect.hasChanges()) {
                historyManager.rollback();
                getEditorController().setEnabled(false);
                showEditBars();
                getEditorController().setupTouch();
                this.getEditorController().getMainControl().setSize(ImageControl.ImageControlSize.NORMAL_SIZE);
            }
        } else if (historyManager != null && historyManager.entries != null && historyManager.entries.size() > 1) {
            Dialog dialog = new Dialog(getActivityContext(), R.style.Dialog_loading_noDim);
            View content = View.inflate(getActivityContext(), R.layout.collage_sticker_abandon_dialog, null);
            dialog.setContentView(content);
            dialog.setCancelable(true);
            // The back key can cancel the dialog, but a touch outside it cannot.
            dialog.setCanceledOnTouchOutside(false);
            TextView keepButton = content.findViewById(R.id.dialog_title_keep);
            keepButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callTrackKsc(EditLayoutController.this, "skc");
                    dialog.dismiss();
                    dialogShowing = false;
                }
            });
            TextView discardButton = content.findViewById(R.id.dialog_title_discard);
            discardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is recorded from previousEffect before the activity finishes. The
                    // discard listener runs after finish() has been requested.
                    EditLayoutController.callUpdateEffectType(EditLayoutController.this);
                    callTrackKsc(EditLayoutController.this, "adc");
                    dialog.dismiss();
                    dialogShowing = false;
                    getActivityOf(EditLayoutController.this).finish();
                    DiscardListener listener = discardListener;
                    if (listener != null)
                        listener.onDiscard();
                }
            });
            dialog.show();
            dialogShowing = true;
            Analytics.getInstance(activity).logAction("kss", "sgs");
        } else {
            // With one history entry or none, the editor closes without asking.
            updateMainEffectType();
            dialogShowing = false;
            finishEditor();
        }
    }

    /**
     * Reverses hideEditBars and resets the host's mEffectClassName to 0. Moving currentEffect into
     * previousEffect and nulling it makes later updateEffectParam calls no-ops until another
     * effect is applied.
     */
    private void showEditBars() {
        if (bottomContainer != null) {
            animateVisibility(bottomContainer, false);
        }
        if (topBar != null) {
            setUndoRedoEnabled(historyManager.canUndo(), historyManager.canRedo());
            topBar.setVisibility(View.VISIBLE);
        }
        if (tabLayout != null) {
            animateVisibility(tabLayout, true);
        }
        if (((ImageAdapterActivity) activity).mEffectClassName != 0) {
            ((ImageAdapterActivity) activity).mEffectClassName = 0;
        }
        previousEffect = currentEffect;
        currentEffect = null;
        barsHidden = false;
    }

    /**
     * Switches both the icon and the text colour between the highlight and normal resources.
     */
    public void setSettingHighlight(boolean highlight) {
        Resources resources = getActivityContext().getResources();
        settingImage.setImageDrawable(resources.getDrawable(highlight ? R.drawable.retouch_settings_highlight : R.drawable.retouch_settings));
        settingText.setTextColor(resources.getColor(highlight ? R.color.retouch_edit_function_color : R.color.retouch_text_normal));
    }

    /**
     * Marks the result as cancelled and rolls back pending effect changes before taking the normal
     * back path.
     */
    public void onBackClick() {
        if (currentEffect != null && currentEffect.hasChanges()) {
            historyManager.rollback();
            getEditorController().setEnabled(false);
            getEditorController().setupTouch();
        }
        activity.setResult(Activity.RESULT_CANCELED);
        onBackPressed();
    }

    /**
     * Clears the action views first, which lets openEffect's early-return guard pass. A null
     * product just restores the bars, and any other unmatched type leaves the action layout empty.
     */
    public void openProduct(ProductType productType) {
        actionLayout.removeAllViews();

        if (productType == null) {
            showEditBars();
            return;
        }

        if (productType.equals(ProductType.REMOVER_PEN)) {
            openEffect(1);
        } else if (productType.equals(ProductType.CLONE_STAMP)) {
            openEffect(2);
        }
    }

    /**
     * Sets skipPreview, shows the saving dialog, then saves by one of three paths. The callback
     * turns FileUtils' result code into a commit or an error message.
     */
    public void saveImage() {
        if (activity == null) return;

        MainActivity.skipPreview = true;
        showSavingDialog();

        FileUtils.SaveCallback callback = new FileUtils.SaveCallback() {
            @Override
            public void onResult(int errorCode, Uri imageUri, Object extra) {
                // 0: saved, -8: I/O failure, -7: out of memory, -1: unknown failure
                switch (errorCode) {
                    // A code other than 0, -8, -7 or -1 matches no case, and the saving dialog is
                    // left as it is.
                    case 0:
                        // The history is committed with the saved URI only while the activity is
                        // still alive; completing the dialog lets its listener from
                        // showSavingDialog route the result.
                        if (getActivityOf(EditLayoutController.this) != null && !getActivityOf(EditLayoutController.this).isFinishing()) {
                            getHistoryOf(EditLayoutController.this).commit(true, imageUri);
                            if (getProgressDialogOf(EditLayoutController.this) != null) {
                                getProgressDialogOf(EditLayoutController.this).complete();
                            }
                        }
                        break;
                    case -8:
                        if (getProgressDialogOf(EditLayoutController.this) != null) {
                            getProgressDialogOf(EditLayoutController.this).showError(R.string.save_to_local_fail, R.string.save_fail_io);
                        }
                        break;
                    case -7:
                        if (getProgressDialogOf(EditLayoutController.this) != null) {
                            getProgressDialogOf(EditLayoutController.this).showError(R.string.save_to_local_fail, R.string.save_fail_memory);
                        }
                        break;
                    case -1:
                        if (getProgressDialogOf(EditLayoutController.this) != null) {
                            getProgressDialogOf(EditLayoutController.this).showError(R.string.save_to_local_fail, R.string.save_fail_unkown);
                        }
                        break;
                }
            }
        };

        // Unless the session came from the camera with empty history, the image is rendered to a
        // bitmap when there is no source URI or the GPU info is not default; otherwise the source
        // URI is saved. For example, from the gallery with watermarking off, gpuInfo stays null,
        // so a source URI is saved directly.
        if (!ImageAdapterActivity.isFromPwCamera || !getHistoryManager().isEmpty()) {
            GpuInfo gpuInfo = null;
            // GPU info is fetched only when a watermark is added; otherwise it stays null and
            // cannot force rendering.
            if (GlobalConfig.isAddWatermark()) {
                gpuInfo = GpuInfoFactory.getInstance(activity).getInfo();
            }
            if (getHistoryManager().getSource() == null || getHistoryManager().getSource().getUri() == null || (gpuInfo != null && !gpuInfo.isDefault())) {
                Bitmap previewBitmap = getEditorController().getMainControl().renderBitmap(gpuInfo);
                new FileUtils().saveBitmap(activity, previewBitmap, null, callback);
                return;
            }
            new FileUtils().saveUri(activity, getHistoryManager().getSource().getUri(), null, callback);
        } else {
            new FileUtils().saveUri(activity, null, null, callback);
        }
    }

    /**
     * After this, saveImage and sendImageUri do nothing because activity is null.
     */
    public void release() {
        topBar = null;
        secondaryView = null;
        activity = null;
    }

    /**
     * Any exception from releasing history is printed and swallowed.
     */
    public void releaseMemory() {
        try {
            historyManager.release();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSecondaryView() {
        secondaryView = null;
    }

    public void swapVisibilities() {
        if (topBar != null) {
            int currentVisibility = topBar.getVisibility();
            topBar.setVisibility(savedTopBarVisibility);
            savedTopBarVisibility = currentVisibility;
        }
        if (secondaryView != null) {
            int currentVisibility = secondaryView.getVisibility();
            secondaryView.setVisibility(savedSecondaryVisibility);
            savedSecondaryVisibility = currentVisibility;
        }
    }

    /**
     * Pins the view to the bottom-end corner, 80 dp up and 10 dp from the right. Before attach it
     * does nothing.
     */
    public void addActionView(View actionView) {
        if (actionLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = DensityUtil.dp2px(80);
            params.rightMargin = DensityUtil.dp2px(10);
            actionLayout.addView(actionView, params);
        }
    }

    public void setSecondaryView(View secondaryView) {
        this.secondaryView = secondaryView;
    }

    public void setDiscardListener(DiscardListener listener) {
        discardListener = listener;
    }

    /**
     * Shows the top bar with the current undo/redo state and marks an effect as added before the
     * effect is actually applied. Type 1 builds its config from a typed-array resource and type 2
     * from inline names; either is applied only when the host's controller has an image for that
     * effect name.
     */
    public void openEffect(int effectType) {
        if (effectAdded && actionLayout.getChildCount() > 0) return;

        if (topBar != null) {
            setUndoRedoEnabled(historyManager.canUndo(), historyManager.canRedo());
            topBar.setVisibility(View.VISIBLE);
        }

        effectAdded = true;
        sUiVisible = false;
        trackKsc("veec");
        actionLayout.removeAllViews();

        // This controller comes from the host activity, not from the editorController field.
        PhotoTouchController controller = ((ImageAdapterActivity) activity).getEditorView();

        if (effectType == 1) {
            if (activity != null) {
                TypedArray ta = getActivityContext().getResources().obtainTypedArray(R.array.icon_conf_effect_remover);
                EffectConfig config = new EffectConfig(ta);
                if (controller != null && controller.hasImage(config.getEffectName())) {
                    ((ImageAdapterActivity) activity).applyEffect(config);
                }
            }
        } else if (effectType == 2) {
            if (activity != null) {
                EffectConfig config = new EffectConfig(
                    getActivityContext().getResources().getString(R.string.edit_tab_text_object_removal),
                    "CloneStampEffect",
                    "CloneStamp"
                );
                if (controller != null && controller.hasImage(config.getEffectName())) {
                    ((ImageAdapterActivity) activity).applyEffect(config);
                }
            }
        }
    }

    /**
     * Hides the container only when it had children to remove.
     */
    public void clearIapContainer() {
        if (iapContainer.getChildCount() > 0) {
            iapContainer.removeAllViews();
            iapContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the decoded URI string under "ReturnUrl" with RESULT_OK. Any exception, such as one
     * from a null URI, is printed, and memory is released in every case.
     */
    public void setResultAndFinish(Uri resultUri) {
        try {
            Intent resultIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("ReturnUrl", Uri.decode(resultUri.toString()));
            resultIntent.putExtras(extras);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseMemory();
    }

    private void sendImageUri(Uri resultUri) {
        if (activity != null) {
            ((ImageAdapterActivity) activity).openResult(resultUri);
        }
    }

    /**
     * Toggles the settings panel of the two known effect types; any other effect ignores the tap.
     */
    private void applyEffect() {
        if (currentEffect instanceof PartialRemoverEffect) {
            ((PartialRemoverEffect) currentEffect).togglePanel();
        } else if (currentEffect instanceof CloneStampEffect) {
            ((CloneStampEffect) currentEffect).togglePanel();
        }
    }

    /**
     * The order matters: the effect is created first, then the bars switch to edit mode, then the
     * OK and settings clicks are bound to it. Last, it becomes the touch controller's
     * rotateListener and is bound to that controller.
     */
    public void applyEffectConfig(EffectConfig config) {
        currentEffect = EffectFactory.getInstance(null).create(config.getEffectName(), this);
        hideEditBars();
        bindSettingClicks();
        effectHistory.applyEffectName(config.getEffectName());
        getEditorController().rotateListener = currentEffect;
        EffectFactory.getInstance(null).bind(currentEffect, getEditorController());
    }

    /**
     * Visibility changes only when the 250 ms animation ends, and a hidden view ends INVISIBLE,
     * not GONE, so it keeps its layout space.
     */
    private void animateVisibility(final View view, final boolean show) {
        int animationResId = show ? R.anim.retouch_design_snackbar_in : R.anim.retouch_design_snackbar_out;
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResId);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        animation.setDuration(250L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(animation);
    }

    /**
     * An already-showing dialog is reused. On success, a gallery session finishes with the result
     * URI and any other session hands the URI to the host. All three outcomes null the field, so
     * the next save builds a fresh dialog.
     */
    private void showSavingDialog() {
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.showWithTitles(activity, 0, R.string.share_saving_file);
                progressDialog.setCancelable(false);
                progressDialog.setListener(new ProgressDialog.ProgressListener() {
                    @Override
                    public void onSuccess() {
                        if (ImageAdapterActivity.isFromGallery) {
                            setResultAndFinish(getHistoryManager().getResultUri());
                        } else {
                            callOnImageUri(EditLayoutController.this, getHistoryManager().getResultUri());
                        }
                        progressDialog = null;
                    }

                    @Override
                    public void onFailure() {
                        progressDialog = null;
                    }

                    @Override
                    public void onCancel() {
                        progressDialog = null;
                    }
                });
            }
        }
    }

    /**
     * Blocks touches on the window, resets the bar and eases it toward 80% of max over 8 s. For
     * example, with max 100 it heads for 80 and waits for finishProgress to reach 100.
     */
    public void startProgress() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // Cancels any earlier animator first so two animators never drive the bar at once.
        int maxProgress = (int) (progressBar.getMax() * 0.8);
        progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(), maxProgress);
        progressAnimator.setDuration(8000L);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(animation -> onLoadingTick(animation));
        progressAnimator.start();
    }

    /**
     * Exceptions, such as null buttons before attach, are printed rather than thrown.
     */
    public void refreshUndoRedo() {
        try {
            undoButton.setEnabled(historyManager.canUndo());
            redoButton.setEnabled(historyManager.canRedo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs startProgress to have run, because progressAnimator is dereferenced. The start value
     * is read before end() jumps the old animator to 80%. For example, a bar at 50 of 100 then
     * animates from 50 to 100 over 300 ms.
     */
    public void finishProgress() {
        int maxProgress = progressBar.getMax();
        int currentProgress = progressBar.getProgress();

        if (progressAnimator.isRunning()) {
            progressAnimator.end();
        }

        progressAnimator = ValueAnimator.ofInt(currentProgress, maxProgress);
        progressAnimator.setDuration(300L);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> updateProgressFinish(maxProgress, animation));
        progressAnimator.start();
    }

    /**
     * The Boolean arguments are unboxed here, and any exception is printed.
     */
    private void setUndoRedoEnabled(Boolean canUndo, Boolean canRedo) {
        try {
            undoButton.setEnabled(canUndo);
            redoButton.setEnabled(canRedo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the intent carries either deep-link flag, MainActivity starts in a fresh, cleared task
     * before this activity finishes.
     */
    public void finishEditor() {
        try {
            releaseMemory();
            if (activity != null) {
                boolean fromNotification = activity.getIntent().getBooleanExtra("from_deeplink_noti", false);
                boolean fromLink = activity.getIntent().getBooleanExtra("from_deeplink", false);
                if (fromNotification || fromLink) {
                    Intent mainIntent = new Intent(MainApplication.getInstance(), MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainApplication.getInstance().startActivity(mainIntent);
                }
            }
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getActivityContext() {
        return activity;
    }

    public ViewGroup getActionLayout() {
        return actionLayout;
    }

    public UndoHistory getHistoryManager() {
        return historyManager;
    }

    public PhotoTouchController getEditorController() {
        return editorController;
    }

    // Static accessor for inner class
    static EffectBase getCurrentEffect(EditLayoutController controller) {
        return controller.currentEffect;
    }

    // Static accessor for inner class method
    static void callDisablePartialEffect(EditLayoutController controller) {
        controller.disablePartialEffect();
    }

    // Static accessor for inner class
    static UndoHistory getHistoryOf(EditLayoutController controller) {
        return controller.historyManager;
    }

    // Static accessor for inner class method
    static void callRestoreEditView(EditLayoutController controller) {
        controller.showEditBars();
    }

    // Static accessor for inner class method
    static void callOnImageUri(EditLayoutController controller, Uri resultUri) {
        controller.sendImageUri(resultUri);
    }

    // Static accessor for inner class
    static ProgressDialog getProgressDialogOf(EditLayoutController controller) {
        return controller.progressDialog;
    }

    static ProgressDialog setProgressDialogOf(EditLayoutController controller, ProgressDialog dialog) {
        controller.progressDialog = dialog;
        return dialog;
    }

    // Static accessor for inner class
    static Activity getActivityOf(EditLayoutController controller) {
        return controller.activity;
    }

    // Static accessor for inner class method
    static void callTrackKsc(EditLayoutController controller, String action) {
        controller.trackKsc(action);
    }

    // Static accessor for inner class method
    static void callUpdateEffectType(EditLayoutController controller) {
        controller.updateMainEffectType();
    }

    /**
     * Called from the discard button of the leave-confirmation dialog after the activity has been
     * asked to finish.
     */
    public interface DiscardListener {
        void onDiscard();
    }

    /**
     * Created only by bindSettingClicks. The effect is applied and committed before the bars are
     * restored, because restoring them nulls currentEffect. The touch controller is then reset to
     * normal size.
     */
    public class ConfirmClickListener implements View.OnClickListener {
        private ConfirmClickListener() {}

        @Override
        public void onClick(View view) {
            if (getCurrentEffect(EditLayoutController.this) == null) {
                return;
            }

            callDisablePartialEffect(EditLayoutController.this);

            getCurrentEffect(EditLayoutController.this).apply();
            getHistoryOf(EditLayoutController.this).commit(false, null);

            getEditorController().setEnabled(false);
            callRestoreEditView(EditLayoutController.this);
            getEditorController().setupTouch();

            getEditorController().getMainControl().setSize(ImageControl.ImageControlSize.NORMAL_SIZE);
        }
    }
}
