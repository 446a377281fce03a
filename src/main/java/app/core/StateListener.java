/*
 * Contract for adding and removing LifecycleListener2 callbacks.
 */
package app.core;

import android.support.annotation.NonNull;

public interface StateListener {
  void addListener(@NonNull LifecycleListener2 listener);

  void removeListener(@NonNull LifecycleListener2 listener);
}
