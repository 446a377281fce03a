/*
 * Animates properties of one view through a ViewAnimationHelper with a chainable API. Each
 * property call records a PropertyUpdate, made of a start value and a change, in pendingUpdates
 * and posts updateRunnable on the view, so all calls made before the view runs that runnable join
 * one batch. startAnimation then moves the batch to a new ValueAnimator2 keyed in propertyBatches.
 * On every update, ProxyAnimatorListener sets each property to its start plus the fraction times
 * its change. Requesting a property that a running batch owns takes it out of that batch, and that
 * animator is cancelled once nothing is left in it.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ViewPropertyAnimatorWrapper extends PropertyAnimator
{
  /**
   * Each flag is a distinct power of two, so one int mask can record every property in a batch.
   */
  private static final int NONE = 0;
  
  private static final int ALPHA = 1;
  
  private static final int TRANSLATION_X = 2;
  
  private static final int TRANSLATION_Y = 4;
  
  private static final int TRANSLATION_Z = 8;
  
  private static final int SCALE_X = 16;
  
  private static final int SCALE_Y = 32;
  
  private static final int ROTATION = 64;
  
  private static final int ROTATION_X = 128;
  
  private static final int ROTATION_Y = 256;
  
  private static final int PROGRESS = 512;
  
  /**
   * The sum of the flags 1 to 256, covering the nine view transform properties and leaving out
   * PROGRESS.
   */
  private static final int ALL_PROPERTIES = 511;
  
  /**
   * Duration, start delay and interpolator are passed on only when set; otherwise the
   * ValueAnimator2 keeps its own values.
   */
  private boolean hasDuration = false;
  
  private long startDelay = 0L;
  
  private boolean hasStartDelay = false;
  
  private boolean hasInterpolator = false;
  
  /**
   * Cleared by ProxyAnimatorListener once every batch has ended, so a listener must be set again
   * for later runs.
   */
  private Animator.AnimatorListener listener = null;
  
  private ProxyAnimatorListener proxyListener = new ProxyAnimatorListener();
  
  /**
   * Updates requested since the last start; startAnimation moves them into a batch and empties
   * this list.
   */
  public ArrayList<PropertyUpdate> pendingUpdates = new ArrayList<>();
  
  private Runnable updateRunnable = new Runnable()
  {
    public void run()
    {
      ViewPropertyAnimatorWrapper.runPendingUpdate(ViewPropertyAnimatorWrapper.this);
    }
  };
  
  /**
   * Maps each running animator to the properties it drives; an entry is removed when its animator
   * ends.
   */
  private HashMap<Animator, PropertyBatch> propertyBatches = new HashMap<>();
  
  private final ViewAnimationHelper helper;
  
  private long duration;
  
  private Interpolator interpolator;
  
  /**
   * Weak, so the view can be collected; posting and invalidating are skipped once it is gone.
   */
  private final WeakReference<View> viewRef;
  
  public ViewPropertyAnimatorWrapper(View paramView)
  {
    viewRef = new WeakReference<>(paramView);
    helper = ViewAnimationHelper.wrap(paramView);
  }
  
  /**
   * Called by updateRunnable when the view runs the posted batch.
   */
  public static void runPendingUpdate(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper)
  {
    paramViewPropertyAnimatorWrapper.startAnimation();
  }
  
  private void animateTo(int paramInt, float paramFloat)
  {
    // The change is the target minus the current value: alpha at 0.25 animated to 1 gives start
    // 0.25 and change 0.75, so fraction 0.5 sets 0.625.
    float currentValue = getCurrentValue(paramInt);
    enqueueProperty(paramInt, currentValue, paramFloat - currentValue);
  }
  
  private void animateBy(int paramInt, float paramFloat)
  {
    // The given amount is the change itself, added to the current value.
    enqueueProperty(paramInt, getCurrentValue(paramInt), paramFloat);
  }
  
  private void enqueueProperty(int paramInt, float startValue, float deltaValue)
  {
    // a running animation left with no other property than this one is cancelled
    if (propertyBatches.size() > 0)
    {
      Animator animatorToCancel = null;
      for (Animator animator : propertyBatches.keySet())
      {
        PropertyBatch batch = propertyBatches.get(animator);
        // The property is removed from each batch scanned until one is left empty; only that
        // animator is cancelled, after the loop ends.
        if (batch.removeProperty(paramInt) && batch.propertyMask == 0)
        {
          animatorToCancel = animator;
          break;
        }
      }
      if (animatorToCancel != null) {
        animatorToCancel.cancel();
      }
    }
    PropertyUpdate update = new PropertyUpdate(paramInt, startValue, deltaValue);
    // A pending entry for the same property is not checked for: two calls queue two updates, which
    // are applied in order on each frame, so the later one wins.
    pendingUpdates.add(update);
    View localView = viewRef.get();
    if (localView != null)
    {
      // Removing before posting keeps a single pending runnable, so all calls made before it runs
      // start together.
      localView.removeCallbacks(updateRunnable);
      localView.post(updateRunnable);
    }
  }
  
  private void startAnimation()
  {
    float[] values = new float[1];
    int i = 0;
    // The animator only supplies the fraction; the values come from each update's start and
    // change.
    values[0] = 1.0F;
    ValueAnimator2 animator = ValueAnimator2.ofFloat(values);
    // Copying and then clearing lets calls made after this point queue a new batch without
    // touching this one.
    ArrayList<PropertyUpdate> updates = (ArrayList<PropertyUpdate>) pendingUpdates.clone();
    pendingUpdates.clear();
    int size = updates.size();
    int propertyMask = 0;
    for (; i < size; i++) {
      // For example, alpha and scaleX give the mask 1 | 16 = 17. With no pending updates the
      // animator still runs, with an empty batch.
      propertyMask |= updates.get(i).property;
    }
    propertyBatches.put(animator, new PropertyBatch(propertyMask, updates));
    animator.addUpdateListener(proxyListener);
    animator.addListener(proxyListener);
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
   * Static entry point that ProxyAnimatorListener uses to set one property by its flag.
   */
  public static void applyProperty(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper, int paramInt, float paramFloat)
  {
    paramViewPropertyAnimatorWrapper.setValue(paramInt, paramFloat);
  }
  
  private float getCurrentValue(int paramInt)
  {
    // An unknown flag reads as 0.
    switch (paramInt)
    {
    default: 
      return 0.0F;
    case 1: 
      return helper.getAlpha();
    case 2: 
      return helper.getTranslationX();
    case 4: 
      return helper.getTranslationY();
    case 8: 
      return helper.getTranslationZ();
    case 16: 
      return helper.getScaleX();
    case 32: 
      return helper.getScaleY();
    case 64: 
      return helper.getRotation();
    case 128: 
      return helper.getRotationX();
    case 256: 
      return helper.getRotationY();
    case 512: 
      return helper.getProgress();
    }
  }
  
  public static Animator.AnimatorListener getListener(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper)
  {
    return paramViewPropertyAnimatorWrapper.listener;
  }
  
  public static Animator.AnimatorListener assignListener(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper, Animator.AnimatorListener paramAnimatorListener)
  {
    paramViewPropertyAnimatorWrapper.listener = paramAnimatorListener;
    return paramAnimatorListener;
  }
  
  public static HashMap getPropertyBatches(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper)
  {
    return paramViewPropertyAnimatorWrapper.propertyBatches;
  }
  
  public static WeakReference getViewRef(ViewPropertyAnimatorWrapper paramViewPropertyAnimatorWrapper)
  {
    return paramViewPropertyAnimatorWrapper.viewRef;
  }
  
  private void setValue(int paramInt, float paramFloat)
  {
    // An unknown flag is ignored.
    switch (paramInt)
    {
    case 1: 
      helper.setAlpha(paramFloat);
      break;
    case 2: 
      helper.setTranslationX(paramFloat);
      break;
    case 4: 
      helper.setTranslationY(paramFloat);
      break;
    case 8: 
      helper.setTranslationZ(paramFloat);
      break;
    case 16: 
      helper.setScaleX(paramFloat);
      break;
    case 32: 
      helper.setScaleY(paramFloat);
      break;
    case 64: 
      helper.setRotation(paramFloat);
      break;
    case 128: 
      helper.setRotationX(paramFloat);
      break;
    case 256: 
      helper.setRotationY(paramFloat);
      break;
    case 512: 
      helper.setProgress(paramFloat);
      break;
    default: 
      break;
    }
  }
  
  @Override
  public PropertyAnimator alpha(float paramFloat)
  {
    animateTo(1, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator alphaBy(float paramFloat)
  {
    animateBy(1, paramFloat);
    return this;
  }
  
  @Override
  public void cancel()
  {
    if (propertyBatches.size() > 0)
    {
      // Iterates over a copy of the map, because animator callbacks can remove entries while the
      // cancel runs.
      for (Animator animator : (Set<Animator>) ((HashMap) propertyBatches.clone()).keySet()) {
        animator.cancel();
      }
    }
    // Also drops updates that have not started yet, along with the posted runnable, so they never
    // begin.
    pendingUpdates.clear();
    View localView = viewRef.get();
    if (localView != null) {
      localView.removeCallbacks(updateRunnable);
    }
  }
  
  @Override
  public long getDuration()
  {
    if (hasDuration) {
      return duration;
    }
    // Without an explicit duration, reports the default duration of a fresh ValueAnimator2.
    return new ValueAnimator2().getDuration();
  }
  
  @Override
  public long getStartDelay()
  {
    if (hasStartDelay) {
      return startDelay;
    }
    return 0L;
  }
  
  @Override
  public PropertyAnimator progress(float paramFloat)
  {
    animateTo(512, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator progressBy(float paramFloat)
  {
    animateBy(512, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotation(float paramFloat)
  {
    animateTo(64, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotationBy(float paramFloat)
  {
    animateBy(64, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotationX(float paramFloat)
  {
    animateTo(128, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotationXBy(float paramFloat)
  {
    animateBy(128, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotationY(float paramFloat)
  {
    animateTo(256, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator rotationYBy(float paramFloat)
  {
    animateBy(256, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator scaleX(float paramFloat)
  {
    animateTo(16, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator scaleXBy(float paramFloat)
  {
    animateBy(16, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator scaleY(float paramFloat)
  {
    animateTo(32, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator scaleYBy(float paramFloat)
  {
    animateBy(32, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator setDuration(long paramLong)
  {
    // A negative value throws before any field changes.
    if (paramLong < 0L) {
      throw new IllegalArgumentException("Animators cannot have negative duration: " + paramLong);
    }
    hasDuration = true;
    duration = paramLong;
    return this;
  }
  
  @Override
  public PropertyAnimator setInterpolator(Interpolator paramInterpolator)
  {
    hasInterpolator = true;
    interpolator = paramInterpolator;
    return this;
  }
  
  @Override
  public PropertyAnimator setListener(Animator.AnimatorListener paramAnimatorListener)
  {
    listener = paramAnimatorListener;
    return this;
  }
  
  @Override
  public PropertyAnimator setStartDelay(long paramLong)
  {
    if (paramLong < 0L) {
      throw new IllegalArgumentException("Animators cannot have negative duration: " + paramLong);
    }
    hasStartDelay = true;
    startDelay = paramLong;
    return this;
  }
  
  @Override
  public void start()
  {
    // Starts now with the pending updates instead of waiting for the posted runnable, which is
    // removed.
    View localView = viewRef.get();
    if (localView != null) {
      localView.removeCallbacks(updateRunnable);
    }
    startAnimation();
  }
  
  @Override
  public PropertyAnimator translationX(float paramFloat)
  {
    animateTo(2, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator translationXBy(float paramFloat)
  {
    animateBy(2, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator translationY(float paramFloat)
  {
    animateTo(4, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator translationYBy(float paramFloat)
  {
    animateBy(4, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator translationZ(float paramFloat)
  {
    animateTo(8, paramFloat);
    return this;
  }
  
  @Override
  public PropertyAnimator translationZBy(float paramFloat)
  {
    animateBy(8, paramFloat);
    return this;
  }
  
  /**
   * Registered as both the update listener and the lifecycle listener on every animator this class
   * starts, so one instance serves all batches.
   */
  public class ProxyAnimatorListener
    implements Animator.AnimatorListener, ValueAnimator2.AnimatorUpdateListener
  {
    private ProxyAnimatorListener() {}
    
    public void onAnimationCancel(Animator paramAnimator)
    {
      // Each lifecycle callback is forwarded only while a listener is set.
      if (ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this) != null) {
        ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this).onAnimationCancel(paramAnimator);
      }
    }
    
    public void onAnimationEnd(Animator paramAnimator)
    {
      if (ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this) != null) {
        ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this).onAnimationEnd(paramAnimator);
      }
      // Removing the finished batch means enqueueProperty no longer finds its properties.
      ViewPropertyAnimatorWrapper.getPropertyBatches(ViewPropertyAnimatorWrapper.this).remove(paramAnimator);
      if (ViewPropertyAnimatorWrapper.getPropertyBatches(ViewPropertyAnimatorWrapper.this).isEmpty()) {
        ViewPropertyAnimatorWrapper.assignListener(ViewPropertyAnimatorWrapper.this, null);
      }
    }
    
    public void onAnimationRepeat(Animator paramAnimator)
    {
      if (ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this) != null) {
        ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this).onAnimationRepeat(paramAnimator);
      }
    }
    
    public void onAnimationStart(Animator paramAnimator)
    {
      if (ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this) != null) {
        ViewPropertyAnimatorWrapper.getListener(ViewPropertyAnimatorWrapper.this).onAnimationStart(paramAnimator);
      }
    }
    
    public void onAnimationUpdate(ValueAnimator2 paramValueAnimator2)
    {
      float f1 = paramValueAnimator2.getAnimatedFraction();
      PropertyBatch localPropertyBatch = (PropertyBatch)ViewPropertyAnimatorWrapper.getPropertyBatches(ViewPropertyAnimatorWrapper.this).get(paramValueAnimator2);
      // 0x1FF is ALL_PROPERTIES: a batch holding any transform property invalidates the view
      // before its values are set.
      if ((localPropertyBatch.propertyMask & 0x1FF) != 0)
      {
        View localView2 = (View)ViewPropertyAnimatorWrapper.getViewRef(ViewPropertyAnimatorWrapper.this).get();
        if (localView2 != null) {
          localView2.invalidate();
        }
      }
      ArrayList<PropertyUpdate> localArrayList = localPropertyBatch.updates;
      if (localArrayList != null)
      {
        int j = localArrayList.size();
        for (int i = 0; i < j; i++)
        {
          PropertyUpdate localPropertyUpdate = localArrayList.get(i);
          float f2 = localPropertyUpdate.startValue;
          float f3 = localPropertyUpdate.deltaValue;
          // The value is the start plus the fraction times the change: start 2 and change 4 at
          // fraction 0.25 give 3.
          ViewPropertyAnimatorWrapper.applyProperty(ViewPropertyAnimatorWrapper.this, localPropertyUpdate.property, f2 + f1 * f3);
        }
      }
      // Invalidates again after the values are applied, which also covers batches that hold only
      // PROGRESS.
      View localView1 = (View)ViewPropertyAnimatorWrapper.getViewRef(ViewPropertyAnimatorWrapper.this).get();
      if (localView1 != null) {
        localView1.invalidate();
      }
    }
  }
  
  public static class PropertyBatch
  {
    public int propertyMask;
    /**
     * Belongs to this batch only: it is the copy of pendingUpdates taken when the batch started.
     */
    public ArrayList<ViewPropertyAnimatorWrapper.PropertyUpdate> updates;
    
    public PropertyBatch(int paramInt, ArrayList<ViewPropertyAnimatorWrapper.PropertyUpdate> paramArrayList)
    {
      propertyMask = paramInt;
      updates = paramArrayList;
    }
    
    /**
     * Drops the first update for the flag, clears its bit and returns true; the mask check skips
     * batches that lack the flag. For example, mask 17 without alpha becomes 16.
     */
    public boolean removeProperty(int paramInt)
    {
      if ((propertyMask & paramInt) != 0)
      {
        ArrayList<ViewPropertyAnimatorWrapper.PropertyUpdate> localUpdates = updates;
        if (localUpdates != null)
        {
          int size = localUpdates.size();
          for (int i = 0; i < size; i++)
          {
            if (updates.get(i).property == paramInt)
            {
              updates.remove(i);
              propertyMask = ~paramInt & propertyMask;
              return true;
            }
          }
        }
      }
      return false;
    }
  }
  
  public static class PropertyUpdate
  {
    /**
     * The change covered over the whole run; the applied value is startValue + fraction *
     * deltaValue.
     */
    public float deltaValue;
    public int property;
    public float startValue;
    
    public PropertyUpdate(int paramInt, float paramFloat1, float paramFloat2)
    {
      property = paramInt;
      startValue = paramFloat1;
      deltaValue = paramFloat2;
    }
  }
}
