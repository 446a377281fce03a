/*
 * Base class for editor effects: each one reaches the editor only through the EditLayoutController
 * it is built with, and it derives the touch controller, main image control and context on every
 * call instead of caching them. EffectFactory builds a subclass by reflection and then calls
 * initialize. Subclasses supply initialize, finish, dispose and hasChanges, while apply forwards
 * to finish and onParamChanged forwards to update.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pritenia.photo.image.ImageControl;

/**
 * Base of the editor's effects. An effect works on the main image control of the editor's touch
 * controller; EffectFactory creates it and bind runs initialize. The OK button applies it (apply
 * runs finish) and back rolls it back through the history.
 */
public abstract class EffectBase {
    public String guideKey;
    public int guideImageRes;
    private final EditLayoutController editLayout;

    /**
     * Subclasses must keep a public constructor that takes only this parameter, because
     * EffectFactory looks it up by reflection.
     */
    public EffectBase(EditLayoutController editLayout) {
        this.editLayout = editLayout;
    }

    public EditLayoutController getEditLayout() {
        return editLayout;
    }

    public EditLayoutController getController() {
        return editLayout;
    }

    public PhotoTouchController getTouchController() {
        return editLayout.getEditorController();
    }

    /**
     * Returns the same object as getImageControl, typed as MainImageControl so callers can reach
     * refresh and the transform methods.
     */
    public MainImageControl getImageHost() {
        return getTouchController().getMainControl();
    }

    public ImageControl getImageControl() {
        return getTouchController().getMainControl();
    }

    public Context getContext() {
        return editLayout.getActivityContext();
    }

    /** Pins a panel to the bottom of the editor's action layout, above the image. */
    public void addPanel(View panel) {
        // Full width, content height and ALIGN_PARENT_BOTTOM keep the panel along the bottom edge
        // whatever its height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        editLayout.getActionLayout().addView(panel, params);
    }

    public void removePanel(View panel) {
        // A panel that was never added, or was already removed, has no ViewGroup parent, so
        // nothing happens.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    /** Shows the whole image before the effect's views are laid over it. */
    public void prepareEffect() {
        getImageHost().refresh();
    }

    public abstract void initialize();

    /** Ends the effect keeping its result; true when it changed anything. */
    public abstract boolean finish();

    /** Ends the effect discarding its result. */
    public abstract boolean dispose();

    /**
     * The boolean from finish is dropped here; callers that need it call finish directly.
     */
    public void apply() {
        finish();
    }

    /** True when the open effect has a state to roll back (back then returns to the tab bar). */
    public abstract boolean hasChanges();

    /** Effects here apply each change at once, so none is ever in progress. */
    public boolean isBusy() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void onParamChanged(String key, int value) {
        update(key, value);
    }

    /** Takes a named parameter; effects without parameters ignore it. */
    public void update(String key, int value) {
    }

    public int getType() {
        return 0;
    }

    public int getEffectType() {
        return getType();
    }
}
