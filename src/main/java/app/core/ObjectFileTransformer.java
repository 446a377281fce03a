/*
 * Holds the save options and destination path and applies ObjectFileFunction through flatMap, so
 * each upstream object yields one Boolean save result from an ObjectFileSingle.
 */
package app.core;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public final class ObjectFileTransformer<T> implements FlowableTransformer<T, Boolean> {

    public final DecodeOptions options;
    public final String path;

    public ObjectFileTransformer(DecodeOptions options, String path) {
        this.options = options;
        this.path = path;
    }

    @Override
    public dq1<Boolean> apply(Flowable<T> upstream) {
        return upstream.flatMap(new ObjectFileFunction(this));
    }
}
