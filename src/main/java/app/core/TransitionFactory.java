package app.core;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

/**
 * Gives an animation transition to first resources that don't come from the memory cache and
 * an empty transition to all other loads. The animation transition is created once and reused.
 *
 * @param <R> The type of resource the transitions are applied to.
 */
public class TransitionFactory<R> implements TransitionBuilder<R> {
  private final ViewAnimationFactory.AnimationFactory factory;
  /**
   * Built on the first animated load and reused for all later ones.
   */
  private Transition<R> cachedTransition;

  public TransitionFactory(int animationId) {
    this(new ResourceAnimationFactory(animationId));
  }

  public TransitionFactory(Animation animation) {
    this(new InstanceAnimationFactory(animation));
  }

  public TransitionFactory(ViewAnimationFactory.AnimationFactory factory) {
    this.factory = factory;
  }

  @Override
  public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
    // Memory-cache hits and any resource after the first, such as a full image following a
    // thumbnail, get no animation.
    if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
      return EmptyTransition.get();
    }

    if (cachedTransition == null) {
      cachedTransition = new ViewAnimationFactory<>(factory);
    }
    return cachedTransition;
  }

  /**
   * Loads a fresh Animation from the resource id on every call.
   */
  public static class ResourceAnimationFactory implements ViewAnimationFactory.AnimationFactory {
    private final int resourceId;

    public ResourceAnimationFactory(int resourceId) {
      this.resourceId = resourceId;
    }

    @Override
    public Animation create(Context context) {
      return AnimationUtils.loadAnimation(context, resourceId);
    }
  }

  /**
   * Returns the same Animation object on every call, so all views animated through it share that
   * instance.
   */
  public static class InstanceAnimationFactory implements ViewAnimationFactory.AnimationFactory {
    private final Animation animation;

    public InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation create(Context context) {
      return animation;
    }
  }
}
