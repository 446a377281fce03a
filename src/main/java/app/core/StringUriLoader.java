/*
 * Adapts string models to a loader that works on Uris. Each string is parsed into a Uri, and the
 * load is delegated to the wrapped Uri loader if that loader accepts it. Three nested factories
 * build the same adapter over Uri loaders for ParcelFileDescriptor, InputStream and
 * AssetFileDescriptor data, each taken from the MultiModelLoaderFactory.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> loader;

    public StringUriLoader(ModelLoader<Uri, Data> loader) {
        this.loader = loader;
    }

    @Nullable
    private static Uri parseUri(String model) {
        // A null or empty model yields null, which buildLoadData turns into a null result.
        if (TextUtils.isEmpty(model)) {
            return null;
        }

        Uri uri;
        if (model.charAt(0) == '/') {
            uri = fileUri(model);
        } else {
            uri = Uri.parse(model);
            final String scheme = uri.getScheme();
            // A string with no scheme, such as "images/a.jpg", is also treated as a file path.
            if (scheme == null) {
                uri = fileUri(model);
            }
        }
        return uri;
    }

    private static Uri fileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        Uri uri = parseUri(model);
        // Returns null when the string cannot become a Uri or the wrapped loader rejects it, so
        // callers must handle a null LoadData.
        if (uri != null && this.loader.handles(uri)) {
            return this.loader.buildLoadData(uri, width, height, options);
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull String model) {
        // Accepts every string; the real check happens later in buildLoadData, which may then
        // return null.
        return true;
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> buildLoader(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public ModelLoader<String, InputStream> buildLoader(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> buildLoader(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
