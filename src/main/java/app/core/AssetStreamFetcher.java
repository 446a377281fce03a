package app.core;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens asset files as {@link InputStream}s through an {@link AssetManager}.
 */
public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    // The type of data this fetcher produces.
    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        // The stream is returned open; close(InputStream) is what closes it.
        return assetManager.open(assetPath);
    }
}
