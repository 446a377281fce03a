/*
 * Resolves a model to an InputStream load by asking the subclass for a URL string, wrapping it in
 * a GlideUrl and handing that to the wrapped GlideUrl loader. An optional size-aware LRU cache
 * stores the built GlideUrl per model, width and height, so getUrl and getCacheStrategy run only
 * on a cache miss. Subclasses must supply getUrl. They can also override getExtraKeys to add
 * alternate cache keys and getCacheStrategy to choose the StringMapSource given to each new
 * GlideUrl.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseModelLoader<Model> implements ModelLoader<Model, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> dataLoader;
    @Nullable
    private final SizedLruCache<Model, GlideUrl> modelCache;

    /**
     * Called only on a cache miss. A null or empty result makes buildLoadData return null, so no
     * load is attempted for that model and size.
     */
    public abstract String getUrl(Model model, int i, int i2, Options options);

    public BaseModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this(modelLoader, null);
    }

    public BaseModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader, @Nullable SizedLruCache<Model, GlideUrl> sizedLruCache) {
        this.dataLoader = modelLoader;
        this.modelCache = sizedLruCache;
    }

    @Override // app.core.ModelLoader
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Model model, int i, int i2, @NonNull Options options) {
        ModelLoader.LoadData<InputStream> result;
        SizedLruCache<Model, GlideUrl> sizedLruCache = this.modelCache;
        // The cache key combines the model with both dimensions, so one model requested at 100x100
        // and at 200x200 gets two entries. With no cache, every call rebuilds the GlideUrl.
        GlideUrl glideUrl = sizedLruCache != null ? sizedLruCache.get(model, i, i2) : null;
        if (glideUrl == null) {
            String url = getUrl(model, i, i2, options);
            // The method returns before the put, so an empty URL is never cached and getUrl is
            // asked again on the next request.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            glideUrl = new GlideUrl(url, getCacheStrategy(model, i, i2, options));
            SizedLruCache<Model, GlideUrl> sizedLruCache2 = this.modelCache;
            if (sizedLruCache2 != null) {
                sizedLruCache2.put(model, i, i2, glideUrl);
            }
        }
        List<String> extraKeys = getExtraKeys(model, i, i2, options);
        ModelLoader.LoadData<InputStream> loadData = this.dataLoader.buildLoadData(glideUrl, i, i2, options);
        // The delegate's load data passes through unchanged when it is null or when there are no
        // extra keys. Otherwise it keeps the delegate's source key and fetcher and adds each extra
        // string as an alternate key.
        if (loadData == null || extraKeys.isEmpty()) {
            result = loadData;
        } else {
            result = new ModelLoader.LoadData<>(loadData.sourceKey, toKeys(extraKeys), loadData.fetcher);
        }
        return result;
    }

    public List<String> getExtraKeys(Model model, int i, int i2, Options options) {
        return Collections.emptyList();
    }

    /**
     * Wraps each string in a GlideUrl so it can serve as a Key, keeping the input order.
     */
    private static List<Key> toKeys(Collection<String> collection) {
        ArrayList<Key> arrayList = new ArrayList<>(collection.size());
        for (String str : collection) {
            arrayList.add(new GlideUrl(str));
        }
        return arrayList;
    }

    @Nullable
    public StringMapSource getCacheStrategy(Model model, int i, int i2, Options options) {
        return StringMapSource.DEFAULT;
    }
}
