package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 为View的属性执行动画
 */
public class ViewAnimator extends PropertyAnimator {

    // Flag values identifying the animated View properties.
    private static final int FLAG_NONE = 0x0;
    /**
     * Each property has its own bit, so several combine into one mask and can be cleared singly
     * with &= ~flag.
     */
    private static final int FLAG_TRANSLATION_X = 0x1;
    private static final int FLAG_TRANSLATION_Y = 0x1 << 1;
    private static final int FLAG_SCALE_X = 0x1 << 2;
    private static final int FLAG_SCALE_Y = 0x1 << 3;
    private static final int FLAG_ROTATION = 0x1 << 4;
    private static final int FLAG_ROTATION_X = 0x1 << 5;
    private static final int FLAG_ROTATION_Y = 0x1 << 6;
    private static final int FLAG_X = 0x1 << 7;
    private static final int FLAG_Y = 0x1 << 8;
    private static final int FLAG_ALPHA = 0x1 << 9;
    // All flags except alpha
    private static final int FLAG_TRANSFORM_MASK = FLAG_TRANSLATION_X | FLAG_TRANSLATION_Y | FLAG_SCALE_X | FLAG_SCALE_Y |
            FLAG_ROTATION | FLAG_ROTATION_X | FLAG_ROTATION_Y | FLAG_X | FLAG_Y;

    /**
     * Animation properties for a particular property, such as X, TRANSLATION_X, SCALE_X, etc.
     */
    public static class PropertyDelta {

        // Property to manipulate, such as FLAG_X, FLAG_SCALE_X, etc
        public int property;

        // Starting value of a property
        public float startValue;

        // Amount by which to change a property; final value for the property
        // will be startValue + deltaValue
        public float deltaValue;

        public PropertyDelta(int property, float startValue, float deltaValue) {
            this.property = property;
            this.startValue = startValue;
            this.deltaValue = deltaValue;
        }
    }

    /**
     * The properties animated by one animator, together with the mask of their flags.
     */
    public static class PropertyGroup {
        // The property flags of all properties being animated in this ValueAnimator
        public int propertyMask;
        // Individual property delta values for all of the properties being animated in
        // this ValueAnimator.
        public ArrayList<PropertyDelta> pendingList;

        public PropertyGroup(int propertyMask, ArrayList<PropertyDelta> pendingList) {
            this.propertyMask = propertyMask;
            this.pendingList = pendingList;
        }

        /**
         * Removes the first delta for the property and clears its bit. Returns false if the bit is
         * not set or no delta matches. Returning right after remove avoids indexing past the
         * shrunken list.
         */
        public boolean removeProperty(int property) {
            if ((propertyMask & property) != 0) {
                if (pendingList != null) {
                    final int listSize = pendingList.size();
                    for (int i = 0; i < listSize; ++i) {
                        PropertyDelta delta = pendingList.get(i);
                        if (delta.property == property) {
                            pendingList.remove(i);
                            propertyMask &= ~property;
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * The View whose properties we're animating
     */
    private final WeakReference<View> viewRef;

    /**
     * Map of Animators to properties being changed by that Animator
     * For any property being changed, we store the property flag (such as FLAG_X,
     * FLAG_SCALE_X, etc).  The combination of Animator and properties being changed is used
     * when starting and canceling the animations of the property.
     */
    private HashMap<Animator, PropertyGroup> animators = new HashMap<Animator, PropertyGroup>();

    /**
     * Animation properties; set by the ViewAnimator methods and transferred into
     * the ValueAnimator2 objects that we create for animations.
     */
    private long duration;
    /**
     * The has* flags tell a value that was never set apart from one set to zero or null, so
     * ValueAnimator2's own defaults apply unless overridden.
     */
    private boolean hasDuration = false;
    private long startDelay = 0;
    private boolean hasStartDelay = false;
    private Interpolator interpolator;
    private boolean hasInterpolator = false;
    /**
     * Shared by every animator started from this instance; cleared once the last tracked animator
     * ends.
     */
    private Animator.AnimatorListener listener = null;

    /**
     * Applies the property values on every frame and cleans up when an animation ends.
     */
    private AnimatorCallback internalListener = new AnimatorCallback();

    /**
     * Property animations requested since the last start, waiting to be run.
     */
    public ArrayList<PropertyDelta> pendingAnimations = new ArrayList<PropertyDelta>();

    /**
     * Posted to the View to start the pending animations.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs after the current call chain, so every property queued before then is started
            // by one animator.
            startPendingAnimations();
        }
    };

    /**
     * @param view The View object that will be animated.
     */
    public ViewAnimator(View view) {
        // A weak reference, so a running animation does not keep the view alive. Once the view is
        // collected, reads return 0 and writes do nothing.
        viewRef = new WeakReference<View>(view);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>x</code> property to be animated
     * to the specified value.</p>
     *
     * @param x The value to be animated to.
     * @see View#setX(float)
     */
    @Override
    public PropertyAnimator xTo(float x) {
        animatePropertyTo(FLAG_X, x);
        return this;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>x</code> property to be animated
     * by the specified value.</p>
     *
     * @param xBy The amount to be animated by, as an offset from the current value.
     * @see View#setX(float)
     */
    @Override
    public PropertyAnimator xBy(float xBy) {
        animatePropertyBy(FLAG_X, xBy);
        return this;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>y</code> property to be animated
     * to the specified value.</p>
     *
     * @param y The value to be animated to.
     * @see View#setY(float)
     */
    @Override
    public PropertyAnimator yTo(float y) {
        animatePropertyTo(FLAG_Y, y);
        return this;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>y</code> property to be animated
     * by the specified value.</p>
     *
     * @param yBy The amount to be animated by, as an offset from the current value.
     * @see View#setY(float)
     */
    @Override
    public PropertyAnimator yBy(float yBy) {
        animatePropertyBy(FLAG_Y, yBy);
        return this;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>alpha</code> property to be animated
     * by the specified value.</p>
     *
     * @param value The amount to be animated by, as an offset from the current value.
     * @see View#setAlpha(float)
     */
    @Override
    public PropertyAnimator alphaBy(float value) {
        animatePropertyBy(FLAG_ALPHA, value);
        return this;
    }

    private void animatePropertyBy(int constantName, float byValue) {
        // By-values start at the current value: alphaBy(-0.5) at alpha 1.0 gives start 1.0 and
        // delta -0.5.
        addPropertyAnimation(constantName, getPropertyValue(constantName), byValue);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method will cause the View's <code>alpha</code> property to be animated
     * to the specified value as an absolute value.</p>
     *
     * @param value The value to be animated to.
     * @see View#setAlpha(float)
     */
    @Override
    public PropertyAnimator alphaTo(float value) {
        animatePropertyTo(FLAG_ALPHA, value);
        return this;
    }

    private void animatePropertyTo(int constantName, float toValue) {
        // To-values become deltas from the current value: x at 100 and xTo(250) give delta 150.
        float fromValue = getPropertyValue(constantName);
        addPropertyAnimation(constantName, fromValue, toValue - fromValue);
    }

    private void addPropertyAnimation(int propertyConstant, float startValue, float deltaValue) {
        // A new request takes the property away from running animators. An animator left with an
        // empty mask is cancelled. The scan stops at the first group emptied this way, and cancel
        // is called after the loop, outside the key-set iteration.
        if (animators.size() > 0) {
            Animator canceledAnim = null;
            for (Animator anim : animators.keySet()) {
                PropertyGroup propertyGroup = animators.get(anim);
                if (propertyGroup.removeProperty(propertyConstant)
                        && (propertyGroup.propertyMask == FLAG_NONE)) {
                    // The animator has nothing left to animate, so cancel it
                    canceledAnim = anim;
                    break;
                }
            }
            if (canceledAnim != null) {
                canceledAnim.cancel();
            }
        }
        PropertyDelta propertyDelta = new PropertyDelta(propertyConstant, startValue, deltaValue);
        pendingAnimations.add(propertyDelta);
        View view = viewRef.get();
        if (view != null) {
            // Removing before posting keeps at most one start queued. Each new request moves the
            // start after itself. If the view is gone, the delta waits until start() is called.
            view.removeCallbacks(updateRunnable);
            view.post(updateRunnable);
        }
    }

    /**
     * Utility function to get the value of the given property on the View held in viewRef.
     */
    private float getPropertyValue(int constantName) {
        View view = viewRef.get();
        if (view != null) {
            // Unknown flags read as 0, and so does every property once the view is gone.
            if (constantName == FLAG_TRANSLATION_X) {
                return view.getTranslationX();
            } else if (constantName == FLAG_TRANSLATION_Y) {
                return view.getTranslationY();
            } else if (constantName == FLAG_SCALE_X) {
                return view.getScaleX();
            } else if (constantName == FLAG_SCALE_Y) {
                return view.getScaleY();
            } else if (constantName == FLAG_ROTATION) {
                return view.getRotation();
            } else if (constantName == FLAG_X) {
                return view.getX();
            } else if (constantName == FLAG_Y) {
                return view.getY();
            } else if (constantName == FLAG_ROTATION_X) {
                return view.getRotationX();
            } else if (constantName == FLAG_ROTATION_Y) {
                return view.getRotationY();
            } else if (constantName == FLAG_ALPHA) {
                return view.getAlpha();
            }
        }
        return 0;
    }

    /**
     * Utility function to set the value of the given property on the View held in viewRef.
     */
    private void setPropertyValue(int constantName, float value) {
        View view = viewRef.get();
        if (view != null) {
            // Unknown flags and a collected view are ignored.
            if (constantName == FLAG_TRANSLATION_X) {
                view.setTranslationX(value);
            } else if (constantName == FLAG_TRANSLATION_Y) {
                view.setTranslationY(value);
            } else if (constantName == FLAG_SCALE_X) {
                view.setScaleX(value);
            } else if (constantName == FLAG_SCALE_Y) {
                view.setScaleY(value);
            } else if (constantName == FLAG_ROTATION) {
                view.setRotation(value);
            } else if (constantName == FLAG_X) {
                view.setX(value);
            } else if (constantName == FLAG_Y) {
                view.setY(value);
            } else if (constantName == FLAG_ROTATION_X) {
                view.setRotationX(value);
            } else if (constantName == FLAG_ROTATION_Y) {
                view.setRotationY(value);
            } else if (constantName == FLAG_ALPHA) {
                view.setAlpha(value);
            }
        }
    }

    /**
     * Cancels all running animations and drops the pending ones.
     */
    @Override
    public void cancel() {
        if (animators.size() > 0) {
            // onAnimationEnd removes entries from animators. Iterating a copy keeps this loop
            // valid if cancelling leads to that callback.
            for (Animator animator : ((HashMap<Animator, PropertyGroup>) animators.clone()).keySet()) {
                animator.cancel();
            }
        }
        // Pending deltas and the posted start are dropped as well, so nothing queued earlier
        // starts after cancel.
        pendingAnimations.clear();
        View view = viewRef.get();
        if (view != null) {
            view.removeCallbacks(updateRunnable);
        }
    }

    /**
     * Returns the duration set via {@link #setDuration}, or if no duration has
     * been set, the default duration of a new ValueAnimator2.
     */
    @Override
    public long getDuration() {
        if (hasDuration) {
            return duration;
        } else {
            // A throwaway ValueAnimator2 is created only to read its default duration.
            return new ValueAnimator2().getDuration();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getStartDelay() {
        if (hasStartDelay) {
            return startDelay;
        } else {
            return 0;
        }
    }

    @Override
    public PropertyAnimator rotationBy(float value) {
        animatePropertyBy(FLAG_ROTATION, value);
        return this;
    }

    @Override
    public PropertyAnimator rotationTo(float value) {
        animatePropertyTo(FLAG_ROTATION, value);
        return this;
    }

    @Override
    public PropertyAnimator rotationXBy(float value) {
        animatePropertyBy(FLAG_ROTATION_X, value);
        return this;
    }

    @Override
    public PropertyAnimator rotationXTo(float value) {
        animatePropertyTo(FLAG_ROTATION_X, value);
        return this;
    }

    @Override
    public PropertyAnimator rotationYBy(float value) {
        animatePropertyBy(FLAG_ROTATION_Y, value);
        return this;
    }

    @Override
    public PropertyAnimator rotationYTo(float value) {
        animatePropertyTo(FLAG_ROTATION_Y, value);
        return this;
    }

    @Override
    public PropertyAnimator scaleXBy(float value) {
        animatePropertyBy(FLAG_SCALE_X, value);
        return this;
    }

    @Override
    public PropertyAnimator scaleXTo(float value) {
        animatePropertyTo(FLAG_SCALE_X, value);
        return this;
    }

    @Override
    public PropertyAnimator scaleYBy(float value) {
        animatePropertyBy(FLAG_SCALE_Y, value);
        return this;
    }

    @Override
    public PropertyAnimator scaleYTo(float value) {
        animatePropertyTo(FLAG_SCALE_Y, value);
        return this;
    }

    @Override
    public PropertyAnimator setDuration(long duration) {
        // Zero is accepted; only negative durations throw.
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    duration);
        }
        hasDuration = true;
        this.duration = duration;
        return this;
    }

    @Override
    public PropertyAnimator setInterpolator(Interpolator interpolator) {
        hasInterpolator = true;
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public PropertyAnimator setListenerCallback(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PropertyAnimator setStartDelay(long startDelay) {
        // Zero delay is accepted; negative values throw.
        if (startDelay < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    startDelay);
        }
        hasStartDelay = true;
        this.startDelay = startDelay;
        return this;
    }

    @Override
    public void start() {
        // The posted runnable is not removed here, so it still runs later on whatever is pending
        // by then.
        startPendingAnimations();
    }

    @Override
    public PropertyAnimator translationXBy(float value) {
        animatePropertyBy(FLAG_TRANSLATION_X, value);
        return this;
    }

    @Override
    public PropertyAnimator translationXTo(float value) {
        animatePropertyTo(FLAG_TRANSLATION_X, value);
        return this;
    }

    @Override
    public PropertyAnimator translationYBy(float value) {
        animatePropertyBy(FLAG_TRANSLATION_Y, value);
        return this;
    }

    @Override
    public PropertyAnimator translationYTo(float value) {
        animatePropertyTo(FLAG_TRANSLATION_Y, value);
        return this;
    }

    /**
     * Starts the underlying Animator for a set of properties. We use a single animator
     * and use its animated fraction to set each property value accordingly.
     */
    private void startPendingAnimations() {
        // Only the animated fraction is used later; each property becomes start + fraction ×
        // delta.
        float[] floatValues = new float[1];
        floatValues[0] = 1.0f;
        ValueAnimator2 animator = ValueAnimator2.ofFloat(floatValues);
        // The pending list is copied and cleared first, so requests made from callbacks after this
        // point form a new batch.
        ArrayList<PropertyDelta> pendingLocal =
                (ArrayList<PropertyDelta>) pendingAnimations.clone();
        pendingAnimations.clear();
        int propertyMask = FLAG_NONE;
        int propertyCount = pendingLocal.size();
        for (int i = 0; i < propertyCount; ++i) {
            PropertyDelta delta = pendingLocal.get(i);
            // Example: xTo plus alphaBy give 0x80 | 0x200 = 0x280.
            propertyMask |= delta.property;
        }

        // Keep a mapping between the running animator and the properties it is tied to.
        animators.put(animator, new PropertyGroup(propertyMask, pendingLocal));

        // One callback serves every animator and finds the matching group by using the animator as
        // the key.
        animator.addUpdateListener(internalListener);
        animator.addListener(internalListener);
        // Values that were never set leave ValueAnimator2's defaults untouched.
        if (hasStartDelay) {
            animator.setStartDelay(startDelay);
        }
        if (hasDuration) {
            animator.setDuration(duration);
        }
        if (hasInterpolator) {
            animator.setInterpolator(interpolator);
        }
        animator.start();
    }

    /**
     * This listener is the mechanism by which the underlying Animator causes changes to the
     * properties currently being animated, as well as the cleanup after an animation is
     * complete.
     */
    public class AnimatorCallback implements Animator.AnimatorListener,
            ValueAnimator2.AnimatorUpdateListener {

        /**
         * Only ViewAnimator creates instances; a single one is shared by all animators.
         */
        private AnimatorCallback() {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The user listener sees the end before the animator stops being tracked.
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
            // Stop tracking the finished animation; the listener is dropped once none remain.
            animators.remove(animation);
            if (animators.isEmpty()) {
                listener = null;
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (listener != null) {
                listener.onAnimationStart(animation);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (listener != null) {
                listener.onAnimationCancel(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            if (listener != null) {
                listener.onAnimationRepeat(animation);
            }
        }


        @Override
        public void onAnimationUpdate(ValueAnimator2 animation) {
            float value = animation.getAnimatedFraction();
            PropertyGroup propertyGroup = animators.get(animation);
            final int propertyMask = propertyGroup.propertyMask;
            // Any transform flag invalidates before the values change; the view is invalidated
            // again afterwards for every property.
            if ((propertyMask & FLAG_TRANSFORM_MASK) != 0) {
                View view = viewRef.get();
                if (view != null) {
                    view.invalidate();
                }
            }
            ArrayList<PropertyDelta> deltaList = propertyGroup.pendingList;
            if (deltaList != null) {
                int deltaListSize = deltaList.size();
                for (int i = 0; i < deltaListSize; ++i) {
                    PropertyDelta delta = deltaList.get(i);
                    // Example: start 0, delta 200 and fraction 0.25 give 50.
                    float newValue = delta.startValue + (value * delta.deltaValue);
                    setPropertyValue(delta.property, newValue);
                }
            }
            // invalidate view to cause new property values to be used for drawing
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

}
