/*
 * Glide resource decoder that passes a File through unchanged by wrapping it in a FileResource; it
 * accepts every source because handles always returns true.
 */
package app.core;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoaderFactory implements ResourceDecoder<File, File>{
  @Override
  public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
    return new FileResource(source);
  }

  @Override
  public boolean handles(@NonNull File source, @NonNull Options options) {
    return true;
  }
}
