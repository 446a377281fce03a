package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

/**
 * Callback for image load results.
 */
public interface ImageLoadListener {

  /**
   * Called when the resource has been loaded.
   *
   * @param resource  Resource loaded.
   * @param dataSource DataSource that resource has loaded from.
   */
  void onResourceReady(Resource<?> resource, DataSource dataSource);

  /**
   * Called when the load has failed.
   *
   * @param exception cause of the load failure.
   */
  void onLoadFailed(GlideException exception);
}
