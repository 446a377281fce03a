package app.core;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Empty implementation of {@link LifecycleListener}.
 */
public class NoOpLifecycleListener implements LifecycleListener {

  /**
   * All three callbacks do nothing and there is no state, so one instance can be shared freely.
   */
  @Override public void onStart() {
    // Do nothing.
  }

  @Override public void onStop() {
    // Do nothing.
  }

  @Override public void onDestroy() {
    // Do nothing.
  }
}
