/*
 * flatMap function for ObjectFileTransformer: wraps each item in an ObjectFileSingle holding this
 * function, through which the transformer's options and path are reached.
 */
package app.core;

import io.reactivex.functions.Function;

public class ObjectFileFunction implements Function<Object, dq1<Boolean>> {
    public final ObjectFileTransformer transformer;

    public ObjectFileFunction(ObjectFileTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public dq1<Boolean> apply(Object item) throws Exception {
        return new ObjectFileSingle(this, item);
    }
}
