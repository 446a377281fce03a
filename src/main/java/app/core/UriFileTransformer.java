/*
 * Fixed settings for saving Uri sources: cache flag, options and target path. apply routes each
 * upstream Uri through UriFileFunction, which loads the bytes, and UriFileSingle, which writes
 * them.
 */
package app.core;

import android.net.Uri;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public final class UriFileTransformer implements FlowableTransformer<Uri, Boolean> {

    public final boolean useCache;
    public final DecodeOptions options;
    public final String path;

    public UriFileTransformer(boolean useCache, DecodeOptions options, String path) {
        this.useCache = useCache;
        this.options = options;
        this.path = path;
    }

    @Override
    public dq1<Boolean> apply(Flowable<Uri> upstream) {
        return upstream.flatMap(new UriFileFunction(this));
    }
}
