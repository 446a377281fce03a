/*
 * Fixed settings for saving String sources: cache flag, options and target path. apply routes each
 * upstream item through StringFileFunction, which loads the bytes, and StringFileSingle, which
 * writes them.
 */
package app.core;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public final class StringFileTransformer implements FlowableTransformer<String, Boolean> {

    public final boolean useCache;
    public final DecodeOptions options;
    public final String path;

    public StringFileTransformer(boolean useCache, DecodeOptions options, String path) {
        this.useCache = useCache;
        this.options = options;
        this.path = path;
    }

    @Override
    public dq1<Boolean> apply(Flowable<String> upstream) {
        return upstream.flatMap(new StringFileFunction(this));
    }
}
